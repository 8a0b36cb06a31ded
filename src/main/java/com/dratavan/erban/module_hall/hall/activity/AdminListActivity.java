/*
 * Shows the admin list loaded by AdminListPresenter and links to the screens that edit it.
 * onResume asks for the list each time the screen comes back, including after returning from
 * AdminAddActivity or from AuthSettingActivity. The title bar image action opens AdminAddActivity,
 * and a row tap opens AuthSettingActivity for that member. The presenter answers through
 * onLoadAdminsSuccess or onLoadAdminsFailed, which replace the rows. Pull-to-refresh triggers the
 * same load.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.hall.ui.view.AdminListView;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.module_hall.hall.presenter.AdminListPresenter;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(AdminListPresenter.class)
public class AdminListActivity extends BaseMvpActivity<AdminListView, AdminListPresenter> implements AdminListView {

    @BindView(R.id.srl_group)
    SwipeRefreshLayout srlGroup;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;

    private GroupMemberListAdapter adapter;

    private List<MemberInfo> members;

    public AdminListActivity() {
        members = new ArrayList<>();
    }

    private void addAdminAction() {
        // Adds an image button to the title bar that opens AdminAddActivity; the list reloads in
        // onResume once the user returns.
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.ic_admin_add) {

            @Override
            public void performAction(View view) {
                AdminAddActivity.start(AdminListActivity.this);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AdminListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onLoadAdminsFailed(String msg) {
        srlGroup.setRefreshing(false);
        hideStatus();
        showNoData();
        // setNewData(null) leaves the adapter with an empty list, so no admins from an earlier
        // load stay on screen after a failure.
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadAdminsSuccess(List<MemberInfo> adminList) {
        // Both the success and the failure path stop the spinner.
        srlGroup.setRefreshing(false);
        hideStatus();
        adapter.setNewData(adminList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        initTitleBar("高管设置");
        addAdminAction();
        adapter = new GroupMemberListAdapter(this, null);
        // AdminAddActivity configures the same adapter class with type 3.
        adapter.setType(2);
        srlGroup.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays visible until the presenter answers through one of the two
                // load callbacks.
                getMvpPresenter().loadAdmins();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MemberInfo> list = AdminListActivity.this.adapter.getData();
                // position indexes the adapter's data directly; the size check skips taps while
                // the list is empty.
                if(list.size()>0){
                    MemberInfo memberInfo = list.get(position);
                    AuthSettingActivity.start(AdminListActivity.this,memberInfo);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate also covers the first start, since onResume follows
        // onCreate.
        getMvpPresenter().loadAdmins();
    }
}
