/*
 * Runs one chat session screen. It reads the session account, type and options from its arguments,
 * builds a message list panel and an input panel over a shared Container, and subscribes to
 * incoming messages and read receipts through the NIM SDK. Outgoing messages pass through
 * sendMessage, which applies a first-message rule for private chats, may turn text into robot
 * messages, attaches a push payload, and hands the result to the SDK and the list panel. A
 * MessageSizeEvent on the event bus sets the message count and decides whether the chat-limit
 * banner shows and the input is unlocked. Views exist after onCreateView and the panels after
 * onActivityCreated, and the later methods rely on that order.
 */
package com.dratavan.erban.ui.im.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import base.chat.config.ChatLimitConfig;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.InputPanel;
import com.netease.nim.uikit.business.session.module.input.NimAudioChatEvent;
import com.netease.nim.uikit.business.session.module.input.NimImageActionEvent;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.ColorClickableSpan;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.AccostHelper;
import com.dratavan.erban.ui.im.chat.MVHChatterBoxStart;
import com.dratavan.erban.ui.im.privatechat.PrivateChatLimitModel;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.PrivateChatLimitInfo;
import com.dratavan.xchat_android_core.im.chatterbox.ChatterBoxHelper;
import com.dratavan.xchat_android_core.im.chatterbox.HideInputEvent;
import com.dratavan.xchat_android_core.room.event.MessageSizeEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the ModuleProxy the panels call back into for sending, input expansion and long clicks,
 * and as the list panel's message filter.
 */
public class MessageFragment extends TFragment implements ModuleProxy, MessageListPanelEx.MessageFilter {
    /**
     * Peer account read from the "account" argument in parseIntent. It is also the chatterbox
     * session id, the robot lookup key and the account for limit lookups.
     */
    protected String sessionAccount;
    protected SessionTypeEnum sessionType;
    protected InputPanel inputPanel;
    protected MessageListPanelEx messageListPanel;
    protected AitManager aitManager;
    private View rootView;
    private SessionCustomization sessionCustomization;
    /**
     * Subscription for the greeting request started in parseIntent. It is disposed in onDestroy
     * along with the panels.
     */
    private Disposable chatterDisposable;
    /**
     * When true, the game button is hidden.
     */
    private boolean inRoom;

    private RxPermissions rxPermissions;

    private TextView chatLimitView;
    /**
     * Becomes true once the session has messages, for the unlimited account, or when the limit
     * lookup allows chat. While it is false, a first private message must be text.
     */
    private boolean chatAllowed;
    /**
     * Last size reported by MessageSizeEvent. Zero means no messages yet, which triggers the
     * first-message rules in sendMessage, and the value is also copied into the push payload.
     */
    private int messageCount;
    private int experLevel;
    private int privateChatLevelNo;

    public void setExperLevel(int experLevel) {
        this.experLevel = experLevel;
    }

    public void setPrivateChatLevelNo(int privateChatLevelNo) {
        this.privateChatLevelNo = privateChatLevelNo;
    }

    @SuppressLint("CheckResult")
   public Observable<Boolean> checkPermission(String... permissions) {
        return rxPermissions.request(permissions);
    }

    /**
     * Hook that lets subclasses veto a send. Here every message passes.
     */
    protected boolean canSendMessage(IMMessage message) {
        return true;
    }

    /**
     * Returns a fresh list, empty when no customization or actions were given, so the input panel
     * always gets a list.
     */
    protected List<BaseAction> getActionList() {
        List<BaseAction> actions = new ArrayList<>();
        if (sessionCustomization != null && sessionCustomization.actions != null) {
            actions.addAll(sessionCustomization.actions);
        }
        return actions;
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long clicks on messages are disabled while the input panel is recording audio.
        return !inputPanel.isRecording();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // parseIntent must run here, after onCreateView has set rootView, because it looks up
        // views on it and builds the panels over it.
        super.onActivityCreated(savedInstanceState);
        rxPermissions = new RxPermissions(this);
        parseIntent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // aitManager stays null when mentions are disabled in the UI kit options, hence the check.
        // Both panels always exist at this point.
        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        inputPanel.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true when the press was consumed, first by collapsing the input panel and then by
     * the list panel. False lets the host handle it.
     */
    public boolean onBackPressed() {
        if (inputPanel.collapse(true)) {
            return true;
        }

        if (messageListPanel.onBackPressed()) {
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.nim_msg_fragment, container, false);
        // Registered here and unregistered in onDestroyView, so the bus subscriptions last only as
        // long as the view that the handlers touch.
        EventBus.getDefault().register(this);
        initViews();
        return rootView;
    }

    @Override
    public List filterMessage(List msgs) {
        // Uses ModuleProxy's default filter. Incoming batches reach it through filterMessages.
        return ModuleProxy.super.filterMessage(msgs);
    }

    /**
     * ***************************** life cycle *******************************
     **/

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the SDK observers added in parseIntent and disposes the greeting request
        // alongside the panel teardown.
        messageListPanel.onDestroy();
        registerObservers(false);
        if (chatterDisposable != null) {
            chatterDisposable.dispose();
        }
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
        if (aitManager != null) {
            aitManager.reset();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideInput(HideInputEvent event) {
        // This check covers an event that arrives after the view exists but before parseIntent has
        // built the input panel.
        if (inputPanel != null) {
            inputPanel.hideInputMethod();
            inputPanel.collapse(true);
        }
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.onInputPanelExpand();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    /**
     * Empty hook, as is onInputPanelHeightChanged below.
     */
    public void onInputPanelStateChanged(int state) {
    }

    public void onInputPanelHeightChanged(int height) {
    }

    /**
     * Does nothing unless mentions are enabled, which leaves aitManager null. Every mention and
     * robot path in this class checks for that null. The session account is passed as the team id
     * only for team sessions when member mentions are on, and null otherwise. The manager and
     * input panel are then wired both ways.
     */
    private void initAitManager() {
        UIKitOptions options = NimUIKitImpl.getOptions();
        if (!options.aitEnable) {
            return;
        }
        aitManager = new AitManager(getContext(), options.aitTeamMember && sessionType == SessionTypeEnum.Team ?
                sessionAccount : null, options.aitIMRobot);
        inputPanel.addAitTextWatcher(aitManager);
        aitManager.setTextChangeListener(inputPanel);
    }

    private void initViews() {
        // Binds only views from the inflated layout. The panels are created later in parseIntent.
        chatLimitView = rootView.findViewById(R.id.tv_chat_limit);
        rootView.findViewById(R.id.iv_game).setOnClickListener(v -> onGameClick(v));
    }

    /**
     * Reads the arguments and sets up the session. If the panels already exist, they are reloaded
     * with the new Container instead of being created again.
     */
    private void parseIntent() {
        sessionAccount = getArguments().getString("account");
        // Chatterbox state is static, so it is reset and then bound to this session's account.
        ChatterBoxHelper.reset();
        ChatterBoxHelper.sessionId = sessionAccount;
        sessionType = (SessionTypeEnum) getArguments().getSerializable("type");
        inRoom = getArguments().getBoolean("inRoom", false);
        IMMessage anchor = (IMMessage) getArguments().getSerializable("anchor");
        sessionCustomization = (SessionCustomization) getArguments().getSerializable("customization");

        // The game button is hidden inside a room and for system accounts.
        if (inRoom || SystemUidUtil.isSysUid(sessionAccount)) {
            rootView.findViewById(R.id.iv_game).setVisibility(View.GONE);
        }
        // One Container, holding the activity, the session and this fragment as proxy, is shared
        // by both panels.
        Container container = new Container(getActivity(), sessionAccount, sessionType, this);
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, rootView, anchor, false, false);
        } else {
            messageListPanel.reload(container, anchor);
        }

        if (inputPanel == null) {
            inputPanel = new InputPanel(container, rootView, getActionList());
            inputPanel.setCustomization(sessionCustomization);
            // Starts with limit level false. onReloadInputPanel and onChatLimitLoaded later set it
            // from the chat permission.
            inputPanel.setLimitLevel(false);
        } else {
            inputPanel.reload(container, sessionCustomization);
        }

        // Must follow input panel creation, because the mention manager attaches a text watcher to
        // that panel.
        initAitManager();
        // 如果是机器人session，需要另外设置
        if (NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionAccount) != null) {
            inputPanel.switchRobotMode(true);
        } else {
            inputPanel.switchRobotMode(false);
        }

        // Registered only once both panels exist, because the observers push straight into
        // messageListPanel.
        registerObservers(true);

        if (sessionCustomization != null) {
            messageListPanel.setChattingBackground(sessionCustomization.backgroundUri, sessionCustomization.backgroundColor);
        }

        // A static flag that each opened session overwrites. When it is true, the initial tips are
        // sent.
        MVHChatterBoxStart.isFromHome = getArguments().getBoolean("chatter_box", false);
        if (MVHChatterBoxStart.isFromHome) {
            ChatterBoxHelper.sendInitTips(sessionAccount);
        }

        //如果从招呼过来
        if (getArguments().getBoolean("ACCOST", false)) {
            // A non-numeric account fails to parse and leaves uid at 0. An account of "abc"
            // therefore yields 0, and any uid that is not positive skips the greeting.
            long uid = 0;
            try {
                uid = Long.valueOf(sessionAccount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (uid > 0) {
                AccostHelper accostHelper = new AccostHelper(sessionAccount);
                if (accostHelper.isAccostEnabled()) {
                    // 打招呼
                    chatterDisposable = accostHelper
                            .requestAccostMessage(AuthModel.get().getCurrentUid(), uid)
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String text) throws Exception {
                                    // Null or empty text is dropped. Other text goes through
                                    // sendMessage, so the first-message rules apply to the
                                    // greeting too.
                                    if (!TextUtils.isEmpty(text)) {
                                        sendMessage(MessageBuilder.createTextMessage(container.account, container.sessionType, text));
                                    }
                                }
                            }, Throwable::printStackTrace);
                }
            }
        }
    }


    private boolean isRobotSession() {
        // Same robot lookup as in parseIntent, but repeated on each send.
        return NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(sessionAccount) != null;
    }

    /**
     * 游戏
     */
    private void onGameClick(View v) {
        // Only hides the keyboard and collapses the input panel.
        inputPanel.hideInputMethod();
        inputPanel.collapse(true);
    }

    /**
     * One method adds (true) or removes (false) the observers. Receipts are observed only when the
     * UI kit option is set, so that option must read the same at register and unregister for the
     * calls to match.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageObserver, register);
        if (NimUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(receiptObserver, register);
        }
    }

    Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Empty or null batches are ignored. Others are filtered, handed to the list panel,
            // and then marked as handled.
            if (messages != null && !messages.isEmpty()) {
                messageListPanel.onIncomingMessage(filterMessages(messages));
                refreshMessageList();
            }
        }
    };

    /**
     * Only calls the panel's onIncomingHandled. reloadMessages is the method that calls the
     * panel's refreshMessageList.
     */
    public void refreshMessageList() {
        messageListPanel.onIncomingHandled();
    }

    @Override
    public List<IMMessage> filterMessages(List<IMMessage> messages) {
        return filterMessage(messages);
    }

    private Observer<List<MessageReceipt>> receiptObserver = new Observer<List<MessageReceipt>>() {
        @Override
        public void onEvent(List<MessageReceipt> messageReceipts) {
            // Ignores the receipt contents and just asks the list panel to re-read receipts.
            onReceiptChanged();
        }
    };

    public void onReceiptChanged() {
        messageListPanel.receiptReceived();
    }

    public void reloadMessages() {
        messageListPanel.refreshMessageList();
    }

    /**
     * Acts only on failure code 7101, and other codes are left as the SDK reported them. For 7101
     * the message is marked successful and written back, the list is refreshed, and a local tip
     * with the black_list_send_tip text is saved without counting as unread.
     */
    private void handleSendFailure(int code, IMMessage resultIM) {
        //如果被拉黑添加本地提示信息
        if (code == 7101) {
            resultIM.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(resultIM);
            messageListPanel.refreshMessageList();
            //添加tip
            IMMessage tip = MessageBuilder.createTipMessage(resultIM.getSessionId(), resultIM.getSessionType());
            tip.setContent(BasicConfig.INSTANCE.getAppContext().getString(R.string.black_list_send_tip));
            tip.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false; // 不计入未读
            tip.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
        }
    }

    /**
     * Replaces the customization and reloads the input panel with a new Container and the new
     * actions. customizationInfo must be non-null, because its actions are read.
     */
    public void updateCustomization(SessionCustomization customizationInfo) {
        this.sessionCustomization = customizationInfo;
        Container container = new Container(getActivity(), sessionAccount, sessionType, this);
        inputPanel.reload(container, sessionCustomization);
        inputPanel.reloadActions(customizationInfo.actions);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the chatting account tells the SDK the session is no longer in view. onResume
        // sets it again.
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE,
                SessionTypeEnum.None);
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        messageListPanel.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionAccount, sessionType);
        // Volume keys control the voice call stream while this screen is resumed.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        if (!canSendMessage(message)) {
            return false;
        }
        //发送首条消息
        if (sessionType == SessionTypeEnum.P2P && messageCount == 0 && message.getMsgType() != MsgTypeEnum.text && !chatAllowed) {
            ToastUtils.show("首条消息仅支持文字消息哦~");
            return false;
        }
        // The first-message rules are a private chat's (a team's first message is sent as any other).
        // A first text message never goes through the SDK send path below. It is handed to
        // PrivateChatLimitModel and reported as sent (true) even before that request finishes.
        // Errors only surface as a toast.
        if (sessionType == SessionTypeEnum.P2P && messageCount == 0 && message.getMsgType() == MsgTypeEnum.text) {
            PrivateChatLimitModel.getInstance().sendLimitedMessage(sessionAccount, message.getContent())
                    .doOnError(throwable -> ToastUtils.show(throwable.getMessage())).subscribe(result -> { }, throwable -> { });
            return true;
        }

        // Mention push options are set on the caller's message before any robot conversion builds
        // a new one from it.
        applyAitPushOption(message);

        final IMMessage outgoingIm = convertToRobotMessage(message);

        // Payload layout: skiptype 4, data holding the sender uid and content, the vivoField and
        // hwField entries, and msgCount and isChat as they stand at send time.
        Map<String, Object> pushMap = new HashMap<>();
        pushMap.put("skiptype", 4);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("uid", outgoingIm.getFromAccount()).putOpt("content", outgoingIm.getContent());
            pushMap.put("data", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, Object> vivoPush = buildVivoField();
        JSONObject hwPush = buildHuaweiField(outgoingIm);
        pushMap.put("vivoField", vivoPush);
        pushMap.put("hwField", hwPush);
        pushMap.put("msgCount", messageCount);
        pushMap.put("isChat", chatAllowed);
        outgoingIm.setPushPayload(pushMap);
        // Runs after setPushPayload, so a non-null payload from the custom push provider replaces
        // the whole map built above. A non-empty provider push content is also set on the message.
        applyPushContent(outgoingIm);
        // The second argument, false, sends this as a new message rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(outgoingIm, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_PRIVATECHAT_CAHT, "私聊_聊文字或图片");
                    }

                    @Override
                    public void onFailed(int code) {
                        handleSendFailure(code, outgoingIm);
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
        // The list panel shows the message at once, without waiting for the SDK callback.
        messageListPanel.onMsgSend(outgoingIm);

        // reset
        if (aitManager != null) {
            // Clears mention state so the next message does not carry earlier mentions.
            aitManager.reset();
        }
        return true;
    }

    /**
     * Fixed map holding classification 1, stored under vivoField in the push payload.
     */
    private Map<String, Object> buildVivoField() {
        Map<String, Object> map = new HashMap<>();
        map.put("classification", 1);
        return map;
    }

    private void applyPushContent(IMMessage outgoingIm) {
        CustomPushContentProvider pushCallback = NimUIKitImpl.getCustomPushContentProvider();
        if (pushCallback != null) {
            String pushContent = pushCallback.getPushContent(outgoingIm);
            Map<String, Object> pushPayload = pushCallback.getPushPayload(outgoingIm);
            if (!TextUtils.isEmpty(pushContent)) {
                outgoingIm.setPushContent(pushContent);
            }

            if (pushPayload != null) {
                outgoingIm.setPushPayload(pushPayload);
            }
        }
    }

    /**
     * Only team sessions with at least one mentioned member get a forced push to those members,
     * with the message text as push content. Other messages are left unchanged.
     */
    private void applyAitPushOption(IMMessage message) {
        if (aitManager == null)
            return;
        if (sessionType == SessionTypeEnum.Team) {
            /**
             * 群消息设置@成员推送
             */
            List<String> aitPushAccounts = aitManager.getAitTeamMember();
            if (aitPushAccounts != null && !aitPushAccounts.isEmpty()) {
                MemberPushOption memberPushOption = new MemberPushOption();
                memberPushOption.setForcePush(true);
                memberPushOption.setForcePushContent(message.getContent());
                memberPushOption.setForcePushList(aitPushAccounts);
                message.setMemberPushOption(memberPushOption);
            }
        }
    }

    /**
     * Returns either a new robot message or the input unchanged. In a robot session, text becomes
     * a robot message addressed to the session account, and empty content becomes a single space.
     * In other sessions it converts only when a robot was mentioned: the full text stays as
     * content, and the text with the robot mention removed becomes the body, again a single space
     * if nothing is left. With no mention manager, for messages already of robot type, and for
     * non-text in a robot session, nothing changes.
     */
    private IMMessage convertToRobotMessage(IMMessage message) {
        if (aitManager == null) {
            return message;
        }

        if (message.getMsgType() == MsgTypeEnum.robot) {
            return message;
        }

        if (isRobotSession()) {
            if (message.getMsgType() == MsgTypeEnum.text && message.getContent() != null) {
                // convert 机器人消息
                String content = message.getContent().equals("") ? " " : message.getContent();
                String robotAccount = message.getSessionId();
                String body = content;
                return MessageBuilder.createRobotMessage(message.getSessionId(),
                        message.getSessionType(),
                        robotAccount,
                        content,
                        "01", body, null, null);
            }
        } else {
            // common session
            String robotAccount = aitManager.getAitRobot();
            if (TextUtils.isEmpty(robotAccount)) {
                return message;
            }

            String body = message.getContent();
            String text = aitManager.removeRobotAitString(body, robotAccount);
            if (text.equals("")) {
                text = " ";
            }

            return MessageBuilder.createRobotMessage(message.getSessionId(),
                    message.getSessionType(),
                    robotAccount,
                    body,
                    "01", text, null, null);
        }

        return message;
    }

    /**
     * Builds a view intent with a deep-link URI carrying this session's account and type, skiptype
     * 4 and the sender uid. It serialises the intent with toUri(URI_INTENT_SCHEME) and wraps it as
     * click_action holding type 1 and that intent. A JSONException leaves the objects partly
     * filled instead of failing the send.
     */
    private JSONObject buildHuaweiField(IMMessage message) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String uriString = String.format("pushscheme://com.huawei.codelabpush/deeplink?sessionID=%s&sessionType=%s",
                sessionAccount, sessionType);
        intent.putExtra("skiptype", 4);
        intent.putExtra("uid", message.getFromAccount());
        intent.setData(Uri.parse(uriString));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentUri = intent.toUri(Intent.URI_INTENT_SCHEME);
        JSONObject hwMsgJson = new JSONObject();
        JSONObject hwClickActionExtJson = new JSONObject();
        try {
            hwMsgJson.putOpt("type", 1).putOpt("intent", intentUri);
            hwClickActionExtJson.putOpt("click_action", hwMsgJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hwClickActionExtJson;
    }

    /**
     * ****************************** 事件 ***********************************
     */
    private void handleAudioPermission(NimAudioChatEvent event, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            event.getSuccess()
                    .accept(aBoolean);
        } else {
            ToastUtils.show(getString(R.string.ask_again));
        }
    }

    private void handleImagePermission(NimImageActionEvent event, Boolean aBoolean) throws Exception {
        if (aBoolean) {
            event.getSuccess().accept(aBoolean);
        } else {
            ToastUtils.show(getString(R.string.ask_again));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onNimAudioChatEvent(NimAudioChatEvent event) {
        // Storage and microphone are requested together, and the handler gets one combined flag.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> handleAudioPermission(event, aBoolean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onNimImageActionEvent(NimImageActionEvent event) {
        // Storage and camera are requested together for image actions.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)

                .subscribe(aBoolean -> handleImagePermission(event, aBoolean));
    }

    @Override
    public void onItemFooterClick(IMMessage message) {
        if (aitManager == null)
            return;
        if (messageListPanel.isSessionMode()) {
            RobotAttachment robot = (RobotAttachment) message.getAttachment();
            UserInfo info = NimUIKitImpl.getRobotInfoProvider().getRobotByAccount(robot.getFromRobotAccount());
            aitManager.insertAitRobot(info.getAccount(), info.getName(), inputPanel.getEditSelectionStart());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onReloadInputPanel(MessageSizeEvent event) {
        messageCount = event.getSize();
        // Before parseIntent builds the input panel, only messageCount is updated.
        if (inputPanel != null) {
            if (event.getSize() > 0 || Objects.equals(ChatLimitConfig.UNLIMITED_ACCOUNT, sessionAccount)) {
                chatLimitView.setVisibility(View.GONE);
                inputPanel.setLimitLevel(true);
                chatAllowed = true;
            } else {
                // The reply arrives asynchronously and may come after the fragment has left its
                // activity. onChatLimitLoaded then returns without touching the views.
                PrivateChatLimitModel.getInstance()
                        .fetchLimitInfo(sessionAccount)
                        .subscribe((limitInfo, throwable) -> onChatLimitLoaded(limitInfo, throwable));
            }

        }
    }


    /**
     * Returns early once the fragment has no context. On error, chatAllowed, the input and the
     * banner keep their earlier state. Otherwise chatAllowed comes from the server, the input is
     * locked or unlocked to match, and the banner text is built from R.string.text_chat_limit.
     */
    private void onChatLimitLoaded(PrivateChatLimitInfo limitInfo, Throwable throwable) throws Exception {
        if (getContext() == null) {
            return;
        }
        if (throwable != null) {
            throwable.printStackTrace();
        } else {
            chatAllowed = limitInfo.isChat();
            inputPanel.setLimitLevel(chatAllowed);

            // Example: wealth level 5 and charm level 3 give the pieces 财富等级≥5 and 魅力等级≥3, which
            // are then located in the formatted text so the spans can be placed.
            String wealth = "财富等级≥" + limitInfo.getWealthLevel();
            String charm = "魅力等级≥" + limitInfo.getCharmLevel();
            String text = getContext().getString(R.string.text_chat_limit, wealth, charm);
            SpannableString span = new SpannableString(text);
            // Both pieces must appear in the formatted text, because a -1 index would make setSpan
            // throw.
            int indexWealth = text.indexOf(wealth);
            int indexCharm = text.indexOf(charm);
            // Each piece gets a colour span and a clickable span that opens the user level page.
            // The transparent highlight hides the tap flash.
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)),
                    indexWealth, indexWealth + wealth.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ColorClickableSpan(ContextCompat.getColor(getContext(), R.color.appColor)) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    }
                    CommonWebViewActivity.start(getContext(), UriProvider.getUserLevelUrl());
                }
            }, indexWealth, indexWealth + wealth.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.appColor)),
                    indexCharm, indexCharm + charm.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ColorClickableSpan(ContextCompat.getColor(getContext(), R.color.appColor)) {
                @Override
                public void onClick(@NonNull View widget) {
                    if (widget instanceof TextView) {
                        ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                    }
                    CommonWebViewActivity.start(getContext(), UriProvider.getUserLevelUrl());
                }
            }, indexCharm, indexCharm + charm.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            chatLimitView.setText(span);
            chatLimitView.setHighlightColor(Color.TRANSPARENT);
            // Clickable spans only receive taps once a LinkMovementMethod is set on the view.
            chatLimitView.setMovementMethod(new LinkMovementMethod());
            chatLimitView.setVisibility(chatAllowed ? View.GONE : View.VISIBLE);

            // System accounts never show the banner, even when the server reports that chat is not
            // allowed.
            if (SystemUidUtil.isSysUid(sessionAccount)) {
                chatLimitView.setVisibility(View.GONE);
            }
        }
    }

}
