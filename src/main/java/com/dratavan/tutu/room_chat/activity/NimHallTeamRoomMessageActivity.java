/*
 * Shows a team chat screen for the team id given at launch, hosting a NimTeamMessageFragment and
 * keeping the title, setting button and invalid-team tip in step with the team. onCreate binds
 * views, records the current session, registers the NIM team, member and contact observers,
 * subscribes to TeamEvent on RoomEventBus and registers with EventBus, then loads team data.
 * onDestroy exits the session and drops the observer and EventBus registrations. Team data comes
 * from the cached provider or a remote fetch, while HTeamInfo is loaded separately and must be
 * present before the @-mention member picker can open. The observers, updateTeamInfo and
 * handleTeamEvent all dereference teamMessageFragment, so they rely on createMessageFragment
 * having already run.
 */
package com.dratavan.tutu.room_chat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.event.room.chat.common.RootViewClickEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.ait.event.AitContactActionEvent;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.hall.session.TeamSessionManager;
import com.dratavan.erban.module_hall.team.activity.HTeamMemberListActivity;
import com.dratavan.erban.module_hall.team.activity.TeamInfoShowActivity;
import com.dratavan.erban.team.view.NimTeamMessageFragment;
import com.dratavan.erban.ui.im.MessageListPanelEx;
import com.dratavan.erban.ui.im.avtivity.BaseMessageActivity;
import com.dratavan.erban.ui.im.fragment.MessageFragment;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HTeamInfo;
import com.dratavan.xchat_android_core.module_hall.team.HTeamModel;
import com.dratavan.xchat_android_core.team.bean.TeamEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间消息界面
 */
public class NimHallTeamRoomMessageActivity extends BaseMessageActivity {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.root_view)
    View rootView;

    /**
     * Last Team applied by updateTeamInfo; it is null until the first load succeeds, so the team
     * observer ignores updates until then.
     */
    private Team team;

    // fragment
    private NimTeamMessageFragment teamMessageFragment;

    /**
     * Tip shown when the current user is not in the team; it is looked up in findViews rather than
     * bound by ButterKnife.
     */
    private View invalidTeamTip;
    private TextView invalidTeamText;

    ///////////////////////////////////////////////////////////////////////////
    // 群信息、群成员资料变动通知和回调
    ///////////////////////////////////////////////////////////////////////////

    private HTeamInfo hTeamInfo;

    /**
     * Only the updated entry whose id matches the current team is applied, and the first match
     * ends the loop, so one callback applies at most one team.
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
            // The parameter shadows the field, so the activity's own team is reached through the
            // outer this. A removed team is still applied so the tip and setting button are
            // recomputed from its state.
            if (team == null || NimHallTeamRoomMessageActivity.this.team == null) {
                return;
            }
            if (team.getId().equals(NimHallTeamRoomMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // The observers call teamMessageFragment directly, so they must only be registered after
            // createMessageFragment has run.
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            // Member removal is only logged; unlike updates, it does not refresh the message list.
            Log.e("NimTeamMessageActivity", "onRemoveTeamMember() called with: member = [" + member + "]");
        }
    };

    /**
     * Every contact change, whatever accounts it lists, triggers a full refresh of the fragment's
     * message list.
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> account) {
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> account) {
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

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Posts RootViewClickEvent to EventBus subscribers, then closes the screen.
     */
    private void onRootViewClick(View view) {
        EventBus.getDefault().post(new RootViewClickEvent());

        finish();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Operations 1 and 2 both reload team data; 3 redraws only the one message whose uuid the
     * event carries. Other codes are ignored. This assumes teamMessageFragment is already created
     * when events arrive.
     */
    private void handleTeamEvent(TeamEvent event) throws Exception {
        switch (event.getOperation()) {
            case 1:
            case 2:
                loadTeamInfo();
                break;
            case 3:
                MessageListPanelEx ex = teamMessageFragment.getMessageListPanel();
                // getItemIndex maps the event's uuid to a list position, and only that row is
                // rebound instead of reloading the list.
                ex.refreshViewHolderByIndex(ex.getItemIndex(event.getMsgUuid()));
                break;
            default:
                break;
        }
    }

    /**
     * A successful callback with a null team is still treated as a failure and shows the error
     * toast.
     */
    private void onFetchTeamResult(final boolean success, Team team, int code) {
        if (success && team != null) {
            updateTeamInfo(team);
        } else {
            showFetchTeamError();
        }
    }

    private void setHTeamInfo(HTeamInfo hTeamInfo) throws Exception {
        this.hTeamInfo = hTeamInfo;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 视图事件处理
    ///////////////////////////////////////////////////////////////////////////

    private void openTeamInfo(View view) {
        // Reachable only through the setting button, which updateSettingButton shows just for
        // teams the user belongs to.
        TeamInfoShowActivity.start(context, sessionAccount);
    }

    private void showFetchTeamError() {
        toast("获取群组信息失败!");
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定和属性设置
    ///////////////////////////////////////////////////////////////////////////

    private void registerObservers(boolean register) {
        // One flag registers or unregisters all three observers, so onCreate passes true and
        // onDestroy false to keep them paired.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);

        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    private void loadTeamInfo() {
        // A cached team is applied immediately; otherwise the team is fetched asynchronously and
        // the result goes through onFetchTeamResult.
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionAccount);
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionAccount, (success, teamNew, code) -> onFetchTeamResult(success, teamNew, code));
        }


        // HTeamInfo is requested independently of the Team lookup and tied to the lifecycle.
        // Errors are only printed, leaving hTeamInfo unchanged, which on a first failure keeps the
        // @ member picker from opening.
        HTeamModel.get().getDetailHTeamInfo(sessionAccount).compose(bindToLifecycle()).subscribe(hTeamInfo -> {
            setHTeamInfo(hTeamInfo);
        }, Throwable::printStackTrace);
    }

    private void updateSettingButton(Team team) {
        if (team.isMyTeam()) {
            ivSetting.setVisibility(View.VISIBLE);
            ivSetting.setOnClickListener(view -> openTeamInfo(view));
        } else {
            ivSetting.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the team id under "account" plus the common team customization. CLEAR_TOP with
     * SINGLE_TOP reuses an existing instance in the task rather than stacking another.
     */
    public static void start(Context context, String tid) {
        Intent intent = new Intent();
        intent.putExtra("account", tid);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.setClass(context, NimHallTeamRoomMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        this.team = team;

        // Pushes the team to the fragment first. The title combines name and member count, e.g. a
        // team named Fans with 12 members shows "Fans(12人)".
        teamMessageFragment.setTeam(this.team);

        setTitle(this.team == null ? sessionAccount : team.getName() + "(" + this.team.getMemberCount() + "人)");

        //是否群是正常群，不是讨论组
        invalidTeamText.setText(this.team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        // The invalid-team tip is visible exactly when the user is not a member.
        invalidTeamTip.setVisibility(this.team.isMyTeam() ? View.GONE : View.VISIBLE);
        updateSettingButton(this.team);
    }

    @Override
    public void setTitle(CharSequence title) {
        // tvTitle stays null until ButterKnife.bind runs in onCreate, so earlier calls are ignored
        // instead of crashing.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    protected MessageFragment createMessageFragment() {
        // Marks the session as a team session in the launch extras; with no extras the fragment
        // receives null arguments and no type.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.putSerializable("type", SessionTypeEnum.Team);
        }
        teamMessageFragment = new NimTeamMessageFragment();
        teamMessageFragment.setArguments(extras);
        //指定 fragment 的容器
        teamMessageFragment.setContainerId(R.id.message_fragment_container);

        // Level limits come from the cached login user and init config; when either is missing the
        // fragment keeps its own defaults.
        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        if (cacheLoginUserInfo != null) {
            UserLevelVo level = cacheLoginUserInfo.getUserLevelVo();
            if (level != null) {
                teamMessageFragment.setExperLevel(level.experLevelSeq);
            }
        }

        InitInfo cacheInitInfo = InitialModel.get().getCacheInitInfo();
        if (cacheInitInfo != null) {
            teamMessageFragment.setPrivateChatLevelNo(cacheInitInfo.getPrivateChatLevelNo());
        }

        return teamMessageFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hall_room_message;
    }

    /**
     * Not an override; it is called once from onCreate after binding.
     */
    protected void findViews() {
        invalidTeamTip = findViewById(R.id.invalid_team_tip);
        invalidTeamText = (TextView) findViewById(R.id.invalid_team_text);

        findViewById(R.id.iv_back).setOnClickListener(view -> onBackClick(view));
        findViewById(R.id.root_view).setOnClickListener(view -> onRootViewClick(view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything that touches ivSetting or tvTitle.
        ButterKnife.bind(this);

        //记录当前所在的群聊
        TeamSessionManager.getInstance().enterSession(sessionAccount);

        findViews();

        // Observers are registered before loadTeamInfo so a team update arriving during the load
        // is not missed.
        registerObservers(true);

        // TeamEvents are handled on the main thread and the subscription ends when the activity is
        // destroyed.
        RoomEventBus.get().toObservable(TeamEvent.class)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> handleTeamEvent(event));
        // Needed for openAitTeamMemberPage to receive AitContactActionEvent; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);

        loadTeamInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //退出群聊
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAitTeamMemberPage(AitContactActionEvent event) {
        String content = event.getContent();
        // Null or empty input is ignored.
        if (content == null || Objects.equals(content, "")) {
            return;
        }
        // Only text ending in "@" opens the picker: "hi @" opens it, "hi @Bob" does not. The
        // picker is started for a result with AitManager.REQUEST_CODE.
        if (content.endsWith("@")) {
            if (hTeamInfo == null) {
                return;
            }

            HTeamMemberListActivity.startForAit(this, hTeamInfo, 3, AitManager.REQUEST_CODE);
        }
    }
}
