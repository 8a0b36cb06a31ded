/*
 * Shows a team chat inside a message fragment and keeps its title, invalid-team tip and input
 * actions in step with team, member, contact and family data. createMessageFragment builds the
 * fragment that every observer and updateTeamInfo writes to. onCreate registers NIM UIKit
 * observers, an RxBus TeamEvent stream, a chat room event stream and EventBus, and onDestroy
 * unregisters the observers and EventBus. Each onResume runs refreshTeamInfo. It takes the NIM
 * Team from the local provider, or fetches it from the server, and separately loads the app's
 * TeamInfo into TeamModel's cache, which openAitTeamMemberPage needs. Each onStart loads family
 * info to pick the input actions.
 */
package com.dratavan.tutu.room_chat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.event.room.chat.common.RootViewClickEvent;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.ait.event.AitContactActionEvent;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.team.view.NimTeamMessageFragment;
import com.dratavan.erban.team.view.TeamMemberListActivity;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.actions.FamilyGameAction;
import com.dratavan.erban.ui.im.actions.LuckyMoneyAction;
import com.dratavan.erban.ui.im.avtivity.BaseMessageActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.team.bean.TeamEvent;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群聊界面
 */
public class NimTeamRoomMessageActivity extends BaseMessageActivity {

    /**
     * Last team passed to updateTeamInfo; null until the first update, and the team observers
     * ignore events until then.
     */
    private Team currentTeam;
    /**
     * Created in onCreate; refreshTeamInfo uses it to load the app-side TeamInfo.
     */
    private TeamVM teamHelper;
    private NimTeamMessageFragment teamMessageFragment;

    /**
     * Shown whenever the current team's isMyTeam() is false; its text is chosen by the team type.
     */
    private View invalidTipView = null;
    private TextView invalidTeamText = null;

    /**
     * Target of the setTitle override; stays null until findViews runs.
     */
    private TextView toolbarTitle;

    /**
     * Receives NIM team changes for every team and passes on only the one whose id matches
     * currentTeam.
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {

        @Override
        public void onRemoveTeam(Team team) {
            if(team == null || currentTeam == null){
                return;
            }
            // A removed team that is the open one is applied through updateTeamInfo like any other
            // change.
            if (team.getId().equals(currentTeam.getId())) {
                updateTeamInfo(team);
            }
        }

        @Override
        public void onUpdateTeams(List<Team> teams) {
            if(currentTeam == null){
                return;
            }
            // Stops at the first team whose id matches; the other teams in the batch are ignored.
            for (Team t : teams) {
                if (t.getId().equals(currentTeam.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            // Member removal only logs; unlike member updates, it does not reload the list.
            Log.e("NimTeamMessageActivity", "onRemoveTeamMember() called with: member = [" + member + "]");
        }

        // Any member change reloads the whole message list. This relies on teamMessageFragment having
        // been set by createMessageFragment.
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            teamMessageFragment.reloadMessages();
        }
    };

    /**
     * Each of the four contact changes reloads the whole message list, whatever accounts are
     * passed.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            teamMessageFragment.reloadMessages();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            teamMessageFragment.reloadMessages();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            teamMessageFragment.reloadMessages();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            teamMessageFragment.reloadMessages();
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Posts RootViewClickEvent before finishing; RoomInviteFansActivity subscribes to it and also
     * finishes, so one tap outside closes both screens when both are alive.
     */
    private void onRootClick(View view) {
        EventBus.getDefault().post(new RootViewClickEvent());
        finish();
    }

    /**
     * Delivered on the main thread by the subscription in onCreate. Operations 1 and 2 re-run
     * refreshTeamInfo, operation 3 redraws only the row found by the event's message UUID, and any
     * other value is ignored.
     */
    private void onTeamEvent(TeamEvent event) throws Exception {
        switch (event.getOperation()){
            case 1:
            case 2:
                refreshTeamInfo();
                break;
            case 3:
                MessageListPanelEx listPanel = teamMessageFragment.getMessageListPanel();
                listPanel.refreshViewHolderByIndex(listPanel.getItemIndex(event.getMsgUuid()));
                break;
        }
    }

    /**
     * Reached only for chat room events whose getEvent() is 2, because of the filter in onCreate;
     * any such event closes this screen.
     */
    private void onRoomEvent(RoomEvent event) throws Exception {
        finish();
    }

    /**
     * Single's BiConsumer callback: on error info is null, so nothing is stored and the earlier
     * cache stays. On success the TeamInfo becomes the current one and is also cached under
     * sessionAccount, which openAitTeamMemberPage looks up.
     */
    private void onTeamInfoLoaded(TeamInfo info, Throwable throwable) throws Exception {
        if (info != null) {
            TeamModel.get().setCurrentTeamInfo(info);
            TeamModel.get().setTeamInfoCache(sessionAccount, info);
        }
    }

    /**
     * Used only when the server fetch in refreshTeamInfo fails or returns no team; the screen
     * cannot show a team, so it closes.
     */
    private void onTeamInfoFailed() {
        ToastUtils.showToast("获取群组信息失败!");
        finish();
    }



    @Override
    @SuppressLint("CheckResult")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are looked up before any observer is registered, so the callbacks that reach
        // updateTeamInfo and setTitle find them set.
        findViews();

        teamHelper = new TeamVM();

        registerObservers(true);

        // Bound until DESTROY and observed on the main thread, because onTeamEvent touches the
        // message list views.
        RoomEventBus.get().toObservable(TeamEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTeamEvent);

        // Ended by bindToLifecycle; only events with code 2 get through to onRoomEvent.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter(event -> event.getEvent() == 2)
                .subscribe(this::onRoomEvent);


        // Needed for the @Subscribe method openAitTeamMemberPage to receive AitContactActionEvent.
        EventBus.getDefault().register(this);
    }

    protected void findViews() {
        invalidTipView = findViewById(R.id.invalid_team_tip);
        invalidTeamText = (TextView) findViewById(R.id.invalid_team_text);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.root_view).setOnClickListener(view -> onRootClick(view));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_room_message;
    }

    /**
     * Left empty; the views are set up in findViews, which onCreate calls.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing false removes the same observer instances that were added in onCreate; the Rx
        // streams end through their lifecycle binding.
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * true registers and false unregisters the team, team member and contact observers with NIM
     * UIKit.
     */
    private void registerObservers(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the title and member count are re-read after returning from
        // another screen.
        refreshTeamInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadFamilyActions();
    }

    /**
     * 初始化扩展组件,初始化家族功能
     */
    private void loadFamilyActions() {
        // Without a family, updateCustomization is never called here and the fragment keeps its
        // earlier customization.
        if (FamilyModel.Instance().getMyFamily() == null) {
            return;
        }
        FamilyModel.Instance().loadFamilySimpleInfo(FamilyModel.Instance().getMyFamily().getFamilyId())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<FamilyInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(FamilyInfo familyInfo) {
                        // Money on gives image plus lucky money, with the game action added when
                        // games are also on; money off gives image only, whatever the game flag
                        // says. For example, money off and game on gives just ImageAction.
                        // Stickers are on in both cases.
                        if (familyInfo.isOpenMoney()) {
                            SessionCustomization customization = new SessionCustomization();
                            ArrayList<BaseAction> actions = new ArrayList<>();
                            actions.add(new ImageAction());
                            actions.add(new LuckyMoneyAction());

                            if (familyInfo.isOpenGame()) {
                                actions.add(new FamilyGameAction());
                            }
                            customization.actions = actions;
                            customization.withSticker = true;
                            teamMessageFragment.updateCustomization(customization);
                        } else {
                            SessionCustomization customization = new SessionCustomization();
                            ArrayList<BaseAction> actions = new ArrayList<>();
                            actions.add(new ImageAction());
                            customization.actions = actions;
                            customization.withSticker = true;
                            teamMessageFragment.updateCustomization(customization);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed family load only shows the error message; the actions are left
                        // as they were.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    private void refreshTeamInfo() {
        // Prefers the team already known to the local provider and falls back to a server fetch
        // only when it returns null.
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionAccount);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            // 如果暂无该群资料，从服务器拉取
            NimUIKit.getTeamProvider().fetchTeamById(sessionAccount, new SimpleCallback<Team>() {

                @Override
                public void onResult(boolean success, Team t, int code) {
                    if (success && t != null) {
                        updateTeamInfo(t);
                    } else {
                        onTeamInfoFailed();
                    }
                }
            });
        }

        // Runs whichever branch ran above; this TeamInfo feeds TeamModel, not the title or tip
        // views.
        teamHelper.getTeamInfo2(sessionAccount)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((info, throwable) -> onTeamInfoLoaded(info,throwable));
    }

    /**
     * The "account" extra carries the team id; all extras later become the fragment's arguments in
     * createMessageFragment.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent();
        intent.putExtra("account", teamId);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.setClass(context, NimTeamRoomMessageActivity.class);
        // SINGLE_TOP together with CLEAR_TOP reuses an instance already in the task and closes the
        // activities above it, instead of stacking a second chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAitTeamMemberPage(AitContactActionEvent event){
        String content = event.getContent();
        if (content != null && !Objects.equals(content, "")) {
            if(content.endsWith("@") && TeamModel.get().getTeamInfoCache(sessionAccount) != null){
                TeamMemberListActivity.start(this, sessionAccount, TeamModel.get().getTeamInfoCache(sessionAccount).getId(), 0);
            }
        }

    }

    // 更新群信息
    private void updateTeamInfo(final Team team) {
        // A null team is ignored, so currentTeam and the views keep their last values.
        if (team == null) {
            return;
        }
        currentTeam = team;
        teamMessageFragment.setTeam(currentTeam);
        // For example, a team named "Fans" with 12 members gets the title "Fans(12人)".
        setTitle(currentTeam == null ? sessionAccount : currentTeam.getName() + "(" + currentTeam.getMemberCount() + "人)");

        // Normal-type teams get their own invalid-team text; every other type shares the second
        // string.
        invalidTeamText.setText(currentTeam.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        invalidTipView.setVisibility(team.isMyTeam() ? View.GONE : View.VISIBLE);
    }

    /**
     * Routes titles to the toolbar TextView; a title set before findViews runs is dropped.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * Every observer uses teamMessageFragment, which is set only here. "type" is added to the
     * intent's own extras. When there are no extras, the fragment gets null arguments.
     */
    @Override
    protected MessageFragment createMessageFragment() {
        NimTeamMessageFragment fragment = new NimTeamMessageFragment();
        Bundle arguments = getIntent().getExtras();

        if (arguments != null) {
            arguments.putSerializable("type", SessionTypeEnum.Team);
        }
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);

        this.teamMessageFragment = fragment;
        // The level sequence goes to the input panel only when a logged-in user is cached and has
        // a level object.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null) {
            UserLevelVo levelVo = userInfo.getUserLevelVo();
            if (levelVo != null) {
                teamMessageFragment.onInputPanelStateChanged(levelVo.experLevelSeq);
            }
        }

        // Passes the private chat level number from the cached init info; when nothing is cached,
        // the call is skipped.
        InitInfo cacheInitInfo = InitialModel.get().getCacheInitInfo();
        if (cacheInitInfo != null) {
            teamMessageFragment.onInputPanelHeightChanged(cacheInitInfo.getPrivateChatLevelNo());
        }

        return fragment;
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }
}
