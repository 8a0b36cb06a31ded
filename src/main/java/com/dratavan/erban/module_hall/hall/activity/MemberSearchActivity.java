/*
 * Searches members by keyword and lists the results page by page. The search button starts a
 * refresh at page 1, and the adapter's load-more callback asks for the next page with the same
 * keyword. Each result goes both into members, which item clicks index to open a user profile, and
 * into the RecyclerDelegate, which fills the adapter. A failed request rolls the page back and
 * tells the delegate.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.image.RecyclerDelegate;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchActivity extends BaseActivity {
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Saved on each search, so load-more keeps using the searched text even if the field is edited
     * afterwards.
     */
    private String keyword;
    private GroupMemberListAdapter memberAdapter;
    private RecyclerDelegate<MemberInfo> pageLoader;
    /**
     * Mirrors the loaded rows so a clicked position maps to a uid. A refresh clears it first.
     */
    private List<MemberInfo> members = new ArrayList<>();

    /**
     * pageIndex is bumped before a load-more request is sent. A failed load-more rolls it back,
     * so the next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent as the request's page size. The delegate is also built with 20.
     */
    private final int pageSize = 20;

    @SuppressLint("CheckResult")
    private void searchMembers(String keyword, boolean ifRefresh) {
        if (ifRefresh) {
            // After two loaded pages pageIndex is 2, so the next load-more sends 3 and a new
            // search resets it to 1.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // bindToLifecycle drops results that arrive after the activity ends. The error is handled
        // in doOnError; subscribe consumes it so it does not reach the global handler.
        HallModel.get().queryMembers(keyword, pageIndex, pageSize).compose(bindToLifecycle())
                .doOnError(throwable -> onLoadError(ifRefresh, throwable))
                .subscribe(listMemberInfo -> onMembersLoaded(ifRefresh, listMemberInfo), throwable -> {});
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberSearchActivity.class));
    }

    private void onLoadError(boolean ifRefresh, Throwable throwable) throws Exception {
        if (!ifRefresh) {
            pageIndex--;
        }
        // The delegate is told whether the failure came from a refresh or a load-more.
        pageLoader.loadErr(ifRefresh);
    }

    private void onMembersLoaded(boolean ifRefresh, ListMemberInfo memberInfo) throws Exception {
        if (ifRefresh) {
            members.clear();
        }
        // A null member list adds nothing to members but is still passed on to setData.
        if (memberInfo.getMembers() != null) {
            members.addAll(memberInfo.getMembers());
        }
        pageLoader.setData(memberInfo.getMembers(), ifRefresh);
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // members is filled from search results; this guard keeps item clicks from
        // indexing an empty list.
        if (members != null && members.size() > 0) {
            // The lookup relies on members being in the same order as the adapter's rows.
            MemberInfo memberInfo = members.get(position);
            AppNavigator.openUserInfo(this, memberInfo.getUid());
        }
    }

    private void loadMore() {
        searchMembers(keyword, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member);
        ButterKnife.bind(this);
        // The adapter starts with no data, and rows arrive through the delegate's setData.
        memberAdapter = new GroupMemberListAdapter(this, null);
        pageLoader = new RecyclerDelegate.Builder<MemberInfo>()
                .setAdapter(memberAdapter)
                .setLayoutManager(new LinearLayoutManager(this))
                .setPageSize(20)
                .setEmptyView(EmptyViews.createKtvEmptyView(context, "没有搜到相关消息"))
                .setRecyclerView(recyclerView)
                .build();
        memberAdapter.setListMode(4);
        // Only clicks on child views of a row open the profile.
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));
        // Load-more reuses the saved keyword rather than the field's current text.
        memberAdapter.setOnLoadMoreListener(() -> loadMore(), recyclerView);
    }

    @OnClick
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_search) {
            // The trimmed text is stored before the empty check, so spaces alone count as empty.
            keyword = etSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                searchMembers(keyword, true);
            } else {
                toast("请输入搜索内容");
            }
        }
    }
}
