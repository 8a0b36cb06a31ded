/*
 * Drives the group-chat screen for one team, whose id arrives as the "account" extra and is read
 * back as sessionAccount. Team data comes from the NIM UIKit team cache or from a fetch. Every
 * update goes through updateTeamInfo, which stores the Team, hands it to the message fragment and
 * redraws the title, tip bar, member-list button and family avatar. UIKit observers, a
 * RoomEventBus TeamEvent stream and onResume all trigger that refresh. A separate TeamVM request
 * caches the app-side TeamInfo that the @-member picker needs, and the input actions are rebuilt
 * on each onStart from the user's family settings.
 */
package com.dratavan.erban.team.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.ait.event.AitContactActionEvent;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.common.widget.DragLayout;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.family.view.activity.FamilyHomeActivity;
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
public class NimTeamMessageActivity extends BaseMessageActivity {

    // 群信息
    private Team team;
    // 消息列表
    private NimTeamMessageFragment teamMessageFragment;

    /**
     * Draggable holder for the family avatar; it is shown only while the user belongs to the team,
     * and a tap opens the family home.
     */
    private DragLayout avatarImageLayout;
    private ImageView avatarImageView;

    // 底部tip
    private View invalidTeamTipView;
    private TextView invalidTeamTextView;

    //群成员列表
    private ImageView teamMemberListButton;
    /**
     * Loads the app-side TeamInfo; it is created in onCreate, before onResume's first refresh uses
     * it.
     */
    private TeamVM teamRepository;

    /**
     * Opens the chat for teamId with the UIKit's common team customization. CLEAR_TOP together
     * with SINGLE_TOP brings an existing instance of this screen back to the top of the task
     * instead of stacking a second one.
     */
    public static void start(Context context, String teamId) {
        Intent intent = new Intent();
        intent.putExtra("account", teamId);
        intent.putExtra("customization", NimUIKitImpl.commonTeamSessionCustomization);
        intent.setClass(context, NimTeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * All team state reaches the UI through this method. A null team is ignored, so a failed
     * lookup never clears what is shown. Example: a Normal team named "Fans" with 12 members that
     * the user belongs to gets the title "Fans(12人)", the normal-team tip text, a hidden tip bar,
     * and a visible member-list button and avatar. If the user is not a member, the tip bar shows
     * and the other two views hide.
     */
    private void updateTeamInfo(final Team updatedTeam) {
        if (updatedTeam == null) {
            return;
        }

        team = updatedTeam;

        // The fragment's canSendMessage checks this team, so sending stays blocked until this has
        // run once.
        teamMessageFragment.setTeam(team);

        setTitle(team == null ? sessionAccount : team.getName() + "(" + team.getMemberCount() + "人)");
        invalidTeamTextView.setText(team.getType() == TeamTypeEnum.Normal ? R.string.normal_team_invalid_tip : R.string.team_invalid_tip);
        invalidTeamTipView.setVisibility(team.isMyTeam() ? View.GONE : View.VISIBLE);
        teamMemberListButton.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
        avatarImageLayout.setVisibility(team.isMyTeam() ? View.VISIBLE : View.GONE);
    }

    /**
     * Reacts only once a team is loaded; it scans the batch of updated teams for this session's id
     * and applies the first match.
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }
            for (Team team : teams) {
                if (team.getId().equals(NimTeamMessageActivity.this.team.getId())) {
                    updateTeamInfo(team);
                    break;
                }
            }
        }

        // A removal of this team is also passed to updateTeamInfo, so its state, such as isMyTeam,
        // is redrawn.
        @Override
        public void onRemoveTeam(Team team) {
            if (team == null || NimTeamMessageActivity.this.team == null) {
                return;
            }
            if (team.getId().equals(NimTeamMessageActivity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    /**
     * Member updates redraw the whole message list; member removals are only logged.
     */
    TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            teamMessageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> member) {
            Log.e("NimTeamMessageActivity", "onRemoveTeamMember() called with: member = [" + member + "]");
        }
    };

    /**
     * Any friend or blacklist change redraws the whole message list.
     */
    ContactChangedObserver contactChangedObserver = new ContactChangedObserver() {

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

    /**
     * 注册/注销群信息、群成员、联系人变化监听
     */
    private void registerObservers(boolean register) {
        // One flag registers or unregisters all three observers, so onCreate and onDestroy keep
        // them paired.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactChangedObserver, register);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must run before setupMemberListClick and before the observers are registered,
        // since both use the view fields it assigns.
        findViews();
        teamRepository = new TeamVM();
        // 设置群成员点击事件
        setupMemberListClick();
        registerObservers(true);

        // The TeamEvent stream lives until DESTROY and is handled on the main thread because
        // handleTeamEvent touches views.
        RoomEventBus.getDefault().toObservable(TeamEvent.class)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(t -> handleTeamEvent(t));
        // Delivers AitContactActionEvent to openAitTeamMemberPage; it is unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Operations 1 and 2 reload the team, and 3 redraws only the row whose message uuid matches
     * the event. Any other operation is ignored.
     */
    private void handleTeamEvent(TeamEvent teamEvent) throws Exception {
        switch (teamEvent.getOperation()) {
            case 1:
            case 2:
                refreshTeamInfo();
                break;
            case 3:
                MessageListPanelEx messageListPanel = teamMessageFragment.getMessageListPanel();
                messageListPanel.refreshViewHolderByIndex(messageListPanel.getItemIndex(teamEvent.getMsgUuid()));
                break;
        }
    }

 /**
  * Reads team, so it relies on updateTeamInfo having stored one before the button is tapped.
  */
 private void openTeamManagement(View view){
    NimTeamManagementActivity.start(this, team.getId());
    }

    /**
     * Stores a loaded TeamInfo both as the current team and in the per-session cache keyed by
     * sessionAccount. When the load fails nothing is stored, and openAitTeamMemberPage keeps doing
     * nothing.
     */
    private void cacheTeamInfo(TeamInfo teamInfo, Throwable throwable) throws Exception {
        if (teamInfo != null) {
            TeamModel.get().setCurrentTeamInfo(teamInfo);
            TeamModel.get().setTeamInfoCache(sessionAccount, teamInfo);
        }
    }

    /**
     * Reached only when the team is neither cached nor fetchable; the screen closes because it has
     * no team to show.
     */
    private void onTeamInfoLoadFailed() {
        ToastUtils.showToast("获取群组信息失败!");
        finish();
    }

    /**
     * Rebuilds the input actions from the user's family; without a family, the customization
     * passed at start stays. Example: money open and game open gives image, lucky-money and game
     * actions, while money closed gives image only, even when game is open. Stickers are on in
     * both cases.
     */
    private void configureSessionActions() {
        if (FamilyModel.Instance().getMyFamily() == null) {
            return;
        }

        // Bound to DESTROY; because it runs on every onStart, a change in family settings is
        // picked up when the screen returns.
        FamilyModel.Instance().loadFamilySimpleInfo(FamilyModel.Instance().getMyFamily().getFamilyId())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SingleObserver<FamilyInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(FamilyInfo familyInfo) {
                        if (familyInfo.isOpenMoney()) {
                            SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
                            ArrayList<BaseAction> list = new ArrayList<>();
                            list.add(new ImageAction());
                            list.add(new LuckyMoneyAction());
                            if (familyInfo.isOpenGame()) {
                                list.add(new FamilyGameAction());
                            }
                            commonTeamSessionCustomization.actions = list;

                            commonTeamSessionCustomization.withSticker = true;
                            teamMessageFragment.updateCustomization(commonTeamSessionCustomization);
                        } else {
                            SessionCustomization commonTeamSessionCustomization = new SessionCustomization();
                            ArrayList<BaseAction> list = new ArrayList<>();
                            list.add(new ImageAction());

                            commonTeamSessionCustomization.actions = list;
                            commonTeamSessionCustomization.withSticker = true;
                            teamMessageFragment.updateCustomization(commonTeamSessionCustomization);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A load failure only shows the error text, and the actions already set
                        // stay in place.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * Uses the UIKit's cached Team and fetches it only when missing. The TeamInfo request at the
     * end runs in both cases, whether or not the Team lookup succeeds.
     */
    private void refreshTeamInfo() {
        Team cacheTeam = NimUIKit.getTeamProvider().getTeamById(sessionAccount);
        if (cacheTeam != null) {
            updateTeamInfo(cacheTeam);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionAccount, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team t, int code) {
                    if (success && t != null) {
                        updateTeamInfo(t);
                    } else {
                        onTeamInfoLoadFailed();
                    }
                }
            });
        }
        teamRepository
            .getTeamInfo2(sessionAccount)
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe((teamInfo, throwable) -> cacheTeamInfo(teamInfo, throwable));
    }

    public void setupMemberListClick() {
        teamMemberListButton.setOnClickListener(this::openTeamManagement);
    }


    /**
     * Undoes the registrations made in onCreate; the RoomEventBus subscription ends on its own
     * through bindUntilEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Team data is reloaded each time the screen becomes visible, which also covers the first
     * display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshTeamInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        configureSessionActions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openAitTeamMemberPage(AitContactActionEvent teamMemberEvent){
        String content = teamMemberEvent.getContent();
        // The member picker opens only when the input ends with "@", and only once cacheTeamInfo
        // has stored TeamInfo for this session.
        if (content != null && !Objects.equals(content, "") && content.endsWith("@")) {
            TeamInfo teamInfo = TeamModel.get().getTeamInfoCache(sessionAccount);
            if (teamInfo != null) {
                TeamMemberListActivity.start(this, sessionAccount, teamInfo.getId(), 0);
            }
        }
    }

    /**
     * 基类方法
     */
    @Override
    public void setTitle(CharSequence title) {
        // Keeps the activity title and the toolbar title in step, so the title set in
        // updateTeamInfo reaches the toolbar.
        super.setTitle(title);
        getToolBar().setTitle(title);
    }

    /**
     * The family is checked at click time, so a tap after leaving a family does nothing.
     */
    private void openFamilyHome(View view){
        if (FamilyModel.Instance().getMyFamily() != null) {
            FamilyHomeActivity.start(NimTeamMessageActivity.this, FamilyModel.Instance().getMyFamily().getFamilyId());
        }

    }

    /**
     * Marks the arguments as a team session before handing them over; if the intent has no extras,
     * the fragment gets null arguments. Each level is copied only when its cached source exists:
     * the user info and its level object for one, the init info for the other.
     */
    @Override
    protected MessageFragment createMessageFragment() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.putSerializable("type", SessionTypeEnum.Team);
        }
        teamMessageFragment = new NimTeamMessageFragment();
        teamMessageFragment.setArguments(extras);
        teamMessageFragment.setContainerId(R.id.message_fragment_container);


        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (userInfo != null) {
            UserLevelVo userLevel = userInfo.getUserLevelVo();
            if (userLevel != null) {
                teamMessageFragment.setExperLevel(userLevel.experLevelSeq);
            }
        }

        InitInfo initInfo = InitialModel.get().getCacheInitInfo();
        if (initInfo != null) {
            teamMessageFragment.setPrivateChatLevelNo(initInfo.getPrivateChatLevelNo());
        }

        return teamMessageFragment;
    }

    @Override
    protected void initViews() {
        // "群聊" is only a placeholder until updateTeamInfo sets the team name and member count.
        ToolBarOptions options = new NimToolBarOptions();
        options.titleString = "群聊";
        setToolBar(R.id.toolbar, options);
    }

    protected void findViews() {
        invalidTeamTipView = findViewById(R.id.invalid_team_tip);
        invalidTeamTextView = (TextView) findViewById(R.id.invalid_team_text);
        teamMemberListButton = (ImageView) findViewById(R.id.iv_team_member_list);
        avatarImageLayout = (DragLayout) findViewById(R.id.avatar_image_layout);
        avatarImageView = (ImageView) findViewById(R.id.avatar_image);
        avatarImageLayout.setOnClickListener(this::openFamilyHome);

        // The family icon is loaded only here; with no family, the avatar view keeps what the
        // layout gives it.
        if (FamilyModel.Instance().getMyFamily() != null) {
            ImageLoader2.loadAvatarWithMode(getApplicationContext(), FamilyModel.Instance().getMyFamily().getFamilyIcon(), avatarImageView, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_message;
    }
}
