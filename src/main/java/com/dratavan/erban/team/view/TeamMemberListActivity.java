/*
 * Shows a group's members in a paged, pull-to-refresh list and lets the user remove members,
 * promote or demote them, mute them, or pick one to return to the caller. init reads the launch
 * extras, builds the title-bar actions and adapter, and loads the first page. Every load goes
 * through requestMembers, which is guarded by the loading flag and keeps the next page number in
 * page. Each member operation calls TeamVM with extraId and the member's uid, and on success
 * patches the row and the cached TeamInfo counters in place. A TeamMemberChangedEvent or a
 * finished invite reloads page 1.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.teamcore.event.TeamMemberChangedEvent;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.databinding.ActivityTeamMemberListBinding;
import com.dratavan.erban.team.adapter.TeamMemberListAdapter;
import com.dratavan.erban.team.bean.NimTeamMember;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.team.bean.RespTeamMemberInfo;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.bus.EventBus;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/*群成员列表 界面*/
@ViewLayout(R.layout.activity_team_member_list)
public class TeamMemberListActivity extends BaseBindingActivity<ActivityTeamMemberListBinding> implements TeamMemberListAdapter.OnMemberOperationListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Issues the network calls for this screen; all except addMembers are bound to the activity
     * lifecycle.
     */
    private TeamVM memberService;
    /**
     * Mode passed by the caller: 0 makes a row tap return that member as a result, and 1 adds the
     * add-member action when the cached role is 1 or 2; it is also passed to the adapter and to
     * the search screen.
     */
    private int operationType;
    private TeamMemberListAdapter adapter;
    /**
     * Id sent with every TeamVM call, taken from EXTRA_ID; teamId is used instead for cache
     * lookups and NIM queries.
     */
    private String extraId;
    /**
     * Page last requested; after a non-empty result it is advanced, so loadMore asks for the page
     * after the last one shown.
     */
    private int page = 1;
    /**
     * True while a member request is in flight; requestMembers drops any call made meanwhile, so a
     * refresh and a load-more never overlap.
     */
    private boolean loading = false;
    /**
     * Cached TeamInfo whose manager and muted counts are adjusted locally after role and mute
     * changes.
     */
    private TeamInfo teamInfo;
    private String teamId;

    /**
     * Called by the adapter when the list nears its end; offline it ends the load-more state at
     * once, because no response will arrive to end it.
     */
    private void loadMore() {
        if (!NetworkUtil.isNetAvailable(this)) {
            adapter.loadMoreComplete();
            return;
        }
        requestMembers(page);
    }

    /**
     * Pull-to-refresh handler; offline it must stop the spinner itself, since onMembersLoaded will
     * not run.
     */
    private void onRefresh() {
        if (!NetworkUtil.isNetAvailable(this)) {
            mBinding.swipeRefreshLayout.setRefreshing(false);
            return;
        }
        refreshMembers();
    }

    /**
     * Title-bar add icon, added only in mode 1 for cached roles 1 and 2; it opens the add-member
     * screen for teamId.
     */
    private TitleBar.Action manageAction = new TitleBar.Action() {
        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return R.drawable.ic_family_add;
        }

        @Override
        public int getTextDrawableLeft() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return 0;
        }

        @Override
        public void performAction(View view) {
            AddMemberActivity.start(TeamMemberListActivity.this, teamId);
        }
    };

    /**
     * Title-bar search icon, always added; the search screen opens with request code 16, so its
     * pick comes back through onActivityResult.
     */
    private TitleBar.Action searchAction = new TitleBar.Action() {
        @Override
        public String getText() {
            return null;
        }

        @Override
        public int getDrawable() {
            return R.drawable.ic_family_search;
        }

        @Override
        public int getTextDrawableLeft() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return 0;
        }

        @Override
        public void performAction(View view) {
            TeamMemberSearchListActivity.start(TeamMemberListActivity.this, teamInfo.getTid(), operationType);
        }
    };

    /**
     * Starts the list for a result with request code 16, so the caller can receive a picked
     * member; context must be an Activity or the cast fails.
     */
    public static void start(Context context, String teamID, String extraId, int operationType) {
        Intent intent = new Intent(context, TeamMemberListActivity.class);
        intent.putExtra("KEY_OPERATION_TYPE", operationType);
        intent.putExtra("EXTRA_ID", extraId);
        intent.putExtra("EXTRA_TEAM_ID", teamID);
        ((Activity)context).startActivityForResult(intent,16);
    }

    private void registerRefreshEvent() {
        // The subscription is held in mCompositeDisposable and so ends with the activity; any
        // member change, such as a removal on the search screen, reloads page 1.
        EventBus.register(TeamMemberChangedEvent.class, mCompositeDisposable, event -> onMemberChanged(event));
    }

    private void showMemberCount(String memberCount) {
        mBinding.emptyHintText.setText(getString(R.string.family_member_label2, memberCount));
    }

    @Override
    protected void init() {

        initTitleBar(getString(R.string.title_team_member_list));
        memberService = new TeamVM();
        operationType = getIntent().getIntExtra("KEY_OPERATION_TYPE", 0);
        extraId = getIntent().getStringExtra("EXTRA_ID");
        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        mBinding.titleBar.addAction(searchAction);
        // The cache is read once per role check; mode 1 together with role 1 or role 2 gets the
        // manage action.
        if (operationType == 1 && (TeamModel.get().getTeamInfoCache(teamId).getRole() == 1 ||
                TeamModel.get().getTeamInfoCache(teamId).getRole() == 2)) {
            mBinding.titleBar.addAction(manageAction);
        }
        adapter = new TeamMemberListAdapter(this, operationType);
        mBinding.memberRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnLoadMoreListener(this::loadMore, mBinding.memberRecyclerView);
        mBinding.memberRecyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setOnItemClickListener(this);
        // Change animations are off, so notifyItemChanged after a role or mute update redraws the
        // row in place without a crossfade.
        mBinding.memberRecyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) mBinding.memberRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);// 取消change动画
        // Shows the cached member count until the first response replaces it with the server
        // total.
        showMemberCount(String.valueOf(TeamModel.get().getTeamInfoCache(teamId).getMemberCount()));
        teamInfo = TeamModel.get().getTeamInfoCache(teamId);
        // Loading state lasts until a non-empty page calls hideStatus or an empty first page shows
        // the no-data state.
        showLoading();
        mBinding.setClickListener(this);
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        // Runs only after the adapter and the refresh layout are set, since the response handler
        // uses both.
        refreshMembers();
        registerRefreshEvent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 with RESULT_OK adds the members picked. A null selected list is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The picker returns a serializable list of FamilyMemberInfo, and each uid is turned
            // into a string for addMembers.
            List<FamilyMemberInfo> members = (ArrayList<FamilyMemberInfo>) data.getSerializableExtra("EXTRA_SELECTED_MEMBER");
            if (members != null) {
                List<String> uidList = new ArrayList<>();
                for (FamilyMemberInfo info : members) {
                    uidList.add(String.valueOf(info.getUid()));
                }
                String[] uids = uidList.toArray(new String[uidList.size()]);
                memberService.addMembers(extraId, uids)
                        .subscribe((s, throwable) -> onInviteResult(s, throwable));
            }
        }
        // Request 16 is the member search: its pick goes on to this screen's caller as one picked
        // here (type 2).
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            setResult(resultCode, data.putExtra("type", 2));
            finish();
        }
    }

    /**
     * A failure is only logged; on success the list reloads so the new members appear.
     */
    private void onInviteResult(String item, Throwable throwable) throws Exception {
        if(throwable != null) {
            throwable.printStackTrace();
            return;
        }
        refreshMembers();
    }

    private void onMemberChanged(TeamMemberChangedEvent event) throws Exception {
        refreshMembers();
    }

    /**
     * Asking for page 1 makes onMembersLoaded replace the list instead of appending to it.
     */
    private void refreshMembers() {
        requestMembers(1);
    }

    @Override
    public void onMemberOperation(int position, TeamMemberInfo memberInfo, int action) {
        // Action 1 removes, 2 toggles the manager role and 3 toggles mute; only unmuting skips the
        // confirmation dialog.
        switch (action) {
            case 1:
                getDialogManager().showSegmentedConfirmDialog(new String[]{"移出后将收不到群消息，确认移出", memberInfo.getNick(), "吗?"}, () -> removeMember(memberInfo, position));
                break;
            case 2:
                // A member who is not ROLE_MANAGER is promoted, and a manager is demoted.
                boolean toManager = memberInfo.getRole() != TeamMemberInfo.ROLE_MANAGER;
                String[] messages = toManager ?
                        new String[]{"成为管理员后将拥有修改群名称的权限，确定设置", memberInfo.getNick(), "为群管理吗？"} :
                        new String[]{"取消管理员后将不再拥有修改群名称的权限，确定取消", memberInfo.getNick(), "为群管理吗？"};

                getDialogManager().showSegmentedConfirmDialog(messages, () -> setManagerRole(memberInfo, toManager, position));
                break;
            case 3:
                if (!memberInfo.isDisable()) {
                    getDialogManager().showSegmentedConfirmDialog(new String[]{"禁言后将不能在群里发言，确定要禁言", memberInfo.getNick(), "吗？"}, () -> muteMember(memberInfo, position));
                } else {
                    setMemberDisabled(memberInfo, false, position);
                }
                break;
        }
    }

    private void removeMember(TeamMemberInfo item, int position) {
        // On success the row at the position captured when the action was chosen is removed.
        memberService.kickMember(extraId, String.valueOf(item.getUid()))
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> onRemoveResult(position, s, throwable));
    }

    private void onRemoveResult(int position, String s, Throwable throwable) throws Exception {
        if(throwable != null) {
            throwable.printStackTrace();
            toast(throwable.getMessage());
        } else {
            adapter.remove(position);
            //移出后刷新群人数
            showMemberCount(String.valueOf(NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMemberCount()));
        }
    }

    private void setManagerRole(TeamMemberInfo item, boolean toManager, int position) {
        memberService.setTeamManager2(extraId, String.valueOf(item.getUid()), toManager)
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> onRoleResult(item, toManager, position, s, throwable));
    }

    private void onRoleResult(TeamMemberInfo item, boolean toManger, int position, String s, Throwable throwable) throws Exception {
        if(throwable != null) {
            throwable.printStackTrace();
            toast(throwable.getMessage());
        } else {
            // A demoted member gets role 3, and the cached manager count moves by one; for
            // example, 2 managers become 3 on promotion.
            item.setRole(toManger ? TeamMemberInfo.ROLE_MANAGER : 3);
            teamInfo.setManagerCount(toManger ? teamInfo.getManagerCount() + 1 : teamInfo.getManagerCount() - 1);
            adapter.notifyItemChanged(position);
        }

    }

    private void muteMember(TeamMemberInfo item, int position) {
        setMemberDisabled(item, true, position);
    }

    /**
     * Page 1 replaces the list and higher pages are appended; a call made while loading is
     * silently skipped.
     */
    private void requestMembers(int page) {
        if(loading) {
            return;
        }
        // Stored before the call, so onMembersLoaded can tell whether to replace or append and
        // whether a failure is a load-more failure.
        this.page = page;
        loading = true;
        memberService.getTeamMembers(extraId, String.valueOf(page))
                .compose(bindToLifecycle())
                .subscribe( (s, throwable) -> onMembersLoaded(s, throwable));
    }

    private void onMembersLoaded(RespTeamMemberInfo s, Throwable throwable) throws Exception {
        // Cleared first, so the next refresh or load-more is accepted even after an error.
        loading = false;
        mBinding.swipeRefreshLayout.setRefreshing(false);
        if(throwable != null) {
            toast(throwable.getMessage());
            // A failed first page only shows the toast, while a failed later page lets the adapter
            // offer a retry.
            if (page > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        List<TeamMemberInfo> items = s.getMemberList();
        if(!CollectionUtils.isEmpty(items)) {
            hideStatus();
            if(page == 1) {
                adapter.setNewData(items);
            } else {
                adapter.addData(items);
                adapter.loadMoreComplete();
            }
            // After page 1 loads, page becomes 2, which the next loadMore requests.
            ++page;
        } else {
            showEmpty();
        }
        // The server total replaces the shown count, even when the page is empty.
        showMemberCount(String.valueOf(s.getCount()));
    }

    /**
     * An empty first page means there are no members, and an empty later page means the end of the
     * list.
     */
    private void showEmpty() {
        if(page == 1) {
            showNoData();
            mBinding.swipeRefreshLayout.setRefreshing(false);
        } else {
            // loadMoreEnd(true) stops further load-more calls and hides the end footer.
            adapter.loadMoreEnd(true);
        }
    }

    /**
     * Mutes when disable is true and unmutes otherwise; it serves both confirmed mutes and direct
     * unmutes.
     */
    private void setMemberDisabled(TeamMemberInfo item, boolean disable, int position) {
        memberService.muteMember(extraId, String.valueOf(item.getUid()), disable)
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> onDisableResult(item, disable, position, s, throwable));
    }

    private void onDisableResult(TeamMemberInfo item, boolean disable, int position, String s, Throwable throwable) throws Exception {
        if(throwable != null) {
            throwable.printStackTrace();
            toast("操作失败");
        } else {
            item.setDisable(disable);
            // The cached muted count moves by one in the same direction; for example, 4 becomes 5
            // after a mute.
            teamInfo.setDisabledCount(disable ? teamInfo.getDisabledCount()+1 : teamInfo.getDisabledCount()-1);
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onClick(View v) {
        // The in-layout search bar opens the same search screen as the title-bar action.
        if (v.getId() == R.id.ll_search) {
            TeamMemberSearchListActivity.start(this, teamInfo.getTid(), operationType);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only mode 0 acts as a picker; in other modes taps are ignored.
        if (operationType == 0) {
            Intent intent = new Intent();
            TeamMemberInfo  memberInfo = (TeamMemberInfo)adapter.getItem(position);
            // If the item is null, RESULT_OK is still returned, with an intent that has no extras.
            if (memberInfo != null) {
                //将NIM的数据格式通过intent传递回去
                NimTeamMember member = new NimTeamMember();
                member.setTid(teamId);
                member.setAccount(String.valueOf(memberInfo.getUid()));
                member.setTeamNick(memberInfo.getTeamNick());
                intent.putExtra("data", member);
                // type 2 is the same marker added to results forwarded from the search screen.
                intent.putExtra("type", 2);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
