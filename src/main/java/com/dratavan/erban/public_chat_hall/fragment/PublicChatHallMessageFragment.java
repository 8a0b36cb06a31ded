/*
 * Runs the public chat hall screen, with a message list and an input panel built on one Container
 * for the hall's room id. Outgoing text goes through sendMessage, which may wrap it as an
 * @-friends message and, once the send succeeds, sends each @-ed account a private notice.
 * EventBus handlers feed the panels with incoming messages, @ contact changes, avatar taps,
 * countdown ticks and gift animations, and gift animations play one dialog at a time from a queue.
 * onCreate creates the disposable container and enters the hall, and the panels exist only after
 * onActivityCreated calls init, so the panel-using handlers depend on that order.
 */
package com.dratavan.erban.public_chat_hall.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.chatroom.ChatRoomSessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.ait.event.AitContactAddEvent;
import com.netease.nim.uikit.business.ait.event.AitContactDeleteEvent;
import com.netease.nim.uikit.business.chatroom.helper.ChatRoomHelper;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.antispam.AntiSpamEvent;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.chat.event.AitFriendsEvent;
import com.dratavan.erban.chat.event.MessageClickEvent;
import com.dratavan.erban.chat.helper.AitMessageTracker;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.gift.magic.MagicSendListener;
import com.dratavan.erban.public_chat_hall.module.PublicChatHallMessageListPanel;
import com.dratavan.erban.public_chat_hall.module.PublicChatHallInputPanel;
import com.dratavan.erban.public_chat_hall.widget.PublicChatHallGiftAnimationDialog;
import com.dratavan.erban.ui.login.BindPhoneActivity;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitFriendsInfo;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitMeInfo;
import com.dratavan.xchat_android_core.public_chat_hall.event.PublicChatHallMsgCountingDownEvent;
import com.dratavan.xchat_android_core.public_chat_hall.event.PublicChatHallMsgIncomingEvent;
import com.dratavan.xchat_android_core.public_chat_hall.event.PublicChatHallPlayGiftAnimationEvent;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicChatHallMessageFragment extends TFragment implements ModuleProxy {

    /**
     * Static, so every instance shares it; getActionList copies its actions when it is set.
     */
    private static ChatRoomSessionCustomization sessionCustomization;
    protected PublicChatHallMessageListPanel messageListPanel;
    protected View rootView;
    protected PublicChatHallInputPanel inputPanel;
    protected AitManager aitManager;
    private String roomId;
    /**
     * Kept parallel with aitNames: the name at index i belongs to the account at index i, and both
     * are trimmed together by index.
     */
    private List<String> aitAccounts = new ArrayList<>();
    private List<String> aitNames = new ArrayList<>();
    /**
     * Non-empty map is what makes sendMessage build an @-friends message and onSendMessageResult
     * send private notices; all three @ collections are cleared only after a successful send.
     */
    private Map<String, String> aitAccountMap = new Hashtable<>();
    private CompositeDisposable subscription;
    private PublicChatHallGiftAnimationDialog giftAnimationDialog;
    /**
     * The head is the animation currently on screen; it stays queued until its dialog is
     * dismissed, and only then is it polled.
     */
    private volatile LinkedList<PublicChatHallPlayGiftAnimationEvent> giftAnimationQueue = new LinkedList<>();

    public static PublicChatHallMessageFragment newInstance() {
        PublicChatHallMessageFragment fragment = new PublicChatHallMessageFragment();
        return fragment;
    }

    /**
     * Closes every input sub-panel and collapses the input before recording the game-panel tap.
     */
    private void onGameClick(View view) {
        inputPanel.hideAll();
        inputPanel.collapse(true);
        reportGameClick();
    }

    private void reportGameClick() {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.public_chat_game, "点击游戏选择面板");
    }

    /**
     * Builds the user card menu with a gift-send listener, then opens the card for the message's
     * sender, whose account is parsed as a long and throws NumberFormatException if it is not
     * numeric.
     */
    private void showUserInfoDialog(MessageClickEvent event, String account, Throwable throwable) throws Exception {
        List<GiftPanelWidget> menuItems = UserCardActions.buildPublicHallMenu(event.getContext(), Long.valueOf(event.getMessage().getFromAccount()), false, new MagicSendListener() {
            @Override
            @SuppressLint("CheckResult")
            public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> targetInfos, int giftNum, String comboId, boolean isFullMic,
                                           boolean isMagicGift, @Nullable List<List<Integer>> batchIds,
                                           GiftDialog.SendCallback sendCallback) {
                // A missing gift ends the click without calling sendCallback.
                if (giftInfo == null) {
                    return;
                }
                // Allowed gifts are sent only to the first target in targetInfos, so an empty list
                // throws here.
                if (GiftModel.get().canUseNobleGiftOrNot(giftInfo)) {
                    // The chain reports success to sendCallback once the server answers, then
                    // posts the gift message to the hall, and adds it to the local list only when
                    // that post also succeeds.
                    GiftModel.get().sendPersonalGiftInPublicChatHall(giftInfo.getGiftId(), targetInfos.get(0).getAccount(), giftNum, comboId, isFullMic)
                            .doOnError(throwable -> {
                                if (sendCallback != null) {
                                    sendCallback.onFailure();
                                }
                            })
                            .flatMap(chatRoomMessageBaseResponse -> {
                                if (sendCallback != null) {
                                    sendCallback.onSuccess();
                                }
                                return GiftToolbox.sendGiftPublicChatHallMessage(chatRoomMessageBaseResponse.getData());
                            })
                            .subscribe((success, throwable) -> {
                                if (throwable == null) {
                                    //添加到本地消息列表
                                    MessageListPanelHelper.getInstance().notifyAddMessage(success);
                                }
                            });

                } else {
                    //未开通贵族，检查自己的贵族等级，没有或者贵族等级比较低时候，弹窗提示用户开通贵族或者需要更高等级
                    UserInfo loginUserInfo = UserModel.get().getCacheLoginUserInfo();
                    // Stays 0 when there is no cached user or noble info, so the dialog is shown
                    // as for a user with no noble level.
                    int loginNobleLevel = 0;
                    if (loginUserInfo != null && loginUserInfo.getNobleInfo() != null) {
                        loginNobleLevel = loginUserInfo.getNobleInfo().getLevel();
                    }
                    // The dialog compares the user's level with the gift's required level and
                    // prompts to open or raise nobility.
                    OpenNobleDialog openNobleDialog = new OpenNobleDialog(getActivity(), loginNobleLevel, giftInfo.getLevel(), "送该礼物");
                    openNobleDialog.show();
                    sendCallback.onFailure();
                }
            }
        });
        // Static field, so it is set before the card opens and applies to any gift dialog opened
        // from here.
        GiftDialog.sourceTag = "公聊大厅";
        UserInfoDialog dialog = new UserInfoDialog(event.getContext(), Long.valueOf(event.getMessage().getFromAccount()), menuItems, false);
        dialog.show();
        /******************** 个人资料卡片-->主页 ********************/
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.data_dard_homepage_click, "资料卡片-主页");
    }

    /**
     * A new Container is made on every call; existing panels are reloaded with it rather than
     * rebuilt, so a second init keeps their views and state.
     */
    private void findViews() {
        Container container = new Container(getActivity(), roomId, SessionTypeEnum.ChatRoom, this);

        if (messageListPanel == null) {
            messageListPanel = new PublicChatHallMessageListPanel(container, rootView);
        } else {
            messageListPanel.reload(container);
        }
        if (inputPanel == null) {
            inputPanel = new PublicChatHallInputPanel(container, rootView, getActionList(),false);
        } else {
            inputPanel.reload(container, null);
        }
        /**** at *****/
        if (NimUIKitImpl.getOptions().aitEnable && NimUIKitImpl.getOptions().aitChatRoomRobot) {
            // Created once and reused across reloads; it is wired both ways so typing feeds @
            // detection and @ insertions update the input.
            if (aitManager == null) {
                aitManager = new AitManager(getContext(), null, true);
            }
            inputPanel.addAitTextWatcher(aitManager);
            aitManager.setTextChangeListener(inputPanel);
        }
        /******** game *********/
        rootView.findViewById(R.id.iv_game).setOnClickListener(v -> onGameClick(v));
    }

    /**
     * Runs on the main thread from sendMessage's subscription and handles both failure and success
     * of a hall send.
     */
    private void onSendMessageResult(ChatRoomMessage result, Throwable throwable) throws Exception {
        if (throwable != null) {
            String message = throwable.getMessage();
            // Only an error whose text contains this code gets the long mute toast; any other
            // error shows its own text, which can be null.
            if (message != null && message.contains("13004")) {
                // Remaining mute time is divided by 60 with integer division, so 150 gives 2 and
                // 59 gives 0.
                message = "你已被禁言，剩余" + PublicChatHallDataManager.get().mCurrentUserMember.getTempMuteDuration() / 60 + "分钟。66星球提醒您文明用语";
                ToastUtils.showLongToast(message);
            }
            else{
                ToastUtils.showToast(message);
            }
        } else {
            //@我的消息
            if (aitAccountMap.size() > 0) {
                //绑定消息的messgaeId
                AitMessageTracker.markAitSent();
                // Loops over aitAccounts, not the map, so every tracked account is notified even
                // if it was never confirmed in the map.
                for (String account : aitAccounts) {
                    AitMeAttachment attachment = new AitMeAttachment();
                    AitMeInfo info = new AitMeInfo();
                    UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                    info.setAtUid(String.valueOf(AuthModel.get().getCurrentUid()));
                    info.setAtName(userInfo != null ? userInfo.getNick() : "");
                    info.setRoomId(String.valueOf(PublicChatHallDataManager.get().getPublicChatHallId()));
                    info.setContent("我在交友大厅发现好玩的东西！@你了 快点过来看看~");
                    info.setRouterType(15);
                    attachment.setAitMeInfo(info);
                    CustomMessageConfig config = new CustomMessageConfig();
                    // A private custom message to the @-ed account with empty content; the details
                    // travel in the attachment.
                    IMMessage msg = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, "", attachment, config);
                    // The id is read from the built message and set on the info afterwards, so the
                    // attachment carries its own message's id.
                    info.setMessageId(msg.getUuid());
                    // The result is ignored; a failed notice is neither reported nor retried.
                    NIMClient.getService(MsgService.class)
                            .sendMessage(msg, false)
                            .setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable throwable) {
                                }
                            });
                }
            }

            // Reached only on success, so after a failure the @ lists still hold the last mentions
            // for the next send.
            aitAccounts.clear();
            aitNames.clear();
            aitAccountMap.clear();
        }
    }

    /**
     * Dismiss listener for each animation dialog: drops the finished head, then plays the new
     * head, which drives the queue until it is empty.
     */
    private void onGiftAnimationDismiss(DialogInterface dialog) {
        // 队列中移除播放的事件
        giftAnimationQueue.pollFirst();
        // 播放队列中的第一个
        PublicChatHallPlayGiftAnimationEvent event = giftAnimationQueue.peekFirst();
        if (event == null) {
            return;
        }

        // A head without receive info halts playback here and stays queued, so a later
        // handleGiftAnimation call decides what happens next.
        if (event.getGiftReceiveInfo() == null) {
            return;
        }

        // With the host gone the queue is emptied, so no dialog is opened on a dead activity.
        if (getActivity() == null || getActivity().isFinishing() || isDestroyed()) {
            giftAnimationQueue.clear();
            return;
        }

        showGiftAnimation();
    }

    /**
     * Always shows the queue head without removing it; removal happens only in
     * onGiftAnimationDismiss.
     */
    private void showGiftAnimation() {
        if (giftAnimationQueue.size() == 0) {
            return;
        }
        // A new dialog is made for each animation, and its dismiss listener chains to the next
        // one.
        giftAnimationDialog = new PublicChatHallGiftAnimationDialog(getContext(), giftAnimationQueue.peekFirst().getGiftReceiveInfo());
        giftAnimationDialog.setOnDismissListener(dialog -> onGiftAnimationDismiss(dialog));
        giftAnimationDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * sub class may override this method to provide the input panel actions
     * 子类重写该方法用来提供输入面板的操作列表
     *
     * @return 输入面板的操作列表
     */
    protected List<BaseAction> getActionList() {
        // Without a customization the input panel gets an empty action list.
        List<BaseAction> actions = new ArrayList<>();

        if (sessionCustomization != null) {
            actions.addAll(sessionCustomization.actions);
        }
        return actions;
    }

    /**
     * Blocks sending with a bind-phone prompt when the cached user has no bound phone; otherwise
     * sends, possibly as an @-friends message, adds it to the list at once and returns true. With
     * no cached user the check is skipped.
     */
    @Override
    public boolean sendMessage(IMMessage message) {

        UserInfo loginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (loginUserInfo != null && !loginUserInfo.isBindPhone()) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            String bindPhoneHint = getString(R.string.tips_need_to_bind_phone);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(bindPhoneHint);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor));
            // Colours the last five characters of the hint, so a 20-character hint colours indices
            // 15 to 19; a hint under five characters would make setSpan throw.
            spannableString.setSpan(blueSpan, bindPhoneHint.length() - 5, bindPhoneHint.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            confirmDialog.showOk(spannableString, getString(R.string.label_go_to_bind_phone), new ConfirmDialog.OkListener() {
                @Override
                public void onOk() {
                    BindPhoneActivity.start(getContext());
                }
            });

            // Returning false tells the input panel the message was not sent.
            return false;
        }

        // The cast assumes the input panel always builds chat room messages in this ChatRoom
        // container.
        ChatRoomMessage chatRoomMessage = (ChatRoomMessage) message;
        // With confirmed mentions, the typed text is replaced by a new custom message that carries
        // the text, room, and @ uids and names inside its attachment.
        if (aitAccountMap.size() > 0) {
            AitFriendsAttachment attachment = new AitFriendsAttachment();
            attachment.setFirst(CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL);
            attachment.setSecond(CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT);
            chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
            AitFriendsInfo info = new AitFriendsInfo();
            info.setRoomId(roomId);
            info.setAtUids(aitAccounts);
            info.setAtNames(aitNames);
            info.setContent(message.getContent());
            // The attachment records the uuid of the custom message just built, not of the
            // original text message.
            info.setMessageId(chatRoomMessage.getUuid());
            attachment.setAitFriendsInfo(info);
        }


        // Adds the sender's member type to the message's remote extension before it leaves.
        ChatRoomHelper.buildMemberTypeInRemoteExt(chatRoomMessage, roomId);

        // The subscription is kept in subscription so onDestroy disposes it and drops a late
        // result.
        subscription.add(PublicChatHallModel.get().sendChatRoomMessage(chatRoomMessage, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((result, throwable) -> onSendMessageResult(result, throwable)));
        // Shown locally before the server answers; a failure is reported only by toast.
        messageListPanel.onMsgSend(chatRoomMessage);
        // Resets the @ state in the input after each send attempt.
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }

    /**
     * Keeps the newest message visible when the input area grows.
     */
    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    /**
     * Long presses on messages are disabled while a voice recording is in progress.
     */
    @Override
    public boolean isLongClickEnabled() {
        return !inputPanel.isRecording();
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
        if (aitManager == null) {
            return;
        }
        // Assumes the footer belongs to a robot message; the robot is looked up by the
        // attachment's sender account and inserted as an @ at the cursor.
        RobotAttachment attachment = (RobotAttachment) message.getAttachment();
        com.netease.nimlib.sdk.uinfo.model.UserInfo robot = NimUIKit.getRobotInfoProvider().getRobotByAccount(attachment.getFromRobotAccount());
        aitManager.insertAitRobot(robot.getAccount(), robot.getName(), inputPanel.getEditSelectionStart());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAitAddCotact(AitContactAddEvent event) {
        String account = event.getAccount();
        if (account == null) {
            return;
        }
        // Only accounts already in aitAccounts get a map entry, with the name at the same index.
        int index = aitAccounts.indexOf(account);
        if (index != -1) {
            aitAccountMap.put(account, aitNames.get(index));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAitDeleteCotact(AitContactDeleteEvent event) {
        String account = event.getAccount();
        // Removing from the map first makes a null account still a harmless no-op on the lists.
        aitAccountMap.remove(account);
        if (account != null) {
            int index = aitAccounts.indexOf(account);
            if (index != -1) {
                aitAccounts.remove(index);
                aitNames.remove(index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAitFriends(AitFriendsEvent event) {
        for (int i = 0; i < event.getAccounts().size(); i++) {
            String account = event.getAccounts().get(i);
            String name = event.getNames().get(i);
            // Names already present in the input text and accounts already tracked are skipped, so
            // a repeated friend is not added twice; names and accounts are read at the same index
            // of the event.
            if (!inputPanel.containsAitName(name)) {
                if (!aitAccounts.contains(account)) {
                    aitAccounts.add(account);
                    aitNames.add(name);
                    aitManager.insertAitMember(account, name);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAvatarClick(MessageClickEvent event) {

        // Fetches the current member first and opens the user card in the callback.
        PublicChatHallModel.get().getCurrentUserMember()
                .subscribe((account, throwable) -> showUserInfoDialog(event, account, throwable));
    }

    /**
     * Every event is queued first; the checks below only decide whether playback starts now or the
     * current dialog is cut short.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGiftAnimation(PublicChatHallPlayGiftAnimationEvent event) {
        // 加入播放队列
        giftAnimationQueue.add(event);

        // With no dialog on screen, playback starts from the queue head, which may be an older
        // event still queued.
        if (giftAnimationDialog == null || !giftAnimationDialog.isShowing()) {
            showGiftAnimation();
            return;
        }

        // A head with receive info is still playing, so the new event waits its turn.
        if (giftAnimationQueue.peekFirst().getGiftReceiveInfo() != null) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing() || isDestroyed()) {
            return;
        }

        // Dismissing fires onGiftAnimationDismiss, which polls the head and plays the next event.
        giftAnimationDialog.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSendMessageButton(PublicChatHallMsgCountingDownEvent event) {
        inputPanel.updateSendButton();
    }

    /**
     * Sets the room id and builds or reloads the panels; called with the hall id from
     * onActivityCreated.
     */
    public void init(String roomId) {
        this.roomId = roomId;
        findViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(String.valueOf(PublicChatHallDataManager.get().getPublicChatHallId()));
        // The check avoids a double registration when onCreate's registration is still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        // Called without a null check, so it relies on init having built the input panel.
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAntiSpamEvent(AntiSpamEvent event) {
        ToastUtils.showToast("发送失败，66星球提醒您文明用语~");
    }

    public boolean onBackPressed() {
        // A collapse that closes something consumes the back press; otherwise the list panel
        // decides, and false means neither panel handled it.
        if (inputPanel != null && inputPanel.collapse(true)) {
            return true;
        }

        return messageListPanel != null && messageListPanel.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the sends below, since the enter-hall subscription is added to it
        // at once.
        subscription = new CompositeDisposable();
        // Registered in onCreate and again when a view is recreated; unregistered in both onDestroyView and onDestroy.
        EventBus.getDefault().register(this);
        StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.EVENT_FRIENDSHIP_HALL_CLICK,
                "进入交友大厅", null);
        //预加载礼物数据
        GiftModel.get().refreshGiftList(InitialModel.get().getPublicChatHallUid()).subscribe();
        // The hall's chat room, whose messages then come in as PublicChatHallMsgIncomingEvent; a
        // failed entry shows when the user sends.
        subscription.add(PublicChatHallModel.get().enterHall().subscribe((member, throwable) -> { }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_public_chat_hall_message, container, false);
        return rootView;
    }

    /**
     * Releases the list panel, @ state and subscriptions, then empties the queue before dismissing
     * any open dialog so the dismiss listener finds nothing left to play.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
        if(subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        giftAnimationQueue.clear();
        if (giftAnimationDialog != null && giftAnimationDialog.isShowing()) {
            giftAnimationDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {

        // Hides input sub-panels before the view is torn down.
        if (inputPanel != null) {
            inputPanel.hideAll();
        }
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIncomingMsg(PublicChatHallMsgIncomingEvent event) {
        // Wraps the single incoming message in a list because the list panel accepts batches.
        List<ChatRoomMessage> messages = new ArrayList<>();
        messages.add(event.getChatRoomMessage());

        messageListPanel.onIncomingMessage(messages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        inputPanel.updateUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (inputPanel != null) {
            inputPanel.onPause();
        }
        if (messageListPanel != null) {
            messageListPanel.onPause();
        }
        // Tells the SDK no session is on screen while paused.
        NIMSDK.getMsgService().setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (messageListPanel != null) {
            messageListPanel.onResume();
        }
        // Marks the hall's chat room as the session on screen, using the same hall id passed to
        // init.
        NIMSDK.getMsgService().setChattingAccount(String.valueOf(PublicChatHallDataManager.get().getPublicChatHallId()), SessionTypeEnum.ChatRoom);
    }

}
