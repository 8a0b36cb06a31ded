/*
 * Lets the user tick family members who are not yet in a team and returns the ticked list to the
 * screen that started it for result with request code 100. Rows load page by page from
 * FamilyMemberVM. Every resume and every pull-to-refresh starts again at page 1, and each
 * load-more appends the next page. selectedMembers is the shared state: a loaded row is ticked
 * when its uid is in it, the adapter's select callbacks add and remove entries, and
 * onActivityResult merges the search screen's result into it. Confirm returns the whole list under
 * EXTRA_SELECTED_MEMBER.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.groupchat.viewmodel.FamilyMemberVM;
import com.dratavan.erban.databinding.ActivityAddTeamMemberBinding;
import com.dratavan.erban.team.adapter.AddTeamMemberAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ViewLayout(R.layout.activity_add_team_member)
public class AddMemberActivity extends BaseBindingActivity<ActivityAddTeamMemberBinding> implements AddTeamMemberAdapter.OnMemberSelectListener {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    /**
     * This key is used both for the incoming preselected list and for the outgoing result, so the
     * caller reads its result under the same name it sent.
     */
    private static final String EXTRA_SELECTED_MEMBER = "EXTRA_SELECTED_MEMBER";


    private FamilyMemberVM memberRepo;
    private AddTeamMemberAdapter adapter;
    /**
     * Next page to request; reloadFirstPage resets it to 1 and only a successful response advances
     * it.
     */
    private int page = 1;
    private String teamId;
    /**
     * Picks, matched by uid; starts empty and is replaced by the caller's list when one is passed
     * in.
     */
    private ArrayList<FamilyMemberInfo> selectedMembers = new ArrayList<>();

    /**
     * Opens the picker for an existing team with no preselected members, so selectedMembers starts
     * empty.
     */
    public static void start(Activity activity, String teamId) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Opens the picker with a preselected list but no team id, so teamId stays null and requests
     * go out with a null team.
     */
    public static void launchWithSelectedMembers(Activity activity, ArrayList<FamilyMemberInfo> selected) {
        Intent intent = new Intent(activity, AddMemberActivity.class);
        intent.putExtra(EXTRA_SELECTED_MEMBER, selected);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void init() {
        initTitleBar(getString(R.string.family_member_list));
        if (getIntent() != null) {
            teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
            ArrayList<FamilyMemberInfo> selected = (ArrayList<FamilyMemberInfo>) getIntent().getSerializableExtra(EXTRA_SELECTED_MEMBER);
            if (selected != null) {
                this.selectedMembers = selected;
            }
        }
        memberRepo = new FamilyMemberVM();
        adapter = new AddTeamMemberAdapter(this);
        mBinding.rvMember.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.rvMember.setAdapter(adapter);
        adapter.setListener(this);
        mBinding.setClickHandler(this);
        // The loading state ends when the first page arrives: hideStatus clears it, or the no-data
        // state replaces it.
        showLoading();
        mBinding.srlMemberList.setEnableLoadMore(true);
        mBinding.srlMemberList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(AddMemberActivity.this)) {
                    mBinding.srlMemberList.finishLoadMore();
                    return;
                }
                // With no rows loaded yet there is no next page to fetch, so load-more just ends.
                if (CollectionUtils.isEmpty(adapter.getData())) {
                    mBinding.srlMemberList.finishLoadMore();
                    return;
                }
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(AddMemberActivity.this)) {
                    mBinding.srlMemberList.finishRefresh();
                    return;
                }
                reloadFirstPage();
            }
        });

    }

    /**
     * Linear scan by uid, so a member counts as picked even when it is a different instance from
     * the stored one.
     */
    private boolean isMemberSelected(FamilyMemberInfo familyMemberInfo) {
        if (selectedMembers == null) {
            return false;
        }
        for (FamilyMemberInfo memberInfo : selectedMembers) {
            if (memberInfo.getUid() == familyMemberInfo.getUid()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result is handled here; backing out of that screen gives a
        // non-OK code and leaves the picks unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // The search screen returns every row of its latest result, ticked or not.
            List<FamilyMemberInfo> selected = (List<FamilyMemberInfo>) data.getSerializableExtra("EXTRA_SEARCH_MEMBER");
            // Each row's select flag decides its pick here: a ticked row is added through
            // onMemberSelected and an unticked one is removed through onMemberDeselected.
            for (FamilyMemberInfo info : selected) {
                if (info.isSelect()) {
                    onMemberSelected(info);
                } else {
                    onMemberDeselected(info);
                }
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                // The search screen gets the current picks so that its rows come back ticked.
                AddMemberSearchActivity.launch(this, teamId, selectedMembers);
                break;
            case R.id.btn_confirm:
                // The result carries every pick, including those merged from the search screen.
                Intent intent = new Intent();
                intent.putExtra(EXTRA_SELECTED_MEMBER, selectedMembers);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When returning from search this runs after onActivityResult, so the reloaded rows take
        // their ticks from the merged picks.
        reloadFirstPage();
    }

    private void reloadFirstPage() {
        page = 1;
        loadData();
    }

    /**
     * Requests the current page, bound to the lifecycle; the response goes to onMembersLoaded.
     */
    private void loadData() {
        memberRepo.getNotInTeamMembers(teamId, null, page).compose(bindToLifecycle())
                .subscribe((respFamilymember, throwable) -> onMembersLoaded(respFamilymember, throwable));
    }

    private void onMembersLoaded(RespFamilymember respFamilymember, Throwable throwable) throws Exception {
        if (throwable == null) {
            // The label shows the server's count, which does not drop when the current user's row
            // is removed below.
            mBinding.tvMemberCount.setText(getString(R.string.family_member_label2, String.valueOf(respFamilymember.getCount())));
            List<FamilyMemberInfo> members = respFamilymember.getMembers();
            if (!CollectionUtils.isEmpty(members)) {
                Iterator<FamilyMemberInfo> iterator = members.iterator();
                while (iterator.hasNext()) {
                    FamilyMemberInfo familyMemberInfo = iterator.next();
                    // The current user is left out of the list.
                    if (familyMemberInfo.getUid() == AuthModel.get().getCurrentUid()) {
                        iterator.remove();
                    }
                    if (isMemberSelected(familyMemberInfo)) {
                        familyMemberInfo.setSelect(true);
                    }
                }
                hideStatus();
                // Page 1 replaces the rows and ends a refresh; later pages are appended and end a
                // load-more.
                if (page == 1) {
                    adapter.setNewData(members);
                    mBinding.srlMemberList.finishRefresh();
                } else {
                    adapter.addData(members);
                    mBinding.srlMemberList.finishLoadMore();
                }
            } else {
                finishLoadingState();
            }
            // Advances even after an empty page, but not after a failure, so the next load-more
            // retries the same page. Example: page 1 succeeds, page becomes 2, and load-more then
            // asks for page 2.
            page++;
        } else {
            throwable.printStackTrace();
            finishLoadingState();
        }
    }

    /**
     * An empty page 1 shows the no-data message; an empty later page only stops the load-more
     * spinner.
     */
    private void finishLoadingState() {
        if (page == 1) {
            showNoData("家族内所有成员都已经在群里了哦");
            mBinding.srlMemberList.finishRefresh();
        } else {
            mBinding.srlMemberList.finishLoadMore();
        }
    }

    /**
     * Removes a pick: it drops the first entry with the same uid and unticks the matching row.
     */
    @Override
    public void onMemberDeselected(FamilyMemberInfo familyMemberInfo) {
        boolean isRemove = false;
        if (selectedMembers != null) {
            for (int i = 0; i < selectedMembers.size(); i++) {
                if (selectedMembers.get(i).getUid() == familyMemberInfo.getUid()) {
                    selectedMembers.remove(i);
                    isRemove = true;
                    break;
                }
            }
        }
        // A row is unticked only when an entry was actually removed from the picks.
        if (isRemove) {
            // Only the first row with that uid is changed, and then the whole list is refreshed.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getUid() == familyMemberInfo.getUid()) {
                    adapter.getData().get(i).setSelect(false);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * Adds a pick only when the uid is not already picked, which keeps the list free of
     * duplicates, and ticks the matching row.
     */
    @Override
    public void onMemberSelected(FamilyMemberInfo familyMemberInfo) {
        if (!isMemberSelected(familyMemberInfo) && selectedMembers != null) {
            selectedMembers.add(familyMemberInfo);
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getUid() == familyMemberInfo.getUid()) {
                    adapter.getData().get(i).setSelect(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
