/*
 * Runs the chat screen for a hall team conversation identified by sessionAccount, hosting a
 * NimTeamMessageFragment created in createMessageFragment. Team data comes from the NimUIKit team
 * provider cache or, failing that, a server fetch, and feeds updateTeamInfo, which sets the title,
 * the invalid-team tip and the button visibility. A separate HTeamModel request stores HTeamInfo,
 * which the '@' handler needs before it opens the member picker. Team, member and contact
 * observers, a RoomEventBus TeamEvent stream and an EventBus subscription are set up in onCreate
 * and released in onDestroy. The observers and updateTeamInfo use teamMessageFragment directly, so
 * they rely on createMessageFragment having run first.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.ait.event.AitContactActionEvent;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.team.view.NimTeamManagementActivity;
import com.dratavan.erban.team.view.NimTeamMessageFragment;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.avtivity.BaseMessageActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.erban.hall.session.TeamSessionManager;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.team.bean.TeamEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HallTeamMessageActivity extends BaseMessageActivity {

    /**
     * Last team applied by updateTeamInfo; it stays null until the cached or fetched team arrives,
     * and the observers return early while it is null because there is no id to compare.
     */
    private Team team;

    /**
     * Found in findViews; shown only while the current team is not one the user belongs to.
     */
    private View invalidTeamTip;

    private TextView invalidTeamText;

    private ImageView ivTeamMemberList;

    /**
     * Assigned in createMessageFragment; every observer callback and updateTeamInfo call it
     * without a null check.
     */
    private NimTeamMessageFragment teamMessageFragment;

    /**
     * 群相关操作辅助类
     */
    private TeamVM teamHelper;

    /**
     * Filled by ButterKnife.bind in onCreate, which must run before initTeamTitleBar touches it.
     */
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    // 群信息变更监听
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }
            // Only the entry whose id matches the open team is applied, and the loop stops at the
            // first match.
            for (Team t : teams) {
                if (t.getId().equals(HallTeamMessageActivity.this.team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null || HallTeamMessageActivity.this.team == null) {
                return;
            }
            // The removed Team object itself is passed on, so the tip and button visibility follow
            // that object's isMyTeam state.
            if (team.getId().equals(HallTeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    // 群成员信息变更监听
    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> member) {
            // Any member update redraws the whole message list, whichever team or members it
            // concerns.
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            Log.e("NimTeamMessageActivity", "onRemoveTeamMember() called with: member = [" + member + "]");
        }
    };

    /**
     * Makes two independent requests. A cached Team is applied at once, and only a cache miss goes
     * to the server. HTeamInfo is requested on every call, bound to the activity lifecycle. Its
     * errors are only logged, so teamInfo keeps its old value, which is null after a first
     * failure.
     */
    private void loadTeamInfo() {
        // 请求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionAccount);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            // 如果群信息不存在，则向服务器请求
            NimUIKit.getTeamProvider().fetchTeamById(sessionAccount, (success, team, code) -> onFetchTeamResult(success, team, code));
        }

        HTeamModel.get().getDetailHTeamInfo(this.sessionAccount)
                .compose(bindToLifecycle()).subscribe(hTeamInfo -> {
                    setTeamInfo(hTeamInfo);
                }, throwable -> Log.e("HallTeamMessageActivity", "getDetailHTeamInfo error", throwable));
    }

    private HTeamInfo teamInfo;

    /**
     * Keeps the hall team detail that openAitTeamMemberPage passes to the member list page.
     */
    private void setTeamInfo(HTeamInfo teamInfo) throws Exception {
        this.teamInfo = teamInfo;
    }

    private void onFetchTeamResult(boolean success, Team team, int code) {
        // A failed fetch or a null team only shows a toast and leaves the current team unchanged.
        if (success && team != null) {
            updateTeamInfo(team);
        } else {
            showFetchTeamFailed();
        }
    }


    private void showFetchTeamFailed() {
        toast("获取群组信息失败!");
    }

    /**
     * A null team is ignored. Otherwise the team is stored and pushed to the fragment before the
     * views are updated. For a team named "A" with 12 members, the title becomes "A(12人)".
     */
    private void updateTeamInfo(final Team team) {
        if (team == null) {
            return;
        }

        this.team = team;
        teamMessageFragment.setTeam(this.team);
        setTitle(this.team == null ? sessionAccount : this.team.getName() + "(" + this.team.getMemberCount() + "人)");

        // Normal teams get their own invalid-team wording, and every other team type shares
        // team_invalid_tip.
        invalidTeamText.setText(this.team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        // For a team the user belongs to, the tip is hidden and the member list button is shown;
        // for any other team it is the reverse.
        invalidTeamTip.setVisibility(this.team.isMyTeam() ? View.GONE : View.VISIBLE);
        ivTeamMemberList.setVisibility(this.team.isMyTeam() ? View.VISIBLE : View.GONE);

        initTeamTitleBar(team);
    }


    private void initTeamTitleBar(final Team team) {
        initTitleBar(team.getName());
        // The click listener is set again on every update, which replaces the previous one.
        if (team.isMyTeam()) {
            ivSetting.setVisibility(View.VISIBLE);
            ivSetting.setOnClickListener(v -> openTeamInfo(v));
        } else {
            ivSetting.setVisibility(View.GONE);
        }
    }

    private void openTeamInfo(View view) {
        TeamInfoShowActivity.start(context, sessionAccount);
    }

    /**
     * Reads team.getId(), so it needs updateTeamInfo to have stored a team first.
     */
    private void openTeamManagement(View view) {
        NimTeamManagementActivity.start(HallTeamMessageActivity.this, team.getId());
    }

    public void bindListClick() {
        ivTeamMemberList.setOnClickListener(v -> openTeamManagement(v));
    }

    /**
     * Must run before loadTeamInfo, because updateTeamInfo writes to these views.
     */
    protected void findViews() {
        invalidTeamTip = findViewById(R.id.invalid_team_tip);
        invalidTeamText = ((TextView) findViewById(R.id.invalid_team_text));
        ivTeamMemberList = (ImageView) findViewById(R.id.iv_team_member_list);
    }

    /**
     * 注册群信息、群成员及联系人变更监听
     */
    private void registerObservers(boolean register) {
        // A flag of true adds and false removes; the same field instances reach both calls, so
        // onDestroy removes exactly what onCreate added.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    /**
     * Every friend or blacklist change redraws the whole message list.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {


        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            teamMessageFragment.refreshMessageList();
        }
    };


    public static void start(Context context, String id) {
        Intent intent = new Intent();
        intent.putExtra("account", id);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.setClass(context, HallTeamMessageActivity.class);
        // Together these flags reuse an existing instance of this screen in the task and drop the
        // activities above it, rather than stacking a second one.
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the toolbar title in step with the activity title.
        getToolBar().setTitle(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_team_message;
    }

    @Override
    protected void initViews() {
        ToolBarOptions options = new NimToolBarOptions();
        // A placeholder title that updateTeamInfo replaces once team data is known.
        options.titleString = "群聊";
        setToolBar(R.id.toolbar, options);
    }

    /**
     * ***************************** 生命周期 ********************************
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with exitSession in onDestroy.
        TeamSessionManager.getInstance().enterSession(sessionAccount);
        findViews();
        teamHelper = new TeamVM();
        bindListClick();
        // Observers are registered before loadTeamInfo, so changes that arrive while the fetch is
        // pending are still seen.
        registerObservers(true);

        // 群事件监听
        RoomEventBus.get().toObservable(TeamEvent.class).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(teamEvent -> {
                    handleTeamEvent(teamEvent);
                });
        // Enables openAitTeamMemberPage; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        loadTeamInfo();
    }

    private void handleTeamEvent(TeamEvent event) throws Exception {
        // Operations 1 and 2 reload the team and HTeamInfo. Operation 3 redraws only the row of
        // the message whose uuid matches. Any other value is ignored.
        switch (event.getOperation()) {
            case 1:
            case 2:
                loadTeamInfo();
                break;
            case 3:
                MessageListPanelEx ex = teamMessageFragment.getMessageListPanel();
                ex.refreshViewHolderByIndex(ex.getItemIndex(event.getMsgUuid()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSessionManager.getInstance().exitSession();
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected MessageFragment createMessageFragment() {
        teamMessageFragment = new NimTeamMessageFragment();
        // The intent extras are reused as fragment arguments with the session type added; when
        // there are no extras the fragment gets null arguments and no type.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.putSerializable("type", SessionTypeEnum.Team);
        }
        teamMessageFragment.setArguments(extras);
        teamMessageFragment.setContainerId(R.id.message_fragment_container);
        final UserInfo currentUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (currentUserInfo != null) {
            // 增加个人本身的经验值等级，用于权限验证
            final UserLevelVo currentUserLevelVo = currentUserInfo.getUserLevelVo();
            if (currentUserLevelVo != null) {
                teamMessageFragment.setUserExperLevel(currentUserLevelVo.experLevelSeq);
            }
        }
        // 获取私聊的等级
        final InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        if (initInfo != null) {
            teamMessageFragment.setPrivateChatLevelNo(initInfo.getPrivateChatLevelNo());
        }
        return teamMessageFragment;
    }

    /**
     * 输入@时打开选择群成员页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAitTeamMemberPage(AitContactActionEvent event) {
        String content = event.getContent();
        // Only text ending in "@" opens the picker: "hi @" does, while "hi" or "@a" do not.
        // Nothing happens until HTeamInfo has loaded.
        if (content != null && !Objects.equals(content, "") && content.endsWith("@")) {
            if (teamInfo == null) {
                return;
            }
            HTeamMemberListActivity.startForResult(HallTeamMessageActivity.this, teamInfo, 3, AitManager.REQUEST_CODE);
        }
    }
}
