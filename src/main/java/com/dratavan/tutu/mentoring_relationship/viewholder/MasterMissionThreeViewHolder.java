/*
 * Shows the third mentoring mission card and, when its button is pressed, invites the apprentice
 * into the current user's voice room. onButtonClick claims isHandling and calls
 * handleInviteRoomEvent, which fetches the user's room. With a valid room, the flow goes to
 * changeRoomState, which closes a mini world first if the room has one. Otherwise a certification
 * check and a create-room dialog lead on to getRoomInfo and openRoom. The successful paths end in
 * shareRoom, which calls inviteEnable, marks the local extension as invited, sends a custom
 * sharing-room message to the apprentice, logs a statistic based on roomType and enters the
 * master's room. isHandling is released on failures, on cancels and on completion.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.home.dialog.CreateRoomDialog;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.certification.CertificationModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringMasterMissionThreeAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.attachment.MentoringSharingRoomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringSharingRoomInfo;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MissionVo;
import com.dratavan.xchat_android_core.mentoring_relationship.model.MentoringRelationshipModel;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;

import java.util.Map;

public class MasterMissionThreeViewHolder extends MissionViewHolderBase {
    /**
     * Chooses the statistic event in shareRoom. It comes from the fetched room, or it is set to 5
     * or 3 by the choice made in the create-room dialog.
     */
    private int roomType;
    private MissionVo missionVo;
    /**
     * Read from the stored copy of the message; when it is null, bindContentView leaves the button
     * as it is.
     */
    private Map<String, Object> localExtension;
    /**
     * Kept so that openCreateRoomDialog can skip building a second dialog while one is already
     * showing.
     */
    private CreateRoomDialog createRoomDialog;
    /**
     * Built once per inflate and reused by both certification prompts.
     */
    private ConfirmDialog dialogManager;

    MasterMissionThreeViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.view_holder_master_mission_three;
    }

    @Override
    protected void inflateContentView() {
        super.inflateContentView();
        IMMessage imMessage = IMNetEaseManager.get().queryMessageByUuid(message.getUuid());
        if (null != imMessage) localExtension = imMessage.getLocalExtension();
        missionVo = ((MentoringMasterMissionThreeAttachment) message.getAttachment()).getMissionVo();
        dialogManager = new ConfirmDialog(context);
    }

    @Override
    protected void bindContentView() {
        super.bindContentView();
        title.setText(missionVo.getTitle());
        tips.setText(missionVo.getTips());

        content.removeAllViews();
        for (Object obj : missionVo.getContent()) {
            TextView textView = new TextView(context);
            // The mission here is a raw MissionVo, so each content item is shown through its
            // toString.
            textView.setText(obj.toString());
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shape_dot_app_color, 0, 0, 0);
            textView.setCompoundDrawablePadding(5);
            textView.setTextSize(14);
            content.addView(textView);
        }
        if (null != localExtension) {
            // The unboxing cast requires this key to hold a Boolean whenever an extension exists.
            boolean isInvited = (boolean) localExtension.get("key_has_invited");
            if (isInvited) {
                button.setEnabled(false);
                button.setText(R.string.btn_has_invite_entering_room);
            } else {
                button.setEnabled(true);
                button.setText(R.string.btn_invite_entering_room);
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onButtonClick() {
        // The guard is taken at click time, so taps are ignored while a room fetch, a dialog or a
        // send is pending; every later branch must release it.
        if (isHandling) return;
        isHandling = true;
        handleInviteRoomEvent();
    }

    @SuppressLint("CheckResult")
    private void handleInviteRoomEvent() {
        // 判断在房间
        AvRoomModel.get().requestRoomInfo(String.valueOf(AuthModel.get().getCurrentUid()))
                .compose(RxHelper.handleSchedulers())
                .subscribe((roomInfo, throwable) -> {
                    if (null == throwable) {
                        // A null or invalid room means the user has to open one first. That path
                        // starts with the certification check, and roomType is set later by the
                        // dialog.
                        if (null == roomInfo || !roomInfo.isValid()) handleCertification();
                        else {
                            // For an existing room, its type is kept for the statistic, and its
                            // world id decides whether the mini world must be closed before
                            // sharing.
                            roomType = roomInfo.getType();
                            changeRoomState(roomInfo.getWorldId(), roomInfo.getUid());
                        }
                    }
                    else {
                        // A fetch error releases the guard so the user can tap again.
                        isHandling = false;
                        ToastUtils.showToast("\u53d1\u751f\u5f02\u5e38");
                    }
                });
    }

    private void handleCertification() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        // When checkIsRealAuth returns false, its dialog callbacks decide whether the create-room
        // dialog opens later.
        if (checkIsRealAuth(userInfo)) openCreateRoomDialog();
    }

    /**
     * 检测是否实名验证，未实名时弹出认证提示并返回false
     */
    private boolean checkIsRealAuth(UserInfo userInfo) {
        // A null user skips this block and counts as certified, so it goes straight to the
        // create-room dialog. Every uncertified case returns false, even the ones that open the
        // dialog themselves.
        if (userInfo != null && !userInfo.isCertified()) {
            switch (CertificationModel.get().getCertificationType()) {
                // With this type, neither button leads to room creation: Ok opens the real-name
                // web page and Cancel just ends the flow.
                case CertificationModel.CER_TYPE_FORCE:
                    dialogManager.showOkCancelDialog(getCertificationTips(), context.getString(R.string.go_to_certification), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            isHandling = false;
                        }

                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage());
                            isHandling = false;
                        }
                    });
                    break;
                // With this type, cancelling continues to the create-room dialog, so the user can
                // skip certification.
                case CertificationModel.CER_TYPE_GUIDE:
                    dialogManager.showOkCancelDialog(getCertificationTips(), context.getString(R.string.go_to_certification), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            openCreateRoomDialog();
                        }

                        @Override
                        public void onOk() {
                            CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage());
                            isHandling = false;
                        }
                    });
                    break;
                // Other types open the dialog here; false is still returned, so
                // handleCertification does not open it a second time.
                default:
                    openCreateRoomDialog();
                    break;
            }
            return false;
        }
        return true;
    }

    private void openCreateRoomDialog() {
        // Returns without releasing isHandling, because the dialog already showing still owns the
        // flow.
        if (null != createRoomDialog && createRoomDialog.isShowing()) return;
        createRoomDialog = new CreateRoomDialog(context, new CreateRoomDialog.RoomTypeListener() {
            @Override
            public void onCpRoom() {
                roomType = 5;
                getRoomInfo(5);
            }

            @Override
            public void onNormalRoom() {
                roomType = 3;
                getRoomInfo(3);
            }
        });
        // Cancelling the dialog releases the guard; choosing a room type keeps it held through the
        // room requests.
        createRoomDialog.setOnCancelListener(dialog -> isHandling = false);
        createRoomDialog.showSafely();
    }

    /**
     * 获取房间信息，成功后开启房间
     */
    @SuppressLint("CheckResult")
    private void getRoomInfo(int type) {
        // Only the error result is checked here. Any successful response, even a null or invalid
        // room, goes on to openRoom with the chosen type.
        AvRoomModel.get().requestRoomInfo(String.valueOf(AuthModel.get().getCurrentUid()))
                .compose(RxHelper.handleSchedulers())
                .subscribe((roomInfo, throwable) -> {
                    if (null == throwable) openRoom(type);
                    else {
                        isHandling = false;
                        ToastUtils.showToast("\u53d1\u751f\u5f02\u5e38");
                    }
                });

    }

    /**
     * 开启房间
     */
    @SuppressLint("CheckResult")
    private void openRoom(int type) {
        // Opens a room of the chosen type for the current uid, with the other four arguments left
        // null.
        AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(),
                type,
                null,
                null,
                null,
                null)
                .compose(RxHelper.handleSchedulers())
                .subscribe((roomInfo, throwable) -> {
                    if (null != throwable) {
                        isHandling = false;
                        ToastUtils.showToast("\u53d1\u751f\u5f02\u5e38");
                    } else if (null != roomInfo && roomInfo.isSuccess())
                        shareRoom();
                    else if (null != roomInfo && !roomInfo.isSuccess()) {
                        // A failure carrying code 1500 is treated like success and still shares
                        // the room. Any other failure releases the guard and shows the server's
                        // error text.
                        if (roomInfo.getCode() == 1500) shareRoom();
                        else {
                            isHandling = false;
                            ToastUtils.showToast(roomInfo.getError());
                        }
                    } else {
                        // A null result with no error also releases the guard and ends the flow
                        // with a fixed toast.
                        isHandling = false;
                        ToastUtils.showToast("\u672a\u77e5\u9519\u8bef");
                    }
                });
    }

    /**
     * 房间开着小世界时先关闭，再分享房间
     */
    private void changeRoomState(long worldId, long uid) {
        // With world id 0, the room is shared directly. Any other id first calls
        // roomWorldModeClose for the room owner's uid and shares only if that succeeds.
        if (worldId == 0) shareRoom();
        else MiniWorldModel.getInstance().roomWorldModeClose(uid).subscribe(new BeanObserver<String>() {
            @Override
            public void onErrorMsg(String msg) {
                isHandling = false;
                ToastUtils.showToast("\u53d1\u751f\u5f02\u5e38");
            }

            @Override
            public void onSuccess(String json) {
                shareRoom();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void shareRoom() {
        // The card is marked invited and saved locally only after inviteEnable succeeds, and
        // before the message is sent, so a later send failure still leaves it marked.
        MentoringRelationshipModel.get().inviteEnable(missionVo.getMasterUid(), missionVo.getApprenticeUid())
                .flatMap(msg -> {
                    button.setEnabled(false);
                    button.setText(R.string.btn_has_invite_entering_room);

                    // 更新本地扩展
                    localExtension = MentoringRelationshipModel.get().updateInviteState(message);
                    message.setLocalExtension(localExtension);
                    IMNetEaseManager.get().updateMessageToLocal(message);

                    return Single.just(msg);
                })
                .flatMap(msg -> sendSharingRoomMessage(String.valueOf(missionVo.getApprenticeUid())))
                .subscribe((msg, throwable) -> {
                    if (null == throwable) {
                        // Only room types 3 and 5 log an event; other types log nothing but still
                        // finish normally.
                        switch (roomType) {
                            case 3:
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_THREE_ORDINARY_ROOM, "\u4efb\u52a1\u4e09\u9080\u8bf7\u8fdb\u623f-\u666e\u901a\u623f");
                                break;
                            case 5:
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.NEWS_TASK_THREE_ACCOMPANYING_ROOM, "\u4efb\u52a1\u4e09\u9080\u8bf7\u8fdb\u623f-\u966a\u4f34\u623f");
                                break;
                        }
                        isHandling = false;
                        MessageListPanelHelper.getInstance().notifyAddMessage(msg);
                        // After the message is added to the list, opens the room of the mission's
                        // master uid.
                        AVRoomActivity.startRoom(context, missionVo.getMasterUid());
                    } else {
                        isHandling = false;
                        ToastUtils.showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds the sharing-room info from the cached login user (avatar, nick, and uid as the room
     * uid) and from the mission's two uids, marked as not expired. It sends the info as a custom
     * P2P message to the given account; the Single emits the sent message.
     */
    private Single<IMMessage> sendSharingRoomMessage(String account) {
        MentoringSharingRoomInfo roomInfo = new MentoringSharingRoomInfo();
        // The cached login user must exist, because its fields are read here with no null check.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        roomInfo.setAvatar(userInfo.getAvatar());
        roomInfo.setNick(userInfo.getNick());
        roomInfo.setExpired(false);
        roomInfo.setRoomUid(Long.toString(userInfo.getUid()));
        roomInfo.setMasterUid(Long.toString(missionVo.getMasterUid()));
        roomInfo.setApprenticeUid(Long.toString(missionVo.getApprenticeUid()));
        MentoringSharingRoomAttachment attachment = new MentoringSharingRoomAttachment();
        attachment.setMentoringSharingRoomInfo(roomInfo);
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        return IMNetEaseManager.get().sendMessageSingle(message);
    }

    private SpannableStringBuilder getCertificationTips() {
        String tips = context.getString(R.string.tips_need_to_certification);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tips);
        // Colors the last four characters of the tip in the app color. The string must be at least
        // four characters long, or the span start becomes negative and setSpan throws.
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.appColor)), tips.length() - 4, tips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }
}
