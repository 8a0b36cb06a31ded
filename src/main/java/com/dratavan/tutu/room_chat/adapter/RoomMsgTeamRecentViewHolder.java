/*
 * Builds one row of the recent-contacts list for a team conversation. inflate binds the row's
 * views, forwards drags on the unread badge to the DropManager singleton, and caches the Team
 * looked up by the contact id. refresh then fills the row from the RecentContact and reads that
 * cached team to decide the mute icon and the extra icon driven by the team's server extension.
 * refresh uses the view fields and the team that inflate sets, so inflate has to have run first
 * for the same holder. getContent turns a member's message into "nick: text" and marks unread
 * @-mentions.
 */
package com.dratavan.tutu.room_chat.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.recent.TeamExt;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyTipsAttachment;

/**
 * <p> 最近联系人列表项:群 </p>
 *
 */
public class RoomMsgTeamRecentViewHolder extends RoomMsgRecentViewHolder {

    /**
     * Looked up in inflate; refresh leaves the icon alone when the layout gives no such view and
     * this is null.
     */
    private ImageView ivMiniWorld;
    /**
     * Result of queryTeamBlock in inflate; null is treated as "not muted" and hides the extra
     * icon.
     */
    private Team team;

    public RoomMsgTeamRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    private String getTeamUserDisplayName(String teamId, String account) {
        return TeamHelper.getTeamMemberDisplayName(teamId, account);
    }

    /**
     * True only for Team sessions whose cached team has notify type Mute; a null team gives false.
     */
    private boolean isNotifyIconShow(RecentContact recent) {
        return recent.getSessionType() == SessionTypeEnum.Team && team != null &&
                team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
    }

    /**
     * Starts from descOfMsg and adds the sender's team display name only when the sender is set,
     * is not the logged-in account, and the attachment is not a notification or either lucky-money
     * type. For example, member Ann sending "hi" gives "Ann: hi". The mention alert is applied
     * after the prefix, so it wraps the whole "Ann: hi" string.
     */
    @Override
    protected String getContent(RecentContact recent) {
        String displayMessage = descOfMsg(recent);
        String from = recent.getFromAccount();
        MsgAttachment attachment = recent.getAttachment();
        if (!TextUtils.isEmpty(from)
                && !from.equals(NimUIKit.getAccount())
                && !(attachment instanceof NotificationAttachment)
                && !(attachment instanceof LuckyMoneyAttachment)
                && !(attachment instanceof LuckyMoneyTipsAttachment)) { // 来自群成员的消息
            String nick = getTeamUserDisplayName(recent.getContactId(), from);
            displayMessage = nick + ": " + displayMessage;
            if (TeamMemberAitHelper.hasAitExtension(recent)) {
                // With no unread messages left, the mention flag is cleared on the contact, so the
                // alert stops showing once the messages are read.
                if (recent.getUnreadCount() == 0) {
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    displayMessage = TeamMemberAitHelper.getAitAlertString(displayMessage);
                }
            }
        }
        return displayMessage;
    }

    @Override
    public void inflate(BaseViewHolder holder, RecentContact recentData) {
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);

        tvMessage = holder.getView(R.id.tv_message);
        tvUnread = holder.getView(R.id.unread_number_tip);
        imgUnreadExplosion = holder.getView(R.id.unread_number_explosion);
        tvDatetime = holder.getView(R.id.tv_date_time);
        imgMsgStatus = holder.getView(R.id.img_msg_status);
        tvOnlineState = holder.getView(R.id.tv_online_state);
        msgNotifyIcon = holder.getView(R.id.iv_mute_notification);
        ivMiniWorld = holder.getView(R.id.iv_mini_world_img);

        // Taps on the badge go to the adapter's child click listener.
        holder.addOnClickListener(R.id.unread_number_tip);

        // onDown stores this contact as DropManager's current id and hands over the badge text;
        // move and up are passed straight through.
        tvUnread.setTouchListener(new DropFake.ITouchListener() {
            @Override
            public void onDown() {
                DropManager.getInstance().setCurrentId(recentData);
                DropManager.getInstance().down(tvUnread, tvUnread.getText());
            }

            @Override
            public void onMove(float curX, float curY) {
                DropManager.getInstance().move(curX, curY);
            }

            @Override
            public void onUp() {
                DropManager.getInstance().up();
            }
        });
        // Synchronous lookup by contact id; the result is kept for refresh and
        // updateMsgNotifyIcon.
        team = NIMClient.getService(TeamService.class).queryTeamBlock(recentData.getContactId());
    }

    @Override
    public void refresh(BaseViewHolder holder, final RecentContact recentData, final int position) {
        // True only when the last refresh saw unread messages and this one sees none: 3 then 0
        // gives true, 0 then 0 gives false. lastUnreadCount is updated right after, so the next
        // refresh compares against this one.
        boolean needRemove = lastUnreadCount > 0 && recentData.getUnreadCount() == 0;
        lastUnreadCount = recentData.getUnreadCount();
        updateBackground(holder, recentData, position);

        loadPortrait(recentData);
        updateOnlineState(recentData);
        updateNickLabel(recentData);
        updateMsgLabel(holder, recentData);
        // Muted teams show no unread count at all.
        if (!isNotifyIconShow(recentData)) {
            updateNewIndicator(recentData);
        } else {
            setUnRead(0);
        }
        updateMsgNotifyIcon(recentData);

        if (needRemove) {
            Object currentId = DropManager.getInstance().getCurrentId();
            // The explosion is shown only when DropManager's current id is the String "0"; any
            // other id skips the animation.
            if (currentId instanceof String && currentId.equals("0")) {
                imgUnreadExplosion.setImageResource(R.drawable.explosion);
                imgUnreadExplosion.setVisibility(View.VISIBLE);
                // The animation starts in a posted runnable on this thread's looper, after the
                // current pass. The runnable then asks the adapter to rebind the row at this
                // position.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AnimationDrawable drawable = (AnimationDrawable) imgUnreadExplosion.getDrawable();
                        drawable.start();
                        getAdapter().notifyItemChanged(getAdapter().getViewHolderPosition(position));
                    }
                });
            }
        } else {
            imgUnreadExplosion.setVisibility(View.GONE);
        }

        if (ivMiniWorld != null) {
            if (team != null) {
                String extServer = team.getExtServer();
                // Stays 0 when the extension is empty or parses to null, which hides the icon.
                int type = 0;
                if (!TextUtils.isEmpty(extServer)) {
                    TeamExt ext = new Gson().fromJson(extServer, TeamExt.class);
                    if (ext != null) {
                        type = ext.getType();
                    }
                }
                // 类型为 2 的群显示小世界图标
                if (type == 2) {
                    ivMiniWorld.setVisibility(View.VISIBLE);
                } else {
                    ivMiniWorld.setVisibility(View.GONE);
                }
            } else {
                ivMiniWorld.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void updateMsgNotifyIcon(RecentContact recentData) {
        super.updateMsgNotifyIcon(recentData);
        // The base result is overridden: the icon is shown only for a muted team.
        msgNotifyIcon.setVisibility(isNotifyIconShow(recentData) ? View.VISIBLE : View.GONE);
    }
}
