/*
 * Searches a group's members by typed text, then lets the user remove, promote or demote, and mute
 * the matches, or pick one in mode 0. init sets up the adapter with a search header, a text
 * watcher that toggles the clear icon, and the keyboard search action. search calls
 * TeamVM.queryErbanNo2 with the cached team's id and replaces the shown results. A successful
 * removal posts TeamMemberChangedEvent so the member list reloads, and role and mute changes patch
 * the row and the cached TeamInfo counters. The screen always starts with request code 16, which
 * the member list uses to forward a pick.
 */
package com.dratavan.erban.team.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.teamcore.event.TeamMemberChangedEvent;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.ActivityTeamMemberSearchListBinding;
import com.dratavan.erban.team.adapter.TeamMemberListAdapter;
import com.dratavan.erban.team.bean.NimTeamMember;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.bus.EventBus;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.Iterator;
import java.util.List;

/*根据内容 搜索人员 界面*/
@ViewLayout(R.layout.activity_team_member_search_list)
public class TeamMemberSearchListActivity extends BaseBindingActivity<ActivityTeamMemberSearchListBinding> implements TeamMemberListAdapter.OnMemberOperationListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 0 makes a tap return the member as a result; it is also passed to the adapter.
     */
    private int operationType;
    private TeamMemberListAdapter adapter;
    private TeamVM memberService;
    /**
     * Here the EXTRA_ID extra holds the team id used for the cache lookup; TeamVM calls send
     * teamInfo.getId() instead.
     */
    private String teamId;
    /**
     * Read once in init; every query and counter update afterwards uses this instance.
     */
    private TeamInfo teamInfo;

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon shows only while the box has text, so clearing it through clearIcon
            // hides the icon again.
            if (TextUtils.isEmpty(s.toString())) {
                mBinding.clearIcon.setVisibility(View.GONE);
            } else {
                mBinding.clearIcon.setVisibility(View.VISIBLE);
            }
        }
    };

    //跳转
    public static void start(Context context, String teamID, int operationType) {
        // Starts for a result with request code 16, which the member list forwards to its own
        // caller; context must be an Activity.
        Intent intent = new Intent(context, TeamMemberSearchListActivity.class);
        intent.putExtra("KEY_OPERATION_TYPE", operationType);
        intent.putExtra("EXTRA_ID", teamID);
        ((Activity)context).startActivityForResult(intent,16);
    }

    @Override
    protected void init() {
        memberService = new TeamVM();
        operationType = getIntent().getIntExtra("KEY_OPERATION_TYPE", 0);
        teamId = getIntent().getStringExtra("EXTRA_ID");
        teamInfo = TeamModel.get().getTeamInfoCache(teamId);

        adapter = new TeamMemberListAdapter(this, operationType);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        adapter.setOnItemClickListener(this);

        // Inflated with no parent and added as an adapter header above the results.
        View localView = LayoutInflater.from(this).inflate(R.layout.layout_search_header, null, false);

        adapter.addHeaderView(localView);
        //绑定搜索框修改监听
        mBinding.searchEdit.addTextChangedListener(searchTextWatcher);
        //绑定软键盘监听
        mBinding.searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Both the keyboard search key and a hardware Enter reach onEditorAction.
        mBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        mBinding.clearIcon.setVisibility(View.GONE);
        mBinding.setOnClickListener(this);
    }

    //输入框软键盘监听处理
    private boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // event is null for plain IME actions, hence the check before reading the key code.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            // search returns true for empty text: the keyboard stays up and the event is reported
            // as unhandled; a started search hides the keyboard and consumes the event.
            if (search(v.getText().toString())) {
                return false;
            }
            hideIME();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        // backIcon hides the keyboard before finishing, emptyText runs the search again with the
        // current text, and clearIcon empties the box.
        if (v.getId() == mBinding.backIcon.getId()) {
            hideIME();
            finish();
        } else if (v.getId() == mBinding.emptyText.getId()) {
            if (search(mBinding.searchEdit.getText().toString())) {
                //空内容不隐藏软键盘
                return;
            }
            hideIME();
        } else if (v.getId() == mBinding.clearIcon.getId()) {
            mBinding.searchEdit.setText("");
        }
    }

    /**
     * Returns true only for empty text, after a toast; otherwise it shows loading, starts the
     * query and returns false before any result arrives.
     */
    private boolean search(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("请输入搜索内容!");
            return true;
        }
        showLoading();
        // The third argument is the page; only page 1 is ever requested, so each search replaces
        // earlier results.
        memberService.queryErbanNo2(teamInfo.getId(), text, 1)
                .compose(bindToLifecycle())
                .subscribe((list, throwable) -> onSearchResult(list, throwable));

        return false;
    }

    /**
     * A failure shows the page error state, an empty result the no-data state, and any other
     * result replaces the adapter's data.
     */
    private void onSearchResult(List list, Throwable throwable) throws Exception {
        hideStatus();
        if (throwable != null) {
            throwable.printStackTrace();
            showPageError(0);
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                adapter.setNewData(list);
            } else {
                showNoData();
            }
        }
    }

    @Override
    public void onMemberOperation(int position, TeamMemberInfo memberInfo, int action) {
        // Same action codes as the member list: 1 removes, 2 toggles the manager role, 3 toggles
        // mute; the prompts come from string resources.
        switch (action) {
            case 1:
                getDialogManager().showConfirmDialog(getString(R.string.dialog_tips_remove_team_member, memberInfo.getNick()), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        memberService.kickMember(teamInfo.getId(), String.valueOf(memberInfo.getUid()))
                                .compose(bindToLifecycle())
                                .subscribe((s, throwable) -> onRemoveResult(memberInfo, s,throwable));
                    }

                    // On success it posts TeamMemberChangedEvent so the member list behind this
                    // screen reloads page 1, and it finds the row by getId rather than by
                    // position.
                    private void onRemoveResult(TeamMemberInfo memberInfo, String s, Throwable throwable) throws Exception {
                        if(throwable == null){
                            toast("成功移出群");
                            EventBus.post(new TeamMemberChangedEvent());
                            List<TeamMemberInfo> memberInfoList = adapter.getData();
                            for (Iterator it = memberInfoList.iterator(); it.hasNext(); ) {
                                String id = ((TeamMemberInfo) it.next()).getId();
                                if (id.equals(memberInfo.getId())) {
                                    it.remove();
                                    // Stops at the first matching id, so only one row is removed.
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            throwable.printStackTrace();
                            toast(throwable.getMessage());
                        }
                    }
                });
                break;
            case 2:
                // Promotes anyone who is not ROLE_MANAGER and demotes a manager.
                boolean toManager = memberInfo.getRole() != TeamMemberInfo.ROLE_MANAGER;
                String message = toManager ?
                        getString(R.string.dialog_tips_set_manager, memberInfo.getNick()) :
                        getString(R.string.dialog_tips_cancel_set_manager, memberInfo.getNick());
                getDialogManager().showConfirmDialog(message, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {
                        memberService.setTeamManager2(teamInfo.getId(), String.valueOf(memberInfo.getUid()), toManager)
                                .compose(bindToLifecycle())
                                .subscribe((s, throwable) -> onRoleResult(memberInfo, toManager, position, s, throwable));
                    }

                    private void onRoleResult(TeamMemberInfo memberInfo, boolean toManger, int position, String s, Throwable throwable) throws Exception {
                        if(throwable != null) {
                            throwable.printStackTrace();
                            toast(throwable.getMessage());
                        } else {
                            // A demoted member gets role 3, and the cached manager count moves by
                            // one in the matching direction.
                            memberInfo.setRole(toManger ? TeamMemberInfo.ROLE_MANAGER : 3);
                            teamInfo.setManagerCount(toManger ? teamInfo.getManagerCount() + 1 : teamInfo.getManagerCount() - 1);
                            adapter.notifyItemChanged(position);
                        }

                    }
                });
                break;
            case 3:
                // Muting needs a confirmation; unmuting is sent at once.
                boolean disable = memberInfo.isDisable();
                if (!disable) {
                    getDialogManager().showConfirmDialog(getString(R.string.dialog_tips_mute_team_member, memberInfo.getNick()), new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {
                            setMemberDisabled(memberInfo, true, position);
                        }
                    });
                } else {
                    setMemberDisabled(memberInfo, false, position);
                }
                break;
        }
    }

    /**
     * Mutes when disable is true and unmutes otherwise; on success the row is redrawn in place.
     */
    private void setMemberDisabled(TeamMemberInfo item, boolean disable, int position) {
        memberService.muteMember(teamInfo.getId(), String.valueOf(item.getUid()), disable)
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> onDisableResult(item, disable, position, s, throwable));
    }

    private void onDisableResult(TeamMemberInfo item, boolean disable, int position, String s, Throwable throwable) throws Exception {
        if(throwable != null) {
            throwable.printStackTrace();
            toast("操作失败");
        } else {
            item.setDisable(disable);
            // Cached muted count moves by one: for example, 4 becomes 5 after a mute or 3 after an
            // unmute.
            teamInfo.setDisabledCount(disable ? teamInfo.getDisabledCount()+1 : teamInfo.getDisabledCount()-1);
            adapter.notifyItemChanged(position);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only mode 0 returns a pick; the member list then passes it on to its own caller with
        // type 2.
        if (operationType == 0) {
            Intent intent = new Intent();
            TeamMemberInfo  memberInfo = (TeamMemberInfo)adapter.getItem(position);
            if (memberInfo != null) {
                //将NIM的数据格式通过intent传递回去
                NimTeamMember member = new NimTeamMember();
                member.setTid(teamId);
                // The account comes from getAccount here, whereas the member list builds it from
                // the uid.
                member.setAccount(memberInfo.getAccount());
                member.setTeamNick(memberInfo.getTeamNick());
                intent.putExtra("data", member);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
