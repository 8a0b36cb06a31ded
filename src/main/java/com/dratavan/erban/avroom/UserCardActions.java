/*
 * Builds the action items for a user's profile card in a voice room, in a private view and in the
 * public chat hall, and carries out the actions behind them: kick, blacklist, block, manager
 * changes, gifts, chat and mute. Each of the three build methods returns null for a non-positive
 * uid or for the current user. Otherwise it returns a list whose entries depend on role checks
 * from AvRoomDataManager, SuperAdminUtil and PublicChatHallDataManager. Items created with a null
 * action and a flag (isRoomButton, isAtButton, isFollowButton) leave the handling to the code that
 * displays them. Kick, blacklist and block first show a ConfirmDialog and send their requests only
 * in onOk.
 */
package com.dratavan.erban.avroom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.public_chat_hall.widget.ShutUpDialog;
import com.dratavan.erban.ui.im.avtivity.BlackListManager;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.tutu.room_chat.activity.RoomMsgActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.super_admin.model.SuperAdminModel;
import com.dratavan.xchat_android_core.super_admin.util.SAdminOptUtil;
import com.dratavan.xchat_android_core.super_admin.util.SaAttachmentFactory;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.AccountUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UserCardActions {
    /**
     * Opens the shared confirmation in confirmBlockUser, so the block request goes out only after
     * the user presses OK.
     */
    public static GiftPanelWidget blockUserItem(Context context, long uid) {
        return new GiftPanelWidget("封禁用户", R.drawable.icon_block_user,
                () -> confirmBlockUser(context, uid));
    }

    /**
     * Has no click action. The isRoomButton flag tells the display code to handle it. It is used
     * only by the private and public-hall menus.
     */
    private static GiftPanelWidget stepOnTaItem() {
        GiftPanelWidget item = new GiftPanelWidget("踩Ta", R.drawable.icon_dialog_find_ta, null);
        item.isRoomButton = true;
        return item;
    }

    public static ActionSheetItem reportItem(Context context, long userId, String nick) {
        return new ActionSheetItem("举报", () -> AppNavigator.openUserReport(context, userId, nick));
    }

    /**
     * fromRoom picks the in-room message screen or the standalone peer-to-peer screen. The
     * statistic event is logged after either one opens.
     */
    public static GiftPanelWidget privateChatItem(Context context, String account, boolean fromRoom) {
        return new GiftPanelWidget("私聊", R.mipmap.ic_private_chat, () -> {
            if (fromRoom) {
                RoomMsgActivity.startPrivateChat(context, account);
            } else {
                NimP2PMessageActivity.start(context, account);
            }
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.DATA_CARD_CHAT, "资料卡片-私聊计数");
        });
    }

    /**
     * ActionSheetItem counterpart of blockUserItem, using the same confirmation flow.
     */
    public static ActionSheetItem blockItem(Context context, long userId) {
        return new ActionSheetItem("封禁", () -> confirmBlockUser(context, userId));
    }

    /**
     * Uses the caller's dialog. The blacklist request runs only on OK, and the toast is chosen by
     * whether the subscribe callback received an error.
     */
    public static ActionSheetItem createBlacklistItem(ConfirmDialog confirmDialog, String account) {
        return new ActionSheetItem("拉黑", () -> confirmDialog.showOkCancelDialog("加入黑名单,你将不再收到对方的信息", true, new ConfirmDialog.OkListener() {
            @Override
            public void onOk() {
                BlackListManager.getInstance().addToBlackList2(account)
                        .subscribe((result, e) -> {
                            ToastUtils.showToast(e == null ? "已经成功将对方加入黑名单" : "加入黑名单失败");
                        });
            }
        }));
    }

    /**
     * Holds the target and the room. onClick only logs the statistic and shows the confirmation,
     * and the kick itself runs in KickOutConfirmCallback.
     */
    static class KickOutRoomAction implements GiftPanelWidget.OnItemClickListener {
        private String account;
        private String nick;
        private String roomId;
        private Context context;

        KickOutRoomAction(Context context, String account, String nick, String roomId) {
            this.account = account;
            this.nick = nick;
            this.roomId = roomId;
            this.context = context;
        }

        @Override
        public void onClick() {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_card_kickout_room_click,
                    "资料卡片-踢出房间");

            // A KTV note is put in front of the question when KTV mode is on.
            new ConfirmDialog(context).showOkCancelDialog((AvRoomDataManager.get().isOpenKTV() ? "KTV模式下将自动删除ta的歌曲," : "") + "是否要将此用户踢出房间？",
                    true, new KickOutConfirmCallback(this));
        }

        static class KickOutConfirmCallback implements ConfirmDialog.OkListener {
            private KickOutRoomAction action;

            KickOutConfirmCallback(KickOutRoomAction action) {
                this.action = action;
            }

            @SuppressLint("CheckResult")
            @Override
            public void onOk() {
                // This map travels with the kick request. "reason" is always kick, and the mic
                // fields are added only when the target is on a mic.
                Map<String, Object> extension = new HashMap<>();
                extension.put("reason", "kick");
                // A target on a mic is taken down through the SDK before the kick, and its mic
                // position is recorded in the extension first.
                if (AvRoomDataManager.get().isOnMic(AccountUtils.parseLong(action.account))) {
                    int micPosition = AvRoomDataManager.get().getMicPosition(AccountUtils.parseLong(action.account));
                    extension.put("micPosition", micPosition);
                    extension.put("account", action.account);
                    IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
                }
                extension.put("handleUid", String.valueOf(AuthModel.get().getCurrentUid()));
                // Role 1 marks a super admin and 2 marks anyone else.
                extension.put("role", SuperAdminUtil.isSuperAdmin() ? 1 : 2);

                // The two super-admin checks run before the SDK kick. If either returns true the
                // method returns, so no SDK kick request is sent. Only kickOutNormalUser receives
                // the extension.
                if (SAdminOptUtil.kickOutNormalUser(action.account, action.nick, extension)) {
                    // 踢出普通用户
                    LogUtil.print("super admin kick out normal user");
                    // KICK_OUT_ROOM is sent together with the super-admin kick of a normal
                    // user. Its result is not observed.
                    new SuperAdminModel().roomOperate(SuperAdminModel.KICK_OUT_ROOM, AccountUtils.parseLong(action.account))
                            .subscribe();
                    return;
                } else if (SAdminOptUtil.kickOutRoomAdmin(action.account, action.nick)) {
                    // 踢出管理
                    LogUtil.print("super admin kick out room admin");
                    return;
                }

                // The room id and account strings are parsed to longs for the SDK kick.
                Single<String> kickRequest = IMNetEaseManager.get().kickMemberFromRoomBySdk(AccountUtils.parseLong(action.roomId), AccountUtils.parseLong(action.account), extension);
                final String roomId = action.roomId;
                final String account = action.account;
                final String nick = action.nick;
                kickRequest.subscribe((result, e) -> {
                    if (e != null) {
                        // An error message that contains "404" is shown as the user not being in
                        // the room. Any other error shows its own message.
                        if (e.getMessage() != null && e.getMessage().contains("404")) {
                            ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), "用户不在房间");
                        } else {
                            ToastUtils.show(BasicConfig.INSTANCE.getAppContext(), e.getMessage());
                        }
                    } else {
                        // On success, the overload that takes the nick builds a message that
                        // KickModel sends. The kicked member is then reported to the chat member
                        // handling through noticeKickOutChatMember.
                        IMNetEaseManager.get().kickMemberFromRoomBySdk(Long.valueOf(roomId),
                                Long.valueOf(account), nick)
                                .subscribe(message -> KickModel.get().sendMessage(message));

                        Logger.d("kick out mic and room: " + result);
                        IMNetEaseManager.get().noticeKickOutChatMember(null, account);
                    }
                });

            }
        }
    }

    /**
     * Has no click action. The display code handles it through the isAtButton flag.
     */
    public static GiftPanelWidget atTaItem() {
        GiftPanelWidget item = new GiftPanelWidget("@Ta", R.drawable.icon_dialog_ait, null);
        item.isAtButton = true;
        return item;
    }

    /**
     * Has no click action. The isFollowButton flag marks it for the display code.
     */
    public static GiftPanelWidget attentTaItem() {
        GiftPanelWidget item = new GiftPanelWidget("关注Ta", R.drawable.icon_dialog_attent, null);
        item.isFollowButton = true;
        return item;
    }

    /**
     * 踢出房间
     *
     * @param account 云信账号
     */
    public static GiftPanelWidget kickOutRoomItem(Context context, String roomId, String account, String nick) {
        // The click goes to KickOutRoomAction, which asks for confirmation before kicking.
        return new GiftPanelWidget("踢出房间", R.drawable.icon_dialog_kickout_room,
                new KickOutRoomAction(context, account, nick, roomId));
    }

    /**
     * Shared by blockUserItem and blockItem. blockUser runs only from onOk.
     */
    public static void confirmBlockUser(Context context, long userId) {
        new ConfirmDialog(context)
                .showConfirmDialog("确认封禁该用户？",
                        new ConfirmDialog.OkListener() {
                            @Override
                            public void onOk() {
                                blockUser(userId, context);
                            }
                        });
    }

    /**
     * 超级管理员封禁用户
     */
    static void blockUser(long uid, Context context) {
        // The request is bound to the context through RxHelper.bindContext. The error toast comes
        // from doOnError, and the empty error consumer in subscribe keeps the error from reaching
        // RxJava's global error handler.
        new SuperAdminModel().blockUser(uid).compose(RxHelper.bindContext(context))
                .doOnError(e -> ToastUtils.showMessage(e.getMessage()))
                .subscribe(result -> ToastUtils.showMessage("用户已被封禁"), e -> { });
    }

    /**
     * 将成员加入黑名单
     *
     * @param account 云信账号
     */
    public static GiftPanelWidget markBlackItem(Context context, String roomId, String account, String nick) {
        // Checks the blacklist size limit before asking for confirmation, so a full list never
        // reaches markBlackList.
        return new GiftPanelWidget("拉入黑名单", R.drawable.icon_dialog_mark_black_list, () -> {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_join_blacklist_click,
                    "资料卡片-加入黑名单");
            // True only when current room info exists and KTV mode is on. It adds the song-removal
            // note to the question.
            boolean nextOpenKtv = AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().isOpenKTV();
            InitInfo initInfo = InitialModel.get().getCacheInitInfo();
            int limitSize;
            // The limit comes from the cached init info. It falls back to 200 when there is no
            // cache or the cached size is 0.
            if (initInfo == null || initInfo.getRoomBlackListSize() == 0) {
                limitSize = 200;
            } else {
                limitSize = initInfo.getRoomBlackListSize();
            }
            // Example: with a limit of 200 and 200 members already listed, the tip dialog shows
            // and the method returns without the confirmation.
            if (AvRoomDataManager.get().mRoomLimitMemberList.size() >= limitSize) {
                new ConfirmDialog(context).showTipDialog("当前已达到黑名单添加上限（" + limitSize + "人），如需继续添加请移除部分黑名单成员");
                return;
            }
            new ConfirmDialog(context).showOkCancelDialog("是否将" + nick + "加入黑名单？加入后他将无法进入此房间" + (nextOpenKtv ? "KTV模式下将自动删除ta的歌曲" : ""),
                    true, new ConfirmDialog.OkListener() {
                        @Override
                        public void onOk() {
                            markBlackList(account, roomId, nick);
                        }
                    });
        });
    }

    /**
     * 拉黑后发送拉黑消息并将其抱下麦
     * 超级管理员走接口拉黑, 其余走云信拉黑
     */
    static void markBlackList(String account, String roomId, String nick) {
        Single<String> request;
        // Super admins block through the server API and also report ADD_BLACK_LIST, without
        // waiting for its result. Everyone else blocks through the SDK.
        if (SuperAdminUtil.isSuperAdmin()) {
            request = AvRoomModel.get().markBlack(AccountUtils.parseLong(account));
            new SuperAdminModel().roomOperate(SuperAdminModel.ADD_BLACK_LIST, AccountUtils.parseLong(account)).subscribe();
        } else {
            request = IMNetEaseManager.get().markBlackListBySdk(roomId, account, true);
        }
        // After the block succeeds, a super admin sends a chat room message built by
        // SaAttachmentFactory, and everyone else calls the markBlackListBySdk overload with the
        // nick. Either path yields a message that KickModel records. The chain then takes the
        // target off its mic.
        request.flatMap(result -> {
            if (SuperAdminUtil.isSuperAdmin()) {
                ChatRoomMessage message = SaAttachmentFactory.createBlackOrKickOutChatRoomMsg(account, nick, 1);
                return IMNetEaseManager.get().sendChatRoomMessage(message, false);
            }
            return IMNetEaseManager.get().markBlackListBySdk(roomId, account, true, nick);
        }).doOnSuccess(message -> KickModel.get().onSendRoomMessageSuccess(message)).flatMap(message -> {
            // The mic position is looked up only after the block succeeds, and that position is
            // passed to downMicroPhoneBySdk.
            int micPosition = AvRoomDataManager.get().getMicPosition(account);
            return IMNetEaseManager.get().downMicroPhoneBySdk(micPosition);
        }).subscribe();
    }

    /**
     * 设置管理员
     *
     * @param account    云信账号
     * @param setManager true:设置  false: 移除
     */
    public static GiftPanelWidget setManagerItem(String roomId, String account, boolean setManager) {
        // The label comes from string resources and the icon follows setManager. The same method
        // builds both the "set" and the "remove" items.
        String nick = BasicConfig.INSTANCE.getAppContext().getString(setManager ? R.string.set_manager : R.string.remove_manager);
        int icon = setManager ? R.drawable.icon_dialog_set_manager_ture : R.drawable.icon_dialog_set_manager_false;
        return new GiftPanelWidget(nick, icon, () -> {
            if (setManager) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_card_set_admin_click,
                        "资料卡片-设置管理员");
            }
            // Adds or removes the manager through the SDK with no callback. The statistic is
            // logged only when setting a manager.
            IMNetEaseManager.get().markManagerListBySdk(roomId, account, setManager, null);
        });
    }

    /**
     * 送礼物
     */
    public static GiftPanelWidget createGiftItem(Context context, long uid, boolean fromRoom, boolean needToAdd, GiftDialog.SendListener sendListener) {
        // On click, logs the statistic and builds a GiftDialog whose fourth argument is fixed to
        // false. The listener is attached only when it is non-null.
        return new GiftPanelWidget("送礼物", R.drawable.icon_send_gift_ture, () -> {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_card_gift_send_click,
                    "资料卡片-送礼物");
            GiftDialog giftDialog = new GiftDialog(context, uid, fromRoom, false, needToAdd);
            if (sendListener != null) {
                giftDialog.setSendListener(sendListener);
            }
            giftDialog.show();
        });
    }

    /**
     * Same as createGiftItem with needToAdd fixed to true.
     */
    public static GiftPanelWidget giftItemForRoom(Context context, long uid, boolean fromRoom, GiftDialog.SendListener sendListener) {
        return createGiftItem(context, uid, fromRoom, true, sendListener);
    }

    public static GiftPanelWidget shutUpItem(Context context, long uid) {
        // Logs the public-hall mute statistic and then opens the mute dialog for the target uid.
        return new GiftPanelWidget("禁言", R.drawable.icon_shut_up, () -> {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.public_chat_banword,
                    "公聊大厅禁言");
            new ShutUpDialog(context, uid).showSafely();
        });
    }

    /**
     * Prefers the room member's nick and asks UserInfoHelper only when there is no member. A
     * member whose nick is empty gives "" and does not fall back. The result is never null.
     */
    private static String getDisplayNick(ChatRoomMember roomMember, String account) {
        String displayName;
        if (roomMember != null) {
            displayName = roomMember.getNick();
        } else {
            displayName = UserInfoHelper.getUserDisplayName(account);
        }
        return TextUtils.isEmpty(displayName) ? "" : displayName;
    }

    /**
     * 构建房间内用户资料卡片的操作菜单
     */
    public static List<GiftPanelWidget> buildRoomUserMenu(Context context, long uid, boolean needToAdd, boolean isExitAuthority, boolean isFromRoom, GiftDialog.SendListener sendListener) {
        if (uid <= 0) return null;
        String account = String.valueOf(uid);
        // The mic queue is checked first. Its member's account, nick and avatar are copied into a
        // new ChatRoomMember, and the room member list is used only when the queue has none.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(account);
        ChatRoomMember micRoomMember = null;
        String myAccount = String.valueOf(AuthModel.get().getCurrentUid());
        // 先从队列中获取，队列中没有，再去成员中获取
        if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null) {
            micRoomMember = new ChatRoomMember();
            micRoomMember.setAccount(roomQueueInfo.mChatRoomMember.getAccount());
            micRoomMember.setNick(roomQueueInfo.mChatRoomMember.getNick());
            micRoomMember.setAvatar(roomQueueInfo.mChatRoomMember.getAvatar());
        }
        if (micRoomMember == null) {
            micRoomMember = AvRoomDataManager.get().getChatRoomMember(account);
        }
        // 过滤自己
        if (Objects.equals(myAccount, account)) {
            return null;
        }
        List<GiftPanelWidget> dialogItems = new ArrayList<>();
        // isMG and isOwner describe the target. The no-argument isRoomOwner and isRoomAdmin
        // describe the current user.
        boolean isMG = AvRoomDataManager.get().isRoomAdmin(account);
        boolean isOwner = AvRoomDataManager.get().isRoomOwner(account);
        boolean setMG = false;
        boolean kickItem = false;
        boolean markItem = false;
        // An owner with authority gets kick and blacklist, plus "set manager" when the target is
        // not a manager. isMG stays as it is, so "remove manager" shows for a manager target. An
        // admin with authority gets kick and blacklist only for a target who is neither admin nor
        // owner. Every other case clears isMG, so no manager item appears.
        if (AvRoomDataManager.get().isRoomOwner()) {
            if (isExitAuthority) {
                // 房主,踢/取消&添管理/黑名单
                markItem = kickItem = true;
                setMG = !isMG;
            } else {
                isMG = false;
            }
        } else if (AvRoomDataManager.get().isRoomAdmin() && !isMG && !isOwner && isExitAuthority) {
            // 管理员有权限时,踢/黑名单
            markItem = kickItem = true;
            isMG = false;
        } else {
            isMG = false;
        }

        // The gift item is added only when needToAdd is set and the current user is not a super
        // admin.
        if (needToAdd && !SuperAdminUtil.isSuperAdmin()) {
            dialogItems.add(giftItemForRoom(context, uid, isFromRoom, sendListener));
        }
        dialogItems.add(privateChatItem(context, account, isFromRoom));  // 私聊
        dialogItems.add(attentTaItem());  // 关注ta
        dialogItems.add(atTaItem());

        // Without current room info, only the basic items are returned: gift, chat, follow and @.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return dialogItems;
        }

        // A super admin gets kick and blacklist for any target who is not the owner, whatever the
        // room role.
        if (!isOwner && SuperAdminUtil.isSuperAdmin()) {
            // 超级管理员进房间默认显示踢、黑名单
            kickItem = true;
            markItem = true;
        }

        // 房主,踢/取消&添管理/黑名单
        if (kickItem) {
            dialogItems.add(kickOutRoomItem(context, String.valueOf(roomInfo.getRoomId()), account, getDisplayNick(micRoomMember, account)));
        }
        if (setMG) {
            dialogItems.add(setManagerItem(String.valueOf(roomInfo.getRoomId()), account, true));
        }
        if (isMG) {
            dialogItems.add(setManagerItem(String.valueOf(roomInfo.getRoomId()), account, false)); // 取消管理员
        }
        if (markItem) {
            dialogItems.add(markBlackItem(context, String.valueOf(roomInfo.getRoomId()), account, getDisplayNick(micRoomMember, account))); // 拉入黑名单
        }

        // Appended last, and only when room info exists, because the method returned earlier
        // otherwise.
        if (SuperAdminUtil.isSuperAdmin()) {
            dialogItems.add(blockUserItem(context, StringUtils.toLong(account)));
        }

        return dialogItems;
    }

    /**
     * The gift item always uses fromRoom true and needToAdd true. The fromRoom parameter affects
     * only the chat item.
     */
    public static List<GiftPanelWidget> buildPrivateUserMenu(Context context, long uid, boolean fromRoom, GiftDialog.SendListener sendListener) {
        if (uid <= 0) return null;
        String myAccount = String.valueOf(AuthModel.get().getCurrentUid());
        String account = String.valueOf(uid);
        // 过滤自己
        if (Objects.equals(myAccount, account)) {
            return null;
        }
        List<GiftPanelWidget> dialogItems = new ArrayList<>();
        dialogItems.add(createGiftItem(context, uid, true, true, sendListener));
        dialogItems.add(privateChatItem(context, account, fromRoom)); // 私聊
        dialogItems.add(attentTaItem());
        dialogItems.add(stepOnTaItem());
        return dialogItems;
    }

    /**
     * Builds the same items as the private menu. The mute item is added only when the current user
     * is an admin of the public chat hall.
     */
    public static List<GiftPanelWidget> buildPublicHallMenu(Context context, long uid, boolean fromRoom, GiftDialog.SendListener sendListener) {
        if (uid <= 0) return null;
        String myAccount = String.valueOf(AuthModel.get().getCurrentUid());
        String account = String.valueOf(uid);
        // 过滤自己
        if (Objects.equals(myAccount, account)) {
            return null;
        }
        List<GiftPanelWidget> dialogItems = new ArrayList<>();
        // 资料页送礼
        dialogItems.add(createGiftItem(context, uid, true, true, sendListener));
        dialogItems.add(privateChatItem(context, account, fromRoom)); // 私聊
        dialogItems.add(attentTaItem());
        dialogItems.add(stepOnTaItem());
        if (PublicChatHallDataManager.get().isRoomAdmin()) {
            dialogItems.add(shutUpItem(context, uid));
        }
        return dialogItems;
    }
}
