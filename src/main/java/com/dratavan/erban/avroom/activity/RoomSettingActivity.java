/*
 * Lets the owner or an admin of the current voice room view and change its settings: title,
 * password, tag, sort, audio quality, gift effects, screen, pure mode, queued-mic mode and leave
 * mode. The room is read from the shared AvRoomDataManager.get().mCurrentRoomInfo in onCreate and
 * again on ROOM_INFO_UPDATE events, and the bound views are filled from it. Each tap goes through
 * onClick to a RoomSettingModel request, a presenter call, or a direct IM or model call. The
 * presenter answers through the RoomSettingView callbacks, which dismiss the waiting dialog and
 * redraw the switch icons. Room events and the EventBus kick-out event close the screen, and the
 * EventBus registration made in onCreate is released in onDestroy.
 */
package com.dratavan.erban.avroom.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.donkingliang.labels.LabelsView;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.SelectLabelDialog;
import com.dratavan.erban.avroom.presenter.RoomSettingPresenter;
import com.dratavan.erban.avroom.view.RoomSettingView;
import com.dratavan.erban.avroom.widget.EditRoomTitleDialog;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityRoomSettingBinding;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomNoticeAttachment;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomMessageViewNoticeInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.room.giftvalue.GiftValueModel;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.ClickUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen that also serves as its presenter's view and as the click handler for the bound
 * layout, the label panel and the three layouts looked up by id.
 */
@BindPresenter(RoomSettingPresenter.class)
public class RoomSettingActivity extends BaseMvpActivity<RoomSettingView, RoomSettingPresenter>
        implements LabelsView.OnLabelClickListener, View.OnClickListener, RoomSettingView {
    /**
     * Set first thing in onCreate. Every view access below goes through it, so nothing may touch
     * it before setContentView has run.
     */
    private ActivityRoomSettingBinding binding;
    /**
     * Local copy of the shared room, replaced by loadRoomInfo. Many handlers dereference it
     * without a check, so they assume onCreate found a room.
     */
    private RoomInfo roomInfo;
    private EditText pwdEdit;
    /**
     * Tabs from the last presenter load, in the same order as the labels shown in labelsView, so a
     * label position indexes this list directly.
     */
    private List<RoomSettingTabInfo> tabList;
    /**
     * When set, its id replaces roomInfo.tagId in every later requestUpdateRoom call, not only in
     * tag updates.
     */
    private RoomSettingTabInfo selectedTab;
    /**
     * Inflated from the view stub on the first label tap and reused after that.
     */
    private View labelLayout;
    private LabelsView labelsView;
    private List<String> labels;
    private RelativeLayout managerLayout;
    private RelativeLayout blackLayout;
    private RelativeLayout roomBgLayout;
    /**
     * Pending tag picked in the label panel. loadRoomInfo turns null into an empty string so the
     * equals checks and the text view never see null.
     */
    private String roomTag;
    @Nullable
    private List<SingleRoomSortInfo> sortList;
    /**
     * Stays null until a sort is picked, and is passed as is to the owner update request.
     */
    @Nullable
    private Long sortId;
    @Nullable
    private String sortName;
    /**
     * Prepares leave mode by taking the owner off any mic seat and clearing the boss seat, then
     * asking the presenter to open leave mode. It expects the waiting dialog shown by the caller
     * and dismisses it in the callbacks. Integer.MIN_VALUE from getMicPosition means the owner
     * holds no seat.
     */
    private void downMicAndKick() {
        final RoomInfo currentRoom = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoom == null) {
            return;
        }
        int position = AvRoomDataManager.get().getMicPosition(currentRoom.getUid());
        // Owner is on a seat. Leave mode is opened from the first callback, while clearing the
        // boss seat runs independently of it.
        if (position != Integer.MIN_VALUE) {
            IMNetEaseManager.get().downMicroPhoneBySdk(position, new CallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    getDialogManager().dismissDialog();
                    getMvpPresenter().openLeaveMode(AvRoomDataManager.get().getRoomUid());
                }

                @Override
                public void onFail(int i, String s) {
                    getDialogManager().dismissDialog();
                }
            });
            // If the owner's own seat is the boss seat, the first down call already frees it. Only
            // when it is another seat is the boss seat occupant removed as well.
            if (position != AvRoomDataManager.POSITION_BOSS_MIC) {
                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC);
                if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null) {
                    final MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
                    // The occupant's uid and nick are captured before the async calls because the
                    // queue entry may change by the time the callback runs.
                    final long uid = AccountUtils.accountToUid(micMemberInfo.getAccount());
                    final String nick = micMemberInfo.getNick();
                    IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.POSITION_BOSS_MIC, new CallBack<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // The kick is sent only after the down succeeds. Its result message is
                            // handed to KickModel, and errors are only printed.
                            IMNetEaseManager.get().kickMicroPhoneBySdk(uid, nick, currentRoom.getRoomId())
                                    .subscribe(
                                            message -> KickModel.get().onSendRoomMessageSuccess(message),
                                            Throwable::printStackTrace);
                        }

                        @Override
                        public void onFail(int i, String s) {

                        }
                    });
                }
            }
        } else {
            // Owner holds no seat. If someone sits on the boss seat they are downed, then leave
            // mode is opened and they are kicked. With the boss seat empty, leave mode opens at
            // once.
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC);
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null) {
                final MicMemberInfo micMemberInfo = roomQueueInfo.mChatRoomMember;
                final long uid = AccountUtils.accountToUid(micMemberInfo.getAccount());
                final String nick = micMemberInfo.getNick();
                IMNetEaseManager.get().downMicroPhoneBySdk(AvRoomDataManager.POSITION_BOSS_MIC, new CallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        getDialogManager().dismissDialog();
                        getMvpPresenter().openLeaveMode(AvRoomDataManager.get().getRoomUid());
                        IMNetEaseManager.get().kickMicroPhoneBySdk(uid, nick, currentRoom.getRoomId())
                                .subscribe(
                                        message -> KickModel.get().onSendRoomMessageSuccess(message),
                                        Throwable::printStackTrace);
                    }

                    @Override
                    public void onFail(int i, String s) {
                        getDialogManager().dismissDialog();
                    }
                });
            } else {
                getMvpPresenter().openLeaveMode(AvRoomDataManager.get().getRoomUid());
            }
        }
    }


    /**
     * The second settings group is shown only to the owner of a room that is neither CP nor single
     * and whose isPermitRoom is 1. Any one failing condition hides it.
     */
    private void refreshPermitRoomView() {
        if (!AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isCpRoom() || roomInfo.getIsPermitRoom() != 1||AvRoomDataManager.get().isSingleRoom()) {
            binding.settingsGroupTwo.setVisibility(View.GONE);
        } else {
            binding.settingsGroupTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the choice without sending it. The labels in onRoomSortLoaded are built from data in
     * list order, so position indexes data directly. For example, the third label sets sortId to
     * data.get(2).getId(). The tv argument is unused.
     */
    private void onSortSelected(List data, TextView tv, Object val, int position) {
        String text = (String) val;
        SingleRoomSortInfo singleRoomSortInfo = (SingleRoomSortInfo) data.get(position);
        sortId = singleRoomSortInfo.getId();
        sortName = text;
    }

    /**
     * The dialog's cancel handler commits the sort. It sends an update only when a name was picked
     * and it differs from the room's current one, and it passes the current tag so that field is
     * sent with its existing value.
     */
    private void onSortDialogCancel(View v) {
        if (!TextUtils.isEmpty(sortName) && !Objects.equals(sortName, roomInfo.getSortName())) {
            updateRoomInfo(null, null, roomInfo.getRoomTag());
        }
    }

    /**
     * Sends the given fields with the room's current gift-effect flag and no presenter refresh
     * afterwards.
     */
    private void updateRoomInfo(String title, String pwd, String tag) {
        requestUpdateRoom(title, pwd, tag, false, roomInfo.isHasAnimationEffect());
    }

    /**
     * Shows a waiting dialog and sends one update to the owner or admin endpoint, depending on the
     * user's role. The description, cover, limit type and pure mode come from roomInfo, and the
     * audio quality comes from the switch's current state. So a switch change made in initView is
     * saved by whichever request comes next.
     */
    private void requestUpdateRoom(String title, String pwd, String tag, boolean needRefresh, boolean audioEffectOn) {
        getDialogManager().showWaitingDialog(this, "请稍后...");
        // Defaults to the room's own tag id unless a tab was picked in this screen.
        int tagId = roomInfo.tagId;
        if (selectedTab != null) {
            tagId = selectedTab.getId();
        }
        RoomSettingModel model = new RoomSettingModel();
        BeanObserver<RoomInfo> observer = new BeanObserver<RoomInfo>() {
            @Override
            public void onSuccess(RoomInfo data) {
                getDialogManager().dismissDialog();
                // The presenter refresh runs only when both flags ask for it, which is the
                // gift-effect turn-off path (true, false). Every other call just dismisses the
                // dialog on success.
                if (needRefresh) {
                    if (!audioEffectOn) {
                        getMvpPresenter().refreshRoomInfo(data);
                    }
                }
            }

            @Override
            public void onErrorMsg(String message) {
                toast(message);
                getDialogManager().dismissDialog();
            }
        };
        if (AvRoomDataManager.get().isRoomOwner()) {
            // Audio quality is sent as 2 when the switch is checked and 1 otherwise, matching
            // loadRoomInfo, which checks the switch for quality 2. Only the owner call carries
            // sortId, and the admin call also names the room's uid.
            model.updateRoomInfo(title, null, this.roomInfo.getIntroduction(), pwd, tag, tagId,
                    AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), audioEffectOn,
                    binding.settingsSwitch.isChecked() ? 2 : 1, roomInfo.getLimitType(),roomInfo.isPureMode(),sortId)
                    .compose(bindToLifecycle())
                    .subscribe(observer);
            StatisticManager.Instance().sortLogFileByLastModified();
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            model.updateByAdmin(roomInfo.getUid(), title, null, this.roomInfo.getIntroduction(), pwd, tag, tagId,
                    AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), audioEffectOn,
                    binding.settingsSwitch.isChecked() ? 2 : 1,roomInfo.isPureMode())
                    .compose(bindToLifecycle())
                    .subscribe(observer);
        }
    }

    private void refreshSwitches(RoomInfo roomInfo) {
        // Each icon's selected state doubles as the stored on or off value. onClick reads
        // settingsIconOne.isSelected() to decide whether gift effects are being turned off.
        binding.settingsIconOne.setSelected(roomInfo.isHasAnimationEffect());
        binding.settingsIconOne.setImageResource(roomInfo.isHasAnimationEffect() ?
                R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
        // The screen icon is inverted: it is selected when the screen is not closed.
        binding.settingsIconFive.setSelected(!roomInfo.isCloseScreen());
        binding.settingsIconFive.setImageResource(!roomInfo.isCloseScreen() ?
                R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
        // The queue switch shows as on while PK mode is open even if queuing is off, matching
        // onClick, which refuses to toggle queuing in PK mode.
        boolean isQueuingOrPkMode = AvRoomDataManager.get().isQueuingMicro() || AvRoomDataManager.get().isOpenPKMode();
        binding.settingsIconThree.setSelected(isQueuingOrPkMode);
        binding.settingsIconThree.setImageResource(isQueuingOrPkMode ?
                R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
        binding.settingsIconFour.setSelected(roomInfo.isPureMode());
        binding.settingsIconFour.setImageResource(roomInfo.isPureMode() ?
                R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
        // Reads the icon state just set above, so this line must stay after the pure-mode lines.
        binding.settingsTextEight.setVisibility(binding.settingsIconFour.isSelected() ? View.VISIBLE : View.GONE);
        binding.settingsIconTwo.setSelected(roomInfo.isLeaveMode());
        binding.settingsIconTwo.setImageResource(roomInfo.isLeaveMode() ?
                R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
        binding.settingsTextSeven.setVisibility(roomInfo.isLeaveMode() ? View.VISIBLE : View.GONE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RoomSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Re-reads the shared room into the local field and redraws the texts and icons. When the
     * shared room is null it returns and keeps the earlier copy.
     */
    private void loadRoomInfo() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        binding.settingsTextFour.setText(NickFormatter.format(roomInfo.getTitle()));
        roomTag = roomInfo.getRoomTag();
        // A null tag becomes an empty string so the text view and the later tag comparisons handle
        // it.
        if (roomTag == null)
            roomTag = "";
        binding.settingsTextThree.setText(roomTag);
        binding.settingsTextSix.setText(roomInfo.getSortName());
        binding.settingsSwitch.setChecked(roomInfo.getAudioQuality() == 2);
        // An empty password hides the password row and clears the lock icon. The lock's selected
        // state tells onClick whether a tap clears the password or opens the password dialog.
        if (TextUtils.isEmpty(roomInfo.getRoomPwd())) {
            binding.settingsGroupOne.setVisibility(View.GONE);
            binding.settingsIcon.setSelected(false);
            binding.settingsIcon.setImageResource(R.drawable.icon_room_set_lock_false);
        } else {
            binding.settingsGroupOne.setVisibility(View.VISIBLE);
            try {
                // The stored password is encrypted and is decrypted for display. If decryption
                // throws, the trace is printed and the text keeps its previous value.
                binding.settingsTextTwo.setText(DesCipher.decrypt(roomInfo.getRoomPwd()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.settingsIcon.setSelected(true);
            binding.settingsIcon.setImageResource(R.drawable.icon_room_set_lock_true);
        }

        refreshSwitches(roomInfo);
        // CP rooms hide item nine and the password group after the general setup above, whatever
        // the password state.
        if (roomInfo.getType() == RoomInfo.ROOM_TYPE_CP) {
            binding.settingsItemNine.setVisibility(View.GONE);
            binding.settingsGroupOne.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the layouts that are not reached through the binding, wires their clicks, installs
     * the audio-quality listener and then loads the room into the views.
     */
    private void initView() {
        pwdEdit = (EditText) findViewById(R.id.pwd_edit);
        managerLayout = (RelativeLayout) findViewById(R.id.manager_layout);
        blackLayout = (RelativeLayout) findViewById(R.id.black_layout);
        roomBgLayout = (RelativeLayout) findViewById(R.id.room_bg_layout);
        managerLayout.setOnClickListener(this);
        blackLayout.setOnClickListener(this);
        roomBgLayout.setOnClickListener(this);
        binding.settingsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only turning the switch on asks for confirmation. Cancel sets it back to off,
                // which calls this listener again with false, and that does nothing. Nothing is
                // sent here; the value travels with the next update request.
                if (b) {
                    getDialogManager().showConfirmDialog("提示", new SpannableString("开启高品质音效效果将导致声音较大延迟，请慎重选择"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            binding.settingsSwitch.setChecked(false);
                        }

                        @Override
                        public void onOk() {
                            binding.settingsSwitch.setChecked(true);
                        }
                    });
                }
            }
        });
        // Called after the listener is installed, so the setChecked in loadRoomInfo goes through
        // it.
        loadRoomInfo();
    }

    @Override
    public void onRoomNameUpdated(String roomName) {
        getDialogManager().dismissDialog();
    }

    @Override
    public void onRoomModeChanged() {
        getDialogManager().dismissDialog();
    }

    @Override
    public void onSettingSaved() {
        finish();
    }

    @Override
    public void onRoomSettingLoaded(RoomInfo roomInfo) {
        AvRoomDataManager.get().mCurrentRoomInfo = roomInfo;
        refreshSwitches(roomInfo);
    }

    /**
     * Receives events from the chat room observable subscribed in onCreate.
     */
    protected void onRoomEvent(RoomEvent roomEvent) {
        switch (roomEvent.getEvent()) {
            // Closes the screen only when the removed admin is the current user.
            case RoomEvent.ROOM_MANAGER_REMOVE:
                //被取消管理员
                if (AvRoomDataManager.get().isCurrentUser(roomEvent.getAccount())) {
                    toast(R.string.remove_room_manager);
                    finish();
                }
                break;
            case RoomEvent.KICK_OUT_ROOM:
                finish();
                break;
            // Another party changed the room, so texts and switches are reloaded from the shared
            // room.
            case RoomEvent.ROOM_INFO_UPDATE:
                loadRoomInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a room notice about pure mode being opened or closed as a custom chat room message
     * addressed by the room id as a string. On a successful send the returned message is added to
     * the local message list at once; on failure the error is only printed.
     */
    public void sendPureModeNotice(boolean isPureModeOpen){
        String tips="管理员关闭纯净模式";
        if (isPureModeOpen){
            tips="管理员开启纯净模式，砸蛋消息将不在当前房间公屏展示";
        }
        RoomMessageViewNoticeInfo info = new RoomMessageViewNoticeInfo();
        info.setTips(tips);
        RoomNoticeAttachment roomNoticeAttachment = new RoomNoticeAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE);
        roomNoticeAttachment.setRoomMessageViewNoticeInfo(info);
        ChatRoomMessage msg = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(AvRoomDataManager.get().getRoomId()), roomNoticeAttachment);
        IMNetEaseManager.get().sendChatRoomMessage(msg, false)
                .subscribe((chatRoomMessage, throwable) -> {
                    if (throwable != null) {
                        throwable.printStackTrace();
                    } else {
                        IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                    }
                });
    }
    @Override
    public void onRoomTitleUpdated(String title) {
        toast(title);
    }

    @Override
    public void onRoomCreated() {
        getDialogManager().dismissDialog();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        if (roomInfo.isShowGiftValue()) {
            GiftValueModel.get().downMic(AvRoomDataManager.POSITION_BOSS_MIC, String.valueOf(AuthModel.get().getCurrentUid())).subscribe();
        }
    }

    @Override
    public void onRoomSettingError(String error) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    @Override
    public void onLabelClick(TextView label, Object data, int position) {
        if (!CollectionUtils.isEmpty(tabList)) {
            selectedTab = tabList.get(position);
        }
        roomTag = (String) data;
        labelsView.setSelects(position);
    }

    @Override
    public void onPureModeUpdated(RoomInfo roomInfo) {
        getDialogManager().dismissDialog();
        refreshSwitches(roomInfo);
        sendPureModeNotice(roomInfo.isPureMode());
    }

    @Override
    public void onRoomTagUpdated(String rooms) {
        getDialogManager().dismissDialog();
    }

    /**
     * Only hides the keyboard when an input method is active, using the window token of the given
     * view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager != null && manager.isActive()) {
            manager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onRoomSortLoaded(List<SingleRoomSortInfo> data) {
        sortList = data;
        getDialogManager().dismissDialog();
        if (CollectionUtils.isEmpty(data)) {
            toast("房间分类为空");
            return;
        }
        List<String> sortLabels = new ArrayList<>();
        for (SingleRoomSortInfo info : data) {
            sortLabels.add(info.getSortName());
        }
        new SelectLabelDialog(this, "房间分类", sortLabels, roomInfo.getRoomTag(),(label, data1, position) -> onSortSelected(data, label, data1, position), v -> onSortDialogCancel(v)).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_room_lock:
                // A selected lock means the room has a password. Sending an empty password clears
                // it, while null leaves the other fields as they are.
                if (binding.settingsIcon.isSelected()) {
                    updateRoomInfo(null, "", null);
                    break;
                }
                // without a password the lock icon opens the password dialog
            case R.id.tv_password: {
                EditRoomTitleDialog dialog = new EditRoomTitleDialog(this, 1,
                        binding.settingsTextTwo.getText().toString());
                dialog.setTitleCallback(new EditRoomTitleDialog.TitleCallback() {
                    @Override
                    public void onPasswordChanged(String password) {
                        // The new password is encrypted before being compared with the stored
                        // encrypted value, and an unchanged value sends nothing.
                        String encryptedPwd = DesCipher.encryptSafe(password);
                        if (encryptedPwd.equals(roomInfo.getRoomPwd())) return;
                        updateRoomInfo(null, encryptedPwd, null);
                    }
                });
                dialog.show();
                break;
            }
            case R.id.layout_room_name_edit: {
                // Mode 0 opens the dialog for the room name and mode 1 for the password. An
                // unchanged name sends nothing.
                EditRoomTitleDialog dialog = new EditRoomTitleDialog(this, 0,
                        binding.settingsTextFour.getText().toString());
                dialog.show();
                dialog.setTitleCallback(new EditRoomTitleDialog.TitleCallback() {
                    @Override
                    public void onRoomNameChanged(String name) {
                        if (name.equals(roomInfo.getTitle())) return;
                        updateRoomInfo(name, null, null);
                    }
                });
                break;
            }
            case R.id.layout_single_room_sort:
                // A second tap within 1000 ms is ignored so the dialog or the load is not started
                // twice.
                if (ClickUtils.isFastClick(1000L)) {
                    return;
                }
                // The first tap loads the sorts and onRoomSortLoaded opens the dialog. Later taps
                // reuse the cached list.
                if (CollectionUtils.isEmpty(sortList)) {
                    getDialogManager().showWaitingDialog(this);
                    getMvpPresenter().loadSortList();
                } else {
                    this.onRoomSortLoaded(sortList);
                }
                break;
            case R.id.layout_label:
                // The stub inflates once. The close, confirm and label listeners are set again on
                // every open, which replaces rather than adds them.
                if (labelLayout == null) {
                    labelLayout = binding.settingsStub.getViewStub().inflate();
                    labelsView = (LabelsView) labelLayout.findViewById(R.id.labels_view);
                }
                labelLayout.setVisibility(View.VISIBLE);
                labelLayout.findViewById(R.id.iv_close_label).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelLayout.setVisibility(View.GONE);
                    }
                });
                labelLayout.findViewById(R.id.tv_select_lable).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        labelLayout.setVisibility(View.GONE);
                        // Only a non-empty tag that differs from the room's tag is sent.
                        // selectedTab's id goes with it through requestUpdateRoom.
                        if (!TextUtils.isEmpty(roomTag) && !roomTag.equals(roomInfo.getRoomTag())) {
                            updateRoomInfo(null, null, roomTag);
                        }
                    }
                });
                labelsView.setOnLabelClickListener(this);
                // Requested after labelsView is assigned above, so onRoomTabListLoaded can fill
                // it.
                getMvpPresenter().loadRoomTabs();
                break;
            case R.id.manager_layout:
                RoomManagerListActivity.start(this);
                break;
            case R.id.black_layout:
                RoomBlackListActivity.launch(this);
                break;
            case R.id.room_bg_layout:

                CommonWebViewActivity.start(this, UriProvider.getRoomBg());

                break;
            case R.id.switch_room_pure_mode:
            // The manager's pure-mode flag chooses between the open and close dialogs. The
            // presenter result comes back through onPureModeUpdated.
            if (!AvRoomDataManager.get().isOpenPureMode()){
                getDialogManager().showConfirmDialog("提示", new SpannableString("开启纯净模式后，砸蛋消息将不在当前房间展示，确认开启吗？"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        getMvpPresenter().openPureMode();
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.ROOM_OPEN_PURE_MODE,"开启纯净模式");
                    }
                });
            }else {
                getDialogManager().showConfirmDialog("提示", new SpannableString("确认关闭纯净模式吗？"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        getMvpPresenter().closePureMode();
                    }
                });
            }
                break;

            case R.id.switch_queuing_micro_mode:
                // In PK or dating mode a tap only shows a toast, in either direction.
                if (AvRoomDataManager.get().isOpenPKMode()) {
                    toast("PK模式不能关闭排麦模式哦");
                    break;
                }
                if (AvRoomDataManager.get().isDatingMode()) {
                    toast("相亲模式不能关闭排麦模式哦");
                    return;
                }
                if (!AvRoomDataManager.get().isQueuingMicro()) {
                    getDialogManager().showConfirmDialog("提示", new SpannableString("开启排麦模式要排队才能上麦，确定开启吗？"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            getMvpPresenter().openQueuingMode();
                        }
                    });
                    // The event is logged when the open dialog is shown, before the user confirms
                    // or cancels.
                    StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.EVENT_ROOM_OPEN_PLATOON_CLICK, "开启排麦模式",null);

                }else {
                    getDialogManager().showConfirmDialog("提示", new SpannableString("关闭排麦模式后会清空排麦列表哦，确定关闭吗？"), "确定", "取消", new ConfirmDialog.ConfirmListener() {

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            getMvpPresenter().closeQueuingMode();
                        }
                    });
                }
                break;
            case R.id.switch_leave_mode:
                // Leave mode cannot be turned on or off while KTV is open. The shared room is read
                // fresh here, not the local copy.
                RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (currentRoomInfo == null) {
                    return;
                }
                if (currentRoomInfo.isOpenKTV){
                    toast("开启离开模式请先关闭ktv");
                    return;
                }
                if (!currentRoomInfo.isLeaveMode()) {
                    // Turning on asks for confirmation, then shows the waiting dialog and runs
                    // downMicAndKick, which ends in the presenter opening leave mode.
                    getDialogManager().showConfirmDialog("提示", new SpannableString("开启离开模式后，房主会固定显示在房主位，确认开启吗？"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            getDialogManager().showWaitingDialog(RoomSettingActivity.this, "请稍后...");
                            downMicAndKick();
                        }

                    });
                } else {
                    getDialogManager().showWaitingDialog(this, "请稍后...");
                    // Turning off first downs the boss seat in the gift-value helper when gift
                    // values are shown, then asks the presenter to close leave mode for the room's
                    // uid.
                    if (AvRoomDataManager.get().isShowGiftValue()) {
                        GiftValueMrg.get().requestDownMic(AvRoomDataManager.POSITION_BOSS_MIC, String.valueOf(AuthModel.get().getCurrentUid()));
                    }
                    getMvpPresenter().closeLeaveMode(currentRoomInfo.getUid());
                }
                break;
            case R.id.switch_screen: {//房间开屏 ，关屏
                final RoomInfo room = AvRoomDataManager.get().mCurrentRoomInfo;
                if (room == null)
                    return;
                getDialogManager().showWaitingDialog(this, "请稍后...");
                // Sends the inverted screen flag, then forwards the returned room to the IM layer.
                // The result is handled on the main thread and the chain is tied to the activity
                // lifecycle.
                AvRoomModel.get().closeScreen(room.getRoomId(), !room.isCloseScreen())
                        .compose(bindToLifecycle())
                        .flatMap(roomInfo -> IMNetEaseManager.get().closeOpenScreen(roomInfo.getRoomId(), roomInfo))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Object>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Object o) {
                                // The local flag is toggled only after both steps succeed. The
                                // same room object is the shared one, so other readers see the
                                // change too. On error only the dialog is dismissed.
                                room.setCloseScreen(!room.isCloseScreen());
                                binding.settingsIconFive.setImageResource(!room.isCloseScreen() ?
                                        R.drawable.icon_room_set_lock_true : R.drawable.icon_room_set_lock_false);
                                getDialogManager().dismissDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                getDialogManager().dismissDialog();
                            }
                        });
            }
            break;
            case R.id.switch_gift:
                // A selected icon means gift effects are on. Turning them off asks for
                // confirmation and sends (needRefresh true, effect false), so the presenter
                // refreshes with the returned room. Turning them on sends at once with no refresh.
                if (binding.settingsIconOne.isSelected()) {
                    getDialogManager().showConfirmDialog("提示", new SpannableString("关闭后将看不到礼物特效，运作更加流畅，是否确认关闭礼物特效"), "确定", "取消", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            requestUpdateRoom(null, null, null, true, false);
                            StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(),
                                    StatisticsProtocol.Event.EVENT_ROOM_CLOSE_GIFT_EFFECTS_CLICK,
                                    "关闭礼物特效", null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    requestUpdateRoom(null, null, null, true, true);
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding and the EventBus registration come before the room check, so a missing room
        // still leaves the screen registered, and onDestroy's unregister still pairs with it.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_room_setting);
        initTitleBar(getString(R.string.room_setting));
        binding.setClickListener(this);
        EventBus.getDefault().register(this);
        roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            toast("房间信息为空");
            return;
        }
        initView();
        // Both calls dereference roomInfo, so they must stay after the null check.
        refreshPermitRoomView();
        // The fetched room arrives in onRoomSettingLoaded, which stores it in the shared manager
        // and redraws the switches.
        getMvpPresenter().fetchRoomDetail(roomInfo.getUid());
        roomBgLayout.setVisibility(View.GONE);
        // The admin-list entry is shown only when the current uid owns the room.
        if (!AvRoomDataManager.get().isRoomOwner(String.valueOf(AuthModel.get().getCurrentUid()))) {
            /*房间管理员*/
            managerLayout.setVisibility(View.GONE);
        } else {
            /*房主权限*/
            managerLayout.setVisibility(View.VISIBLE);
            if (AvRoomDataManager.get().isRoomOwner()) {
                roomBgLayout.setVisibility(View.GONE);
            }
        }
        // Item eight is hidden for CP and single rooms.
        if (AvRoomDataManager.get().isCpRoom()||AvRoomDataManager.get().isSingleRoom()) {
            binding.settingsItemEight.setVisibility(View.GONE);
        }
        // Item six is shown only to the owner of a single room.
        binding.settingsItemSix.setVisibility(AvRoomDataManager.get().isRoomOwner()&&AvRoomDataManager.get().isSingleRoom()?View.VISIBLE:View.GONE);
        // Feeds room events to onRoomEvent until the activity's lifecycle ends.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(roomEvent -> onRoomEvent(roomEvent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOutEvent(KickOutEvent kickOutEvent) {
        finish();
    }

    @Override
    public void onRoomTabListLoaded(List<RoomSettingTabInfo> tabInfos) {
        this.tabList = tabInfos;
        if (CollectionUtils.isEmpty(tabInfos)) {
            toast("房间标签为空");
            return;
        }
        labels = new ArrayList<>();
        for(RoomSettingTabInfo info : tabInfos) {
            labels.add(info.getName());
        }
        labelsView.setLabels((ArrayList<String>) labels);
        // Preselects the room's current tag when it is among the labels. indexOf picks the first
        // match if names repeat.
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getRoomTag()) && labels.contains(roomInfo.getRoomTag())) {
            labelsView.setSelects(labels.indexOf(roomInfo.getRoomTag()));
        }
    }

    @Override
    public void onRoomCoverUpdated(String error) {
        toast(error);
    }
}
