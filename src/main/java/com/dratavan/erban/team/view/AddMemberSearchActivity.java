/*
 * Runs a keyword search over family members not yet in a team and lets the user tick rows from the
 * result. A search starts from the search button or from the keyboard's search or Enter key. It
 * replaces the whole list with the response and ticks rows whose uid is in selectedMembers, which
 * comes from the caller. Ticking and unticking update both selectedMembers and each row's select
 * flag. Confirm sends back the rows of the latest result, and the caller reads their flags to
 * decide what to add or remove.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.groupchat.viewmodel.FamilyMemberVM;
import com.dratavan.erban.databinding.ActivityAddTeamMemberSearchListBinding;
import com.dratavan.erban.team.adapter.AddTeamMemberAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ViewLayout(R.layout.activity_add_team_member_search_list)
public class AddMemberSearchActivity extends BaseBindingActivity<ActivityAddTeamMemberSearchListBinding> implements AddTeamMemberAdapter.OnMemberSelectListener {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_TEAM_SELECT_MEMBERS = "EXTRA_TEAM_SELECT_MEMBERS";
    private FamilyMemberVM memberRepo;
    private AddTeamMemberAdapter adapter;
    private String teamId;
    /**
     * Picks carried over from the caller; used to tick search rows and to block duplicate adds,
     * since confirm returns the rows and not this list.
     */
    private ArrayList<FamilyMemberInfo> selectedMembers = new ArrayList<>();

    /**
     * Starts for result with request code 100, which the caller checks in onActivityResult.
     */
    public static void launch(Activity activity, String teamId, ArrayList<FamilyMemberInfo> selected) {
        Intent intent = new Intent(activity, AddMemberSearchActivity.class);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        intent.putExtra(EXTRA_TEAM_SELECT_MEMBERS, selected);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Linear scan by uid; selectedMembers is never null here because it starts as an empty list
     * and is replaced only by a non-null one.
     */
    private boolean isMemberSelected(FamilyMemberInfo familyMemberInfo) {
        boolean isSelect = false;
        for (FamilyMemberInfo selectedMember : selectedMembers) {
            if (selectedMember.getUid() == familyMemberInfo.getUid()) {
                isSelect = true;
                break;
            }
        }
        return isSelect;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
            ArrayList<FamilyMemberInfo> selected = (ArrayList<FamilyMemberInfo>) getIntent().getSerializableExtra(EXTRA_TEAM_SELECT_MEMBERS);
            if (selected != null) {
                this.selectedMembers = selected;
            }
        }
        memberRepo = new FamilyMemberVM();
        adapter = new AddTeamMemberAdapter(this);
        mBinding.memberList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mBinding.memberList.setAdapter(adapter);
        // searchWatcher is set by a field initializer, so it already exists when init attaches it.
        mBinding.searchEdit.addTextChangedListener(searchWatcher);
        mBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        // The field starts empty, so the clear icon starts hidden until text is typed.
        mBinding.clearIcon.setVisibility(View.GONE);
        adapter.setListener(this);
        mBinding.setClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent();
                List<FamilyMemberInfo> familyMemberInfoList = adapter.getData();
                // Copies the rows into an ArrayList so they can be stored as a Serializable extra;
                // every row of the last result is sent, and the caller reads each row's select
                // flag.
                intent.putExtra("EXTRA_SEARCH_MEMBER", new ArrayList<FamilyMemberInfo>(familyMemberInfoList));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.iv_clear_text:
                mBinding.searchEdit.setText("");
                break;
            case R.id.iv_back:
                // Leaving without setting a result gives the caller a canceled code, so its picks
                // stay as they were.
                finish();
                break;
            case R.id.tv_search:
                // An empty keyword shows a toast and returns early, which leaves the keyboard
                // open.
                if (searchMembers(mBinding.searchEdit.getText().toString()))
                    return;
                hideIME();
                break;
        }
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reacts only to the search action or an Enter key event; anything else returns false so
        // the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        // An empty keyword returns false, so the event is not consumed and the keyboard stays
        // open.
        if (searchMembers(v.getText().toString())) {
            return false;
        }
        hideIME();
        return true;
    }

    // Returns true when the keyword is empty and no search was started
    private boolean searchMembers(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入搜索内容!");
            return true;
        }
        // Reads the keyword from the field again; both callers pass the text of that same field.
        String keyword = mBinding.searchEdit.getText().toString();
        // Searches with page 0 and no paging; each search replaces the earlier result.
        memberRepo.getNotInTeamMembers(teamId, keyword, 0)
                .compose(bindToLifecycle())
                .subscribe((respFamilymember, throwable) -> onSearchResult(respFamilymember, throwable));
        return false;
    }

    private void onSearchResult(RespFamilymember respFamilymember, Throwable throwable) throws Exception {
        if (throwable == null) {
            List<FamilyMemberInfo> members = respFamilymember.getMembers();
            if (!CollectionUtils.isEmpty(members)) {
                Iterator<FamilyMemberInfo> iterator = members.iterator();
                while (iterator.hasNext()) {
                    FamilyMemberInfo familyMemberInfo = iterator.next();
                    // The current user is dropped from the results.
                    if (familyMemberInfo.getUid() == AuthModel.get().getCurrentUid()) {
                        iterator.remove();
                    }
                    // Rows already picked on either screen come back ticked.
                    if (isMemberSelected(familyMemberInfo)) {
                        familyMemberInfo.setSelect(true);
                    }
                }
                hideStatus();
                adapter.setNewData(members);
                adapter.notifyDataSetChanged();
            } else {
                // No match shows the no-data state.
                showNoData();
            }
        } else {
            throwable.printStackTrace();
            // A failure shows a retry toast and the no-data state.
            ToastUtils.show("搜索失败,请重试");
            showNoData();
        }
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is visible only while the field has text.
            if (TextUtils.isEmpty(s.toString())) {
                mBinding.clearIcon.setVisibility(View.GONE);
            } else {
                mBinding.clearIcon.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onMemberDeselected(FamilyMemberInfo familyMemberInfo) {
        // The row flag changes only when the uid was among the picks; the caller reads this flag.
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
        if (isRemove) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getUid() == familyMemberInfo.getUid()) {
                    adapter.getData().get(i).setSelect(false);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onMemberSelected(FamilyMemberInfo familyMemberInfo) {
        // Uids already picked are skipped, so repeated taps add no duplicate and leave the row as
        // it is.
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
