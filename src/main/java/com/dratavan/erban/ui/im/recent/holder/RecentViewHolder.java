/*
 * Binds one recent-contact row. convert runs the subclass's inflate and then its refresh on every
 * bind, so inflate has found the view fields before refresh calls the protected update helpers
 * that read them. Each helper reads the RecentContact and writes into those fields. The helpers
 * skip imgHead, tvOnlineState and imgMsgStatus when they are null, but expect tvNickname,
 * tvMessage, tvDatetime and tvUnread to be set. descOfMsg turns the last message into one line of
 * text and prefers digests from the adapter's RecentContactsCallback.
 */
package com.dratavan.erban.ui.im.recent.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.dratavan.erban.ui.im.recent.adapter.RecentContactAdapter;

/**
 * 最近联系人列表项的基类：头像、昵称、最后一条消息的摘要、时间、发送状态和未读数。
 * 子类在 inflate 中找到自己布局里的控件，在 refresh 中按需调用这里的 update 方法。
 */
public abstract class RecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {
    /** The sticky-on-top tag a contact carries in RecentContact.getTag(). */
    private static final long RECENT_TAG_STICKY = 1;

    protected int lastUnreadCount = 0;

    protected HeadImageView imgHead;
    protected TextView tvNickname;
    protected TextView tvMessage;
    protected TextView tvUnread;
    protected ImageView imgUnreadExplosion;
    protected TextView tvDatetime;
    protected ImageView imgMsgStatus;
    protected TextView tvOnlineState;
    protected ImageView ivCharmLevel;
    protected ImageView ivUserGender;
    protected ImageView mIvNobleHeadWear;
    protected ImageView mIvNobleLevel;
    protected ImageView mIvNobleBadge;
    protected ImageView msgNotifyIcon;

    public RecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, RecentContact data, int position, boolean isScrolling) {
        // inflate runs on every bind, not once per holder, so a subclass must not assume its
        // fields survive from an earlier contact.
        inflate(holder, data);
        refresh(holder, data, position);
    }

    public abstract void inflate(BaseViewHolder holder, RecentContact recent);

    public abstract void refresh(BaseViewHolder holder, RecentContact recent, int position);

    protected abstract String getContent(RecentContact recent);

    protected String getOnlineStateContent(RecentContact recent) {
        return "";
    }

    protected void updateBackground(BaseViewHolder holder, RecentContact recent, int position) {
        // The tag is a bit set and only the lowest bit marks sticky, so a tag of 3 gets the grey
        // background and a tag of 2 stays transparent.
        boolean sticky = (recent.getTag() & RECENT_TAG_STICKY) != 0;
        holder.getConvertView().setBackgroundColor(sticky ? Color.parseColor("#F5F5F5") : Color.TRANSPARENT);
    }

    protected void loadPortrait(RecentContact recent) {
        if (imgHead == null) {
            return;
        }
        // A team row takes its icon from the team provider; if the team is not known locally,
        // loadAvatar receives null.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
            imgHead.loadAvatar(team == null ? null : team.getIcon());
        } else {
            imgHead.loadBuddyAvatar(recent.getContactId());
        }
    }

    protected void updateNickLabel(RecentContact recent) {
        tvNickname.setText(UserInfoHelper.getUserTitleName(recent.getContactId(), recent.getSessionType()));
    }

    protected void updateOnlineState(RecentContact recent) {
        if (tvOnlineState == null) {
            return;
        }
        // The base getOnlineStateContent returns an empty string, so the state view stays hidden
        // unless a subclass supplies text.
        String state = getOnlineStateContent(recent);
        if (TextUtils.isEmpty(state)) {
            tvOnlineState.setVisibility(View.GONE);
        } else {
            tvOnlineState.setText(state);
            tvOnlineState.setVisibility(View.VISIBLE);
        }
    }

    protected void updateMsgLabel(BaseViewHolder holder, RecentContact recent) {
        // MoonUtil converts the emoji tags in the digest into a spannable before it is shown.
        tvMessage.setText(MoonUtil.makeSpannableStringTags(holder.getConvertView().getContext(), getContent(recent)));
        MsgStatusEnum status = recent.getMsgStatus();
        if (imgMsgStatus != null) {
            // A failed or still-sending last message shows the state mark beside the digest.
            imgMsgStatus.setVisibility(status == MsgStatusEnum.fail || status == MsgStatusEnum.sending
                    ? View.VISIBLE : View.GONE);
        }
        // A time of zero or less leaves the date blank instead of formatting the epoch.
        tvDatetime.setText(recent.getTime() > 0 ? TimeUtil.getDateTimeString(recent.getTime(), "MM-dd HH:mm") : "");
    }

    protected void updateNewIndicator(RecentContact recent) {
        setUnRead(recent.getUnreadCount());
    }

    protected void setUnRead(int unreadNum) {
        tvUnread.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        // The count is capped for display: 150 shows "99+", 5 shows "5", and 0 hides the badge.
        tvUnread.setText(unreadNum > 99 ? "99+" : String.valueOf(unreadNum));
    }

    /**
     * Empty hook for subclasses that show a notification icon.
     */
    protected void updateMsgNotifyIcon(RecentContact recent) {
    }

    /** The last message as one line: its text, or the host's digest of a tip or an attachment. */
    protected String descOfMsg(RecentContact recent) {
        // A callback is only available when the adapter is a RecentContactAdapter; otherwise every
        // digest falls through to the fixed labels below.
        RecentContactsCallback callback = getAdapter() instanceof RecentContactAdapter
                ? ((RecentContactAdapter) getAdapter()).getCallback() : null;
        MsgTypeEnum type = recent.getMsgType();
        if (type == MsgTypeEnum.text) {
            return recent.getContent();
        }
        // A tip message whose callback digest is null, or that has no callback, shows its raw
        // content.
        if (type == MsgTypeEnum.tip) {
            String digest = callback == null ? null : callback.getDigestOfTipMsg(recent);
            return digest == null ? recent.getContent() : digest;
        }
        // The callback's attachment digest is tried before the built-in image and audio labels, so
        // it overrides them whenever it returns a value.
        if (recent.getAttachment() != null && callback != null) {
            String digest = callback.getDigestOfAttachment(recent, recent.getAttachment());
            if (digest != null) {
                return digest;
            }
        }
        if (type == MsgTypeEnum.image) {
            return "[图片]";
        }
        if (type == MsgTypeEnum.audio) {
            return "[语音]";
        }
        // Every other type shows its content, or the custom-message label when the content is
        // empty.
        return TextUtils.isEmpty(recent.getContent()) ? "[自定义消息]" : recent.getContent();
    }
}
