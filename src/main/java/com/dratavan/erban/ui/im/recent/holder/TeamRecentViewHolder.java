/*
 * Renders one team (group) row in the recent-contacts list. inflate binds the row's views, wires
 * the unread badge to a draggable bubble and looks up the Team once; refresh reads that cached
 * Team, so inflate must run first. refresh rebuilds every part of the row: muted teams get a mute
 * icon instead of an unread count, an explosion animation plays when the unread count falls to
 * zero, and a marker image shows for one team type. getContent builds the preview line, adding the
 * sender's team display name and an @-mention alert where they apply.
 */
package com.dratavan.erban.ui.im.recent.holder;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.draggablebubbles.BubbleMessageTouchListener;
import com.netease.nim.uikit.common.ui.draggablebubbles.MessageBubbleView;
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
 * 最近联系人列表项（群组）
 */
public class TeamRecentViewHolder extends RecentViewHolder {
    /**
     * Set in inflate and read by refresh and isNotifyIconShow; when it is null the mute icon and
     * the marker image both stay hidden.
     */
    private Team team;
    /**
     * Marker image for one team type; refresh checks it for null before use.
     */
    private ImageView ivMiniWorld;

    public TeamRecentViewHolder(BaseQuickAdapter adapter){
        super(adapter);
    }

    @Override
    protected String getContent(RecentContact recent) {
        // Starts from the base preview text of the last message.
        String content = descOfMsg(recent);
        String from = recent.getFromAccount();
        MsgAttachment attachment = recent.getAttachment();


        // The sender prefix is added only for messages from another member that are not
        // notifications or lucky-money attachments; own messages and messages with no sender keep
        // the plain text.
        if (!TextUtils.isEmpty(from)
                && !from.equals(NimUIKit.getAccount())
                && !(attachment instanceof NotificationAttachment)
                && !(attachment instanceof LuckyMoneyAttachment)
                && !(attachment instanceof LuckyMoneyTipsAttachment)) {
            // For example, a message "hi" from member account a1 becomes "<a1's team display
            // name>: hi".
            content = getTeamUserDisplayName(recent.getContactId(), from) + ": " + content;

            // An @ mark is cleared once nothing is unread, so the alert no longer shows; while
            // unread messages remain, the alert text wraps the content.
            if (TeamMemberAitHelper.hasAitExtension(recent)) {
                if (recent.getUnreadCount() == 0) {
                    TeamMemberAitHelper.clearRecentContactAited(recent);
                } else {
                    // 包含@我的消息
                    content = TeamMemberAitHelper.getAitAlertString(content);
                }
            }
        }
        return content;
    }

    /**
     * 获取群名片（最近联系人列表界面）
     */
    private String getTeamUserDisplayName(String teamId, String account) {
        // Uses the member's name as TeamHelper resolves it for this team.
        return TeamHelper.getTeamMemberDisplayName(teamId, account);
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
        msgNotifyIcon = holder.getView(R.id.iv_mute_notification);
        ivMiniWorld = holder.getView(R.id.iv_mini_world_img);
        // Dragging the unread badge turns DropManager touch off on start and back on when the drag
        // finishes; dismissing records this contact as DropManager's current id and hands it the
        // badge view and its text.
        MessageBubbleView.attach(tvUnread, new BubbleMessageTouchListener.BubbleDisappearListener() {
            @Override
            public void dragFinish(View view) {
                DropManager.getInstance().setTouchable(true);
            }

            @Override
            public void dismiss(View view) {
                DropManager.getInstance().setCurrentId(recent);
                DropManager.getInstance().down(tvUnread, tvUnread.getText().toString());
            }

            @Override
            public void dragStart(View view) {
                DropManager.getInstance().setTouchable(false);
            }
        });
        // The Team is fetched once per inflate, so refresh shows team settings as they were at
        // that moment.
        team = NIMClient.getService(TeamService.class).queryTeamBlock(recent.getContactId());
    }

    @Override
    public void refresh(BaseViewHolder holder, RecentContact recent, int position) {
        // isAlertEmptyView is true only when the count falls from positive to zero, e.g. 3 last
        // time and 0 now; a count that stays at 0 gives false.
        boolean isAlertEmptyView = false;
        if (lastUnreadCount > 0 && recent.getUnreadCount() == 0) {
            isAlertEmptyView = true;
        }
        // Stored after the comparison so the next refresh compares against this one.
        lastUnreadCount = recent.getUnreadCount();
        updateBackground(holder, recent, position);
        loadPortrait(recent);
        updateOnlineState(recent);
        updateNickLabel(recent);
        updateMsgLabel(holder, recent);
        // For muted teams the unread count is forced to 0 and the mute icon shows instead.
        if (!isNotifyIconShow(recent)){
            updateNewIndicator(recent);
        } else {
            setUnRead(0);
        }
        updateMsgNotifyIcon(recent);
        if (isAlertEmptyView) {
            Object tag = DropManager.getInstance().getCurrentId();
            // The explosion plays only when DropManager's current id is the String "0"; any other
            // tag leaves the image as it is.
            if (tag instanceof String && tag.equals("0")) {
                imgUnreadExplosion.setImageResource(R.drawable.explosion);
                imgUnreadExplosion.setVisibility(View.VISIBLE);

                // Posted so the animation starts after the new drawable is set; the item is then
                // rebound through the adapter.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ((AnimationDrawable) imgUnreadExplosion.getDrawable()).start();

                        getAdapter().notifyItemChanged(getAdapter().getViewHolderPosition(position));
                    }
                });
            }
        } else {
            // Hidden on every refresh without the drop-to-zero case, so a reused row does not keep
            // an old explosion.
            imgUnreadExplosion.setVisibility(View.GONE);
        }
        if (ivMiniWorld != null) {
            if (team != null) {
                String extServer = team.getExtServer();
                // type stays 0 when extServer is empty or parses to null, so the marker is then
                // hidden.
                int type = 0;
                if (!TextUtils.isEmpty(extServer)) {
                    TeamExt teamExt = new Gson().fromJson(extServer, TeamExt.class);
                    if (teamExt != null) {
                        type = teamExt.getType();
                    }
                }

                // Only type 2 shows the marker.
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

    /**
     * 群消息通知(正常或取消)
     */
    @Override
    protected void updateMsgNotifyIcon(RecentContact recent) {
        // The parent's update runs first; the visibility is then set from the mute check.
        super.updateMsgNotifyIcon(recent);
        msgNotifyIcon.setVisibility(isNotifyIconShow(recent) ? View.VISIBLE : View.GONE);
    }

    /**
     * 是否显示消息通知图标（如果为免打扰，不显示消息数目）
     */
    private boolean isNotifyIconShow(RecentContact recent){
        // True only for a team session whose cached Team exists and is set to Mute.
        return  (recent.getSessionType() == SessionTypeEnum.Team && team !=null && team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute);
    }
}
