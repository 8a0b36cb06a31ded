/*
 * Runs the team chat screen for a mini-world group: it hosts a NimTeamMessageFragment built in
 * createMessageFragment and wraps it with a topic bar, owner-only controls and a user card opened
 * from avatar taps. onCreate registers the EventBus subscriber, the avatar listener, three NIM
 * observers and a RoomEventBus subscription. It then loads the team from the NIM provider and asks
 * MiniWorldPresenter2 for the chat info. The presenter reports back through the MiniWorldChatView
 * callbacks, and room events lead through handleRoomInfo, an optional rename and enterRoom into
 * AVRoomActivity. Listeners are released in releaseListeners, which the back key, the back button
 * and onDestroy can each call.
 */
package com.dratavan.erban.miniworld.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.AvatarClickListener;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.event.ActiveEvent;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.widget.EditRoomTitleDialog;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.gift.magic.MagicSendListener;
import com.dratavan.erban.miniworld.presenter.MiniWorldPresenter2;
import com.dratavan.erban.team.view.NimTeamMessageFragment;
import com.dratavan.erban.miniworld.view.MiniWorldChatView;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.avtivity.BaseMessageActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.dialog.OpenNobleDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.toolbox.GiftToolbox;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.miniworld.bean.MWChatInfo;
import com.dratavan.xchat_android_core.miniworld.bean.OpenAudioPartyAttachment;
import com.dratavan.xchat_android_core.miniworld.event.MWChatTopicEvent;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldHelper;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MiniWorldChatView so the presenter created in onCreate can push chat info, errors and
 * room events back here; several of these callbacks and the AudioPartyListener methods have empty
 * bodies.
 */
public class MWTeamRoomMessageAct extends BaseMessageActivity implements MiniWorldChatView, AudioPartyDialog.AudioPartyListener {
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.root_view)
    View rootView;
    @BindView(R.id.invalid_team_tip)
    View invalidTeamTipView;
    @BindView(R.id.invalid_team_text)
    TextView invalidTeamTipText;
    @BindView(R.id.tv_mini_world_group_theme_edit)
    TextView tvThemeEdit;
    @BindView(R.id.vs_start_mw_team_tips)
    ViewStub vsStartTips;
    @BindView(R.id.tv_mini_world_group_theme)
    TextView tvTheme;

    private Unbinder unbinder;
    private String account;
    /**
     * Always this activity, set in onCreate; the user card, gift dialogs and title editor are
     * built with it.
     */
    private Context context;
    private NimTeamMessageFragment teamMessageFragment;
    /**
     * Last value passed to setTitle, normally the team name from updateTeamInfo; the settings
     * click uses it as the starting text of the title editor.
     */
    private CharSequence title;
    private MiniWorldPresenter2 presenter;

    /**
     * Null until the presenter calls showChatInfo; the report calls, the settings click and the
     * theme edit click all do nothing while it is null.
     */
    private MWChatInfo chatInfo;
    /**
     * Recorded by handleRoomInfo from the room the presenter returns, and read later by
     * onChatTitleUpdated to build the audio-party message.
     */
    private long roomId, roomOwnerUid;

    /**
     * Registered for the inherited sessionAccount in onCreate and cleared in releaseListeners; an
     * avatar tap opens a user card whose menu can send a gift to that user.
     */
    private AvatarClickListener avatarClickListener = new AvatarClickListener() {
        @Override
        public void avatarClick(String account) {
            if (TextUtils.isEmpty(account)) {
                return;
            }
            // The account string is parsed as a numeric uid here and for the UserInfoDialog; a
            // non-numeric account makes Long.valueOf throw.
            List<GiftPanelWidget> menus = UserCardActions.buildPrivateUserMenu(context, Long.valueOf(account), false, new MagicSendListener() {
                @SuppressLint("CheckResult")
                @Override
                public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> uids, int goldPrice, String comboId, boolean isComboSend, boolean isDrawGift, @Nullable List<List<Integer>> magicGrads, GiftDialog.SendCallback callback) {
                    if (giftInfo == null)
                        return;
                    // Reports with code 2 against the current world before the gift is sent, but
                    // only once chat info has loaded.
                    if (chatInfo != null) {
                        MiniWorldHelper.report(chatInfo.getWorldId(), 2);
                    }
                    // A gift that the user's noble level does not allow is not sent; instead the
                    // noble dialog compares the user's noble level (0 without noble info) with the
                    // gift's level, and the callback is told it failed.
                    boolean canSendGift = GiftModel.get().canUseNobleGiftOrNot(giftInfo);
                    if (canSendGift) {
                        // Sends to the first selected member only, wraps the server result in a
                        // team gift message, appends that message to the open list and then
                        // reports success; doOnError reports failure before the error reaches
                        // subscribe, which only prints it.
                        GiftModel.get()
                                .sendTeamGift(giftInfo.getGiftId(), uids.get(0).getAccount(), goldPrice, comboId, isComboSend, sessionAccount)
                                .doOnError(throwable -> {
                                            if (callback != null) {
                                                callback.onFailure();
                                            }
                                        }
                                )
                                .flatMap(result -> {
                                    return GiftToolbox.sendGiftTeamMessage(sessionAccount, result.getData());
                                })
                                .subscribe(imMessage -> {
                                    MessageListPanelHelper.getInstance().notifyAddMessage(imMessage);
                                    if (callback != null) {
                                        callback.onSuccess();
                                    }
                                }, Throwable::printStackTrace);
                    } else {
                        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
                        int level;
                        if (userInfo != null && userInfo.getNobleInfo() != null) {
                            level = userInfo.getNobleInfo().getLevel();
                        } else {
                            level = 0;
                        }

                        new OpenNobleDialog(context, level, giftInfo.getLevel(), "送该礼物").show();
                        callback.onFailure();
                    }
                }
            });
            // GiftDialog.sourceTag is static, so this value stays set for any later gift dialog
            // until other code overwrites it.
            GiftDialog.sourceTag = "话题群聊";
            UserInfoDialog userInfoDialog = new UserInfoDialog(context, Long.valueOf(account), menus, false);
            userInfoDialog.show();
        }
    };

    /**
     * Passes the team id as the "account" extra that onCreate reads, together with the common team
     * session customization; with CLEAR_TOP and SINGLE_TOP, an instance already in the task is
     * reused rather than stacked again.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("account", id);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.setClass(context, MWTeamRoomMessageAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onPartyCountChanged(int count) {

    }

    /**
     * EventBus subscriber on the main thread; each ActiveEvent reports code 1 for the current
     * world and is ignored until chat info has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activeReport(ActiveEvent activeEvent) {
        if (chatInfo != null) {
            MiniWorldHelper.report(chatInfo.getWorldId(), 1);
        }
    }

    @Override
    public void showChatInfo(MWChatInfo info) {
        // Stores the chat for the other handlers; the topic edit button and settings icon show
        // only when the chat's uid is the logged-in uid, so only that user can rename the chat or
        // edit its topic.
        chatInfo = info;
        tvTheme.setText(chatInfo.getTopic() + "");
        boolean show = chatInfo.getUid() == AuthModel.get().getCurrentUid();
        tvThemeEdit.setVisibility(show ? View.VISIBLE : View.GONE);
        ivSetting.setVisibility(show ? View.VISIBLE : View.GONE);
        MiniWorldHelper.getReportMap(chatInfo.getWorldId());
    }

    /**
     * Clears the topic and hides both owner controls, so nothing can be edited while there is no
     * chat.
     */
    @Override
    public void showChatEmpty() {
        tvTheme.setText("");
        tvThemeEdit.setVisibility(View.GONE);
        ivSetting.setVisibility(View.GONE);
    }

    @Override
    public void hideChatLoading() {

    }

    @Override
    public void showChatMessage(String drawMessage) {

    }

    /**
     * After a title change, toasts any text returned and then posts an audio-party card for the
     * room stored by handleRoomInfo, with the owner flag true only when the chat's creator owns
     * that room.
     */
    @Override
    public void onChatTitleUpdated(String title) {
        if (!TextUtils.isEmpty(title)) {
            toast(title + "");
        }
        sendAudioPartyMessage(roomId, roomOwnerUid, chatInfo.getUid() == roomOwnerUid, chatInfo.getWorldId());
    }

    @Override
    public void showChatError(String message) {
        toast(message);
    }

    /**
     * Any open dialog, including the progress dialog from event 2, is dismissed first. Events 1
     * and 4 carry a RoomInfo into handleRoomInfo, event 2 asks the presenter to create a room of
     * the same type, event 3 toasts a String, and other values are ignored. datas[0] is cast
     * without checks, so the caller must send the matching type.
     */
    @Override
    public void showChatEvent(int event, Object... datas) {
        getDialogManager().dismissDialog();
        if (presenter == null)
            return;

        if (event == 1) {
            RoomInfo roomInfo = (RoomInfo) datas[0];
            handleRoomInfo(roomInfo);
        } else if (event == 2) {
            RoomInfo roomInfo = (RoomInfo) datas[0];
            getDialogManager().showProgressDialog(this, "请稍后...");
            presenter.createRoom(roomInfo.getType());
        } else if (event == 3) {
            String error = (String) datas[0];
            toast(error);
        } else if (event == 4) {
            RoomInfo roomInfo = (RoomInfo) datas[0];
            handleRoomInfo(roomInfo);
        }
    }

    /**
     * Builds a custom team message addressed to the chat's tid and sends it through the fragment's
     * input panel; teamMessageFragment and chatInfo must both be set before this is called.
     */
    private void sendAudioPartyMessage(long roomId, long roomUid, boolean isShowJoin, long worldId) {
        OpenAudioPartyAttachment openAudioPartyAttachment = new OpenAudioPartyAttachment();
        openAudioPartyAttachment.setRoomUid(roomUid);
        openAudioPartyAttachment.setOwnerFlag(isShowJoin);
        openAudioPartyAttachment.setWorldId(worldId);
        IMMessage message = MessageBuilder.createCustomMessage(chatInfo.getTid(), SessionTypeEnum.Team, openAudioPartyAttachment);
        teamMessageFragment.getInputPanel().sendCustomMessage(message);
    }

    /**
     * Reports the entry against the current world and then opens the room by its owner uid, not
     * its room id.
     */
    private void enterRoom(long uid) {
        getDialogManager().dismissDialog();
        presenter.reportEnterRoom(chatInfo.getWorldId(), uid);
        AVRoomActivity.startRoom(this, uid);
    }

    /**
     * Stores the room id and owner for onChatTitleUpdated. If the presenter's chat title is, for
     * example, "A" while the room is titled "B", the room is renamed before entry. If the chat
     * title is empty or already equals the room title, the room is entered directly.
     */
    private void handleRoomInfo(RoomInfo roomInfo) {
        roomId = roomInfo.getRoomId();
        roomOwnerUid = roomInfo.getUid();
        // Rename the room to the chat title first when they differ
        if (!TextUtils.isEmpty(presenter.getChatTitle()) &&
                !presenter.getChatTitle().equals(roomInfo.getTitle())) {
            RoomSettingModel roomSettingModel = new RoomSettingModel();
            // Every other room setting is passed back unchanged so that only the title changes.
            // bindToLifecycle drops the result once the activity ends. On failure the dialog is
            // dismissed and the room is not entered.
            roomSettingModel
                    .updateRoomInfo(presenter.getChatTitle(),
                            roomInfo.getRoomDesc(),
                            roomInfo.getIntroduction(),
                            roomInfo.roomPwd,
                            roomInfo.getRoomTypeLable(),
                            roomInfo.tagId,
                            AuthModel.get().getCurrentUid(),
                            AuthModel.get().getTicket(),
                            roomInfo.isHasAnimationEffect(),
                            roomInfo.getAudioQuality(),
                            roomInfo.getLimitType(),
                            roomInfo.isPureMode())
                    .compose(bindToLifecycle())
                    .subscribe(new BeanObserver<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo info) {
                            enterRoom(info.getUid());
                        }

                        @Override
                        public void onErrorMsg(String msg) {
                            getDialogManager().dismissDialog();
                        }
                    });
        } else {
            enterRoom(roomInfo.getUid());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Listeners are released here, on the back button and in onDestroy.
        releaseListeners();
    }

    /**
     * Applies a topic change only if it belongs to the world already loaded here; the tvTheme
     * check covers events that arrive after unbind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatTopic(MWChatTopicEvent event) {
        if (chatInfo != null && event.getWorldId() == chatInfo.getWorldId()) {
            if (tvTheme != null) {
                tvTheme.setText(event.getTopic() + "");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any other step, so activeReport and onChatTopic can receive events at
        // once; they stay inert until chatInfo arrives.
        EventBus.getDefault().register(this);
        context = this;
        // Created before the team load and chat load below, because presenter callbacks such as
        // showChatEvent depend on it.
        presenter = new MiniWorldPresenter2(this, this);
        account = getIntent().getStringExtra("account");
        NimUIKitImpl.setAvatarClickListener(sessionAccount, avatarClickListener);
        unbinder = ButterKnife.bind(this);
        registerObservers(true);
        // Team events are delivered on the main thread and disposed at DESTROY. A handleTeamEvent
        // that throws goes to an onError path this subscribe does not supply.
        RoomEventBus.get().toObservable(TeamEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> handleTeamEvent(v));

        loadTeamInfo();
        presenter.loadChatInfo(account);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseListeners();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Back releases the listeners before finishing. Settings opens the title editor with mode 3
     * and sends the new name to the presenter under the chat id. Topic edit opens the topic screen
     * only once both the team and the chat info are loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.tv_mini_world_group_theme_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                releaseListeners();
                finish();
                break;
            }
            case R.id.iv_setting: {
                if (chatInfo == null)
                    return;

                if (!ActivityUtil.isValidContext(context))
                    return;

                // Any exception from building or showing the editor is caught and printed, so the
                // click then does nothing.
                try {
                    EditRoomTitleDialog editRoomTitleDialog = new EditRoomTitleDialog(context, 3, title.toString());
                    editRoomTitleDialog.show();
                    editRoomTitleDialog.setTitleCallback(new EditRoomTitleDialog.TitleCallback() {
                        @Override
                        public void onGroupName(String title) {
                            presenter.updateChatTitle(chatInfo.getChatId(), title);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.tv_mini_world_group_theme_edit: {
                if (team != null) {
                    if (chatInfo == null)
                        return;
                    MiniWorldGroupThemeActivity.start(this, chatInfo.getChatId());
                }
                break;
            }
        }
    }

    /**
     * The NIM observers can fire while the activity is closing, so the refresh is skipped once it
     * is finishing or destroyed.
     */
    private void refreshMessageList() {
        if (!isFinishing() && !isDestroyed()) {
            teamMessageFragment.refreshMessageList();
        }
    }

    /**
     * Can run more than once on one exit path; it clears the avatar listener for this session and
     * unregisters all three observers.
     */
    private void releaseListeners() {
        NimUIKitImpl.setAvatarClickListener(sessionAccount, null);
        registerObservers(false);
    }

    /**
     * Operations 1 and 2 reload the team. Operation 3 finds the message with the event's uuid in
     * the fragment's list and removes it. Other operations are ignored.
     */
    private void handleTeamEvent(TeamEvent teamEvent) throws Exception {
        switch (teamEvent.getOperation()) {
            case 1:
            case 2:
                loadTeamInfo();
                break;
            case 3:
                MessageListPanelEx messagePanel = teamMessageFragment.getMessageListPanel();
                IMMessage message = messagePanel.findMessageByUuid(teamEvent.getMsgUuid());
                messagePanel.removeMessage(message);
        }
    }

    /**
     * onUpdateTeams applies the first team in the batch whose id matches the loaded team.
     * onRemoveTeam passes a matching removed team to updateTeamInfo, which shows the invalid-team
     * tip if the user is no longer a member.
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }
            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }
            if (MWTeamRoomMessageAct.this.team != null && team.getId().equals(MWTeamRoomMessageAct.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };
    /**
     * Does not call super; it keeps the title for the settings dialog and shows it in the custom
     * toolbar TextView, which may already be null after unbind.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Member updates refresh the message list; member removals are only logged.
     */
    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            Log.e("MiniWorldTeamMessage", "onRemoveTeamMember() called with: member = [" + member + "]");
        }

    };


    /**
     * Each of the four friend and blacklist changes triggers the same guarded refresh of the
     * message list.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {
            refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {
            refreshMessageList();
        }
    };

    /**
     * The same three observer instances are used to register or unregister, depending on the flag,
     * so these fields must not be replaced between the two calls.
     */
    private void registerObservers(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * Skips a null team and a closing activity, then hands the team to the fragment. The invalid
     * tip uses the Normal text for normal teams and the other text for every other type, and it is
     * shown only when the user is not a member.
     */
    private void updateTeamInfo(Team team) {
        if (team == null)
            return;

        if (isFinishing() || isDestroyed())
            return;

        this.team = team;
        teamMessageFragment.setTeam(this.team);
        myTeam = this.team != null && this.team.isMyTeam();
        setTitle(this.team == null ? sessionAccount : this.team.getName());
        if (invalidTeamTipText != null) {
            invalidTeamTipText.setText(this.team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        }
        if (invalidTeamTipView != null) {
            invalidTeamTipView.setVisibility(myTeam ? View.GONE : View.VISIBLE);
        }
    }

    private boolean myTeam = false;
    private Team team;

    /**
     * The cached team is used first; otherwise an async fetch reports to onTeamFetched, which
     * toasts on failure or on a null team.
     */
    private void loadTeamInfo() {
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionAccount);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionAccount, (success, team, msg) -> onTeamFetched(success, team, msg));
        }
    }

    private void onTeamFetched(boolean success, Team team, int msg) {
        if (success && team != null) {
            updateTeamInfo(team);
        } else {
            showTeamFetchError();
        }
    }

    private void showTeamFetchError() {
        toast("获取群组信息失败!");
    }

    private boolean enabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.act_mw_room_group_message;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void openAudioParty() {
    }

    /**
     * Reuses the intent extras that start() set and adds the Team session type with the text/audio
     * switch off; without extras the fragment gets null arguments. The field assigned here is the
     * one later used by sendAudioPartyMessage, refreshMessageList, handleTeamEvent and
     * updateTeamInfo.
     */
    @Override
    protected MessageFragment createMessageFragment() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            arguments.putSerializable("type",
                    SessionTypeEnum.Team);
            arguments.putBoolean("isTextAudioSwitchShow", false);
        }
        teamMessageFragment = new NimTeamMessageFragment();
        teamMessageFragment.setArguments(arguments);
        teamMessageFragment.setContainerId(R.id.message_fragment_container);
        // The user's experience level and the world group chat level from cached init info are
        // passed on only when their cached values exist.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null) {
            UserLevelVo userLevelVo = userInfo.getUserLevelVo();
            if (userLevelVo != null)
                teamMessageFragment.setUserExperLevel(userLevelVo.experLevelSeq);
        }
        InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        if (initInfo != null) {
            teamMessageFragment.setWorldGroupChatLevelNo(initInfo.getWorldGroupChatLevelNo());
        }
        return teamMessageFragment;
    }

}
