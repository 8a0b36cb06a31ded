/*
 * Lists hall members page by page and lets the user remove one after a confirmation dialog.
 * loadMembers fetches pages from HallModel into a RecyclerDelegate that fills the adapter. After
 * each successful page, allMembers is rebuilt from the adapter so the search button can filter
 * locally by nickname or erbanNo. showRemoveConfirm records pendingRemoveUid before the presenter
 * removes anyone, and the presenter's onRemoveSuccess and onRemoveFailed callbacks read it and
 * then clear it. An UpdateMemberListEvent from EventBus reloads the list from page one.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.MemberRemoveView;
import com.dratavan.erban.image.RecyclerDelegate;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.module_hall.hall.presenter.RemoveMemberPresenter;
import com.dratavan.erban.ui.widget.SimpleTextWatcher;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.module_hall.income.event.UpdateMemberListEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(RemoveMemberPresenter.class)
public class RemoveMemberListActivity extends BaseMvpActivity<MemberRemoveView, RemoveMemberPresenter>
        implements MemberRemoveView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Handles the adapter, layout manager, empty view and page size; loadSuccess and loadErr are
     * told whether the result came from a refresh or from a next-page request.
     */
    private RecyclerDelegate<MemberInfo> pageHelper;
    private GroupMemberListAdapter memberAdapter;
    /**
     * Rows handed to the adapter after a search; allMembers below is the unfiltered copy that
     * searches run against.
     */
    private final List<MemberInfo> displayMembers = new ArrayList<>();
    private final List<MemberInfo> allMembers = new ArrayList<>();
    /**
     * Last text seen in etSearch; it only takes effect when the search button is pressed.
     */
    private CharSequence searchText;

    // -1 means no removal is pending
    private long pendingRemoveUid;
    /**
     * One-based number of the page last requested; loadMembers and the error path in
     * onMembersLoaded move it.
     */
    private int pageNo = 1;
    private final int pageSize = 20;

    /**
     * Clicks on the remove icon open the confirmation dialog, and clicks on any other child view
     * open that member's profile.
     */
    private void onMemberItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemberInfo memberInfo = memberAdapter.getItem(position);
        if (memberInfo == null) {
            return;
        }

        if (view.getId() == R.id.iv_remove) {
            showRemoveConfirm(memberInfo.getUid(), memberInfo.getRoleType(), memberInfo.getNick());
        } else {
            AppNavigator.openUserInfo(this, memberInfo.getUid());
        }
    }

    @SuppressLint("CheckResult")
    private void loadMembers(boolean isRefresh) {
        // A refresh restarts at page 1; otherwise the next page is requested, e.g. pageNo 3
        // becomes 4 before the request.
        pageNo = isRefresh ? 1 : pageNo + 1;
        HallModel.get()
                .getAllMembers(HallManager.getInstance().getHallId2(), pageNo, pageSize)
                .compose(RxHelper.bindActivity(this))
                .subscribe((info, throwable) -> onMembersLoaded(isRefresh, info, throwable));
    }

    private void showRemoveConfirm(long targetUid, int roleType, String nickname) {
        // Stored before the dialog opens because the presenter's success callback only learns the
        // outcome, not which member was removed.
        pendingRemoveUid = targetUid;
        SpannableString content = getMvpPresenter().buildRemoveSpan(this, roleType, nickname);
        getDialogManager().showOkCancelDialog(
                "提示",
                content,
                "确定",
                "取消",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        // Cancelling clears the pending uid; after OK the uid stays set until
                        // onRemoveSuccess or onRemoveFailed clears it.
                        pendingRemoveUid = -1L;
                    }

                    @Override
                    public void onOk() {
                        getMvpPresenter().removeMember(targetUid);
                    }
                }
        );
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RemoveMemberListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Filters over every loaded member, replaces the adapter data and ends paging, because the
     * filtered view is local and must not pull more pages.
     */
    private void filterMembers(CharSequence text) {
        if (text == null) {
            // A null search becomes empty text, which every nickname contains, so all loaded
            // members are shown.
            text = "";
        }
        List<MemberInfo> matchMembers = new ArrayList<>();
        for (int i = 0; i < allMembers.size(); i++) {
            // Substring match on nickname or on the decimal erbanNo; for example, text "12"
            // matches erbanNo 51234.
            if (allMembers.get(i).getNick().contains(text) || String.valueOf(allMembers.get(i).getErbanNo()).contains(text)) {
                matchMembers.add(allMembers.get(i));
            }
        }
        displayMembers.clear();
        // When nothing matches, the full list is shown again rather than an empty one.
        if (CollectionUtils.isEmpty(matchMembers)) {
            displayMembers.addAll(allMembers);
        } else {
            displayMembers.addAll(matchMembers);
        }
        memberAdapter.setNewData(displayMembers);
        // Marks loading as finished with the footer hidden, so scrolling the filtered list does
        // not request further pages.
        memberAdapter.loadMoreEnd(true);
        matchMembers.clear();
    }

    private void onMembersLoaded(boolean isRefresh, ListMemberInfo info, Throwable throwable) throws Exception {
        if (throwable != null) {
            Logger.e("模厅成员加载失败...");
            if (!isRefresh) {
                // Undoes the increment from loadMembers so the next load-more asks for the same
                // page again; e.g. a failed page 4 leaves pageNo at 3.
                pageNo--;
            }
            pageHelper.loadErr(isRefresh);
        } else {
            pageHelper.loadSuccess(info.getMembers(), isRefresh);
            allMembers.clear();
            // Copied from the adapter after the delegate applies the page, so search covers
            // whatever rows the adapter now holds.
            allMembers.addAll(memberAdapter.getData());
        }
    }

    private void loadMoreMembers() {
        loadMembers(false);
    }

    /**
     * Delivered on the main thread, so the reload can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMemberListEvent(UpdateMemberListEvent event) {
        onReloadDate();
    }

    @Override
    public void onRemoveSuccess(String msg) {
        // Ignores a success that arrives when no removal is pending.
        if (pendingRemoveUid == -1) {
            return;
        }
        List<MemberInfo> list = memberAdapter.getData();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MemberInfo memberInfo = list.get(i);
                // Removes the first row with the pending uid, and the same object from allMembers,
                // so a later search cannot bring the member back.
                if (memberInfo.getUid() == pendingRemoveUid) {
                    memberAdapter.remove(i);
                    allMembers.remove(memberInfo);
                    break;
                }
            }
        }
        pendingRemoveUid = -1;
    }

    @Override
    public void onRemoveFailed(String msg) {
        // Cleared before the toast so a later success callback for this attempt is ignored by the
        // guard in onRemoveSuccess.
        pendingRemoveUid = -1;
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_member);
        ButterKnife.bind(this);

        etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only records the text; filtering waits for the search button.
                searchText = s;
            }
        });
        memberAdapter = new GroupMemberListAdapter(this, null);
        memberAdapter.setType(1);
        pageHelper = new RecyclerDelegate.Builder<MemberInfo>()
                .setAdapter(memberAdapter)
                .setLayoutManager(new LinearLayoutManager(this))
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(context, "暂无内容"))
                .setRecyclerView(recyclerView)
                .build();

        // Scrolling to the end calls loadMoreMembers, which requests the next page.
        memberAdapter.setOnLoadMoreListener(this::loadMoreMembers, recyclerView);
        memberAdapter.setOnItemChildClickListener(this::onMemberItemChildClick);
        // The first page is requested before EventBus registration, so update events can only
        // trigger reloads after this point.
        loadMembers(true);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_search:
                // Applies the text captured by the watcher; null is handled inside filterMembers.
                filterMembers(searchText);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onLeftClickListener() {
        onBackPressed();
    }

    /**
     * Refreshes from page 1 and is also reached from the EventBus update handler.
     */
    @Override
    public void onReloadDate() {
        loadMembers(true);
    }
}
