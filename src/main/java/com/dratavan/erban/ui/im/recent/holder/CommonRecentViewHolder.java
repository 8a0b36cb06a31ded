package com.dratavan.erban.ui.im.recent.holder;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.draggablebubbles.BubbleMessageTouchListener;
import com.netease.nim.uikit.common.ui.draggablebubbles.MessageBubbleView;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;

public class CommonRecentViewHolder extends RecentViewHolder {


    public CommonRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        return descOfMsg(recent);
    }

    /**
     * The online-state text comes from the UIKit provider only for P2P sessions, and only when
     * online state is enabled. Everything else uses the base result.
     */
    @Override
    protected String getOnlineStateContent(RecentContact recent) {
        SessionTypeEnum sessionType = recent.getSessionType();
        if (sessionType == SessionTypeEnum.P2P && NimUIKit.enableOnlineState()) {
            return NimUIKit.getOnlineStateContentProvider().getSimpleDisplay(recent.getContactId());
        } else {
            return super.getOnlineStateContent(recent);
        }
    }

    @Override
    public void inflate(BaseViewHolder holder, RecentContact recent) {
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMessage = holder.getView(R.id.tv_message);
        tvUnread = holder.getView(R.id.unread_number_tip);
        imgUnreadExplosion = holder.getView(R.id.unread_number_explosion);
        tvDatetime = holder.getView(R.id.tv_date_time);
        imgMsgStatus = holder.getView(R.id.img_msg_status);
        tvOnlineState = holder.getView(R.id.tv_online_state);
        ivCharmLevel = holder.getView(R.id.iv_charm_level);
        ivUserGender = holder.getView(R.id.iv_user_gender);
        mIvNobleHeadWear = holder.getView(R.id.noble_head_wear);
        mIvNobleLevel = holder.getView(R.id.iv_noble_level);
        mIvNobleBadge = holder.getView(R.id.iv_user_badge);

        // Dragging the unread bubble away runs the drop in this order: set the current id, start
        // the drop with the badge text, then complete. Touch is turned off while the drag runs and
        // turned back on when it ends.
        MessageBubbleView.attach(tvUnread, new BubbleMessageTouchListener.BubbleDisappearListener() {
            @Override
            public void dismiss(View v) {
                DropManager.getInstance().setCurrentId(recent);
                DropManager.getInstance().down(tvUnread, tvUnread.getText().toString());
                DropManager.getInstance().dropCompleted(recent);
            }

            @Override
            public void dragStart(View v) {
                DropManager.getInstance().setTouchable(false);
            }

            @Override
            public void dragFinish(View v) {
                DropManager.getInstance().setTouchable(true);
            }
        });
    }

    /**
     * A null value hides both the head wear and the badge. An empty head wear falls back to the
     * level badge. After either branch, a non-empty badge for the level is always shown.
     */
    private void setNobleData(NobleInfo nobleInfo) {
        if (nobleInfo != null) {
            mIvNobleHeadWear.setVisibility(View.VISIBLE);
            mIvNobleBadge.setVisibility(View.VISIBLE);
            String resource = nobleInfo.getHeadWear();
            if (TextUtils.isEmpty(resource)) {
                mIvNobleHeadWear.setVisibility(View.INVISIBLE);
                mIvNobleBadge.setVisibility(nobleInfo.getLevel() > 0 ? View.VISIBLE : View.GONE);
                NobleUtil.loadResource(NobleUtil.getBadgeByLevel(nobleInfo.getLevel()), mIvNobleBadge);

            } else {
                mIvNobleBadge.setVisibility(View.GONE);
                NobleUtil.loadResource(resource, mIvNobleHeadWear);
            }
            String badge = NobleUtil.getBadgeByLevel(nobleInfo.getLevel());
            if (!TextUtils.isEmpty(badge)) {
                mIvNobleBadge.setVisibility(View.VISIBLE);
                NobleUtil.loadResource(badge, mIvNobleBadge);
            }
        } else {
            mIvNobleHeadWear.setVisibility(View.INVISIBLE);
            mIvNobleBadge.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void loadNoble(RecentContact recent) {
        // These views are reset before the async lookup, so a recycled row does not keep the
        // previous contact's icons. System uids stop here with everything hidden.
        mIvNobleHeadWear.setVisibility(View.INVISIBLE);
        mIvNobleLevel.setVisibility(View.GONE);
        mIvNobleBadge.setVisibility(View.GONE);
        if (recent == null) return;
        String tid = recent.getContactId();
        if (SystemUidUtil.isSysUid(tid)) return;
        // The contact id is parsed as a long. A non-numeric id that is not a system uid throws
        // here.
        UserModel.get().getUserInfo(Long.valueOf(tid))
                .subscribe(userInfo -> {
                    UserLevelVo userLevelVo = userInfo.getUserLevelVo();
                    if (userLevelVo != null && !TextUtils.isEmpty(userLevelVo.getExperUrl())) {
                        mIvNobleLevel.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImageIfAlive(mIvNobleLevel.getContext(), userLevelVo.getExperUrl(), mIvNobleLevel);
                    }
                    if (userLevelVo != null && !TextUtils.isEmpty(userLevelVo.getCharmUrl())) {
                        ivCharmLevel.setVisibility(View.VISIBLE);
                        ImageLoader2.loadImageIfAlive(ivCharmLevel.getContext(), userLevelVo.getCharmUrl(), ivCharmLevel);
                    }
                    // Gender 1 shows the male icon. Any other value shows the female icon.
                    if (userInfo.getGender() == UserInfo.GENDER_MALE) {
                        ivUserGender.setImageResource(R.drawable.ic_gender_male);
                    } else {
                        ivUserGender.setImageResource(R.drawable.ic_gender_female);
                    }
                    if (userInfo.getNobleInfo() != null) {
                        setNobleData(userInfo.getNobleUsers());
                    }
                });
    }

    @Override
    public void refresh(BaseViewHolder holder, final RecentContact recent, final int position) {
        // The previous count must be read before lastUnreadCount is overwritten. Otherwise the
        // change from unread to zero could never be seen.
        boolean unreadBefore = lastUnreadCount > 0;
        boolean disappearing = unreadBefore && recent.getUnreadCount() == 0;
        lastUnreadCount = recent.getUnreadCount();

        updateBackground(holder, recent, position);
        loadNoble(recent);
        loadPortrait(recent);
        updateNickLabel(recent);
        updateOnlineState(recent);
        updateMsgLabel(holder, recent);
        updateNewIndicator(recent);

        if (disappearing) {
            Object currentId = DropManager.getInstance().getCurrentId();
            // The explosion only plays when the drop manager's current id is the String "0".
            // Otherwise the explosion view is left as it is.
            if (currentId instanceof String && currentId.equals("0")) {
                imgUnreadExplosion.setImageResource(R.drawable.explosion);
                imgUnreadExplosion.setVisibility(View.VISIBLE);
                // The start is posted so it runs after the drawable set above is in place; the
                // cast expects R.drawable.explosion to be an AnimationDrawable. The rebind that
                // follows sees lastUnreadCount as 0 and takes the else branch.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AnimationDrawable animation = (AnimationDrawable) imgUnreadExplosion.getDrawable();
                        animation.start();
                        getAdapter().notifyItemChanged(getAdapter().getViewHolderPosition(position));
                    }
                });
            }
        } else {
            imgUnreadExplosion.setVisibility(View.GONE);
        }
    }
}
