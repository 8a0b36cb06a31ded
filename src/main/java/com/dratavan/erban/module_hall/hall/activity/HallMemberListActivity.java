/*
 * Lists one hall's members page by page. The hall name and id come from intent extras; the name
 * becomes the title. A RecyclerDelegate wires together the adapter, layout manager, empty view,
 * refresh layout and recycler. Swipe-to-refresh, load-more and the first load all go through
 * loadMembers. loadMembers requests a page from HallModel and sends the result or error to the
 * delegate with the refresh flag. Tapping a child view in a row opens that member's user info
 * screen.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.image.RecyclerDelegate;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.module_hall.hall.presenter.AdminListPresenter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.user.bean.SimpleUserInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

@BindPresenter(AdminListPresenter.class)
public class HallMemberListActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_hall_member_num)
    TextView tvHallMemberNum;

    private String hallName;
    /**
     * Read with 0 as the default when the extra is missing.
     */
    private long hallId;

    /**
     * One-based number of the page last requested.
     */
    private int pageNum = 1;
    /**
     * The same size is given to the delegate and to every request.
     */
    private final int pageSize = 20;

    private RecyclerDelegate<MemberInfo> pageList;
    private GroupMemberListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hall_member_list);
        ButterKnife.bind(this);
        hallName = getIntent().getStringExtra("hallName");
        hallId = getIntent().getLongExtra("hallId", 0);

        initTitleBar(hallName);

        // The adapter field is assigned inside the builder call, so it is set before the listeners
        // are attached below.
        pageList = new RecyclerDelegate.Builder<MemberInfo>()
                .setAdapter(adapter = new GroupMemberListAdapter(this, null))
                .setLayoutManager(new LinearLayoutManager(this))
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(context, "暂无成员"))
                .setRefreshLayout(refreshLayout)
                .setRecyclerView(recyclerView)
                .build();

        // Responds to clicks on child views inside a row, not to taps on the row itself.
        adapter.setOnItemChildClickListener(this::onMemberClick);
        adapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        refreshLayout.setOnRefreshListener(this::refreshData);

        loadMembers(true);
    }

    private void onMemberClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field rather than the callback's adapter parameter; a null item is
        // skipped.
        SimpleUserInfo item = this.adapter.getItem(position);
        if (item != null) {
            UserInfoActivity.Starter.start(context, item.getUid());
        }
    }


    @SuppressLint("CheckResult")
    private void loadMembers(boolean refresh) {
        // The page number is raised before the request; a failed load-more lowers it again so
        // the next load-more asks for the same page.
        pageNum = refresh ? 1 : pageNum + 1;

        // The request is bound to the activity lifecycle, so its callbacks stop once the activity
        // is torn down.
        HallModel.get().getAllMembers(hallId, pageNum, pageSize)
                .compose(bindToLifecycle())
                .subscribe(r -> onMembersLoaded(refresh, r), r -> onLoadError(refresh, r));
    }

    private void onLoadError(boolean refresh, Throwable r) throws Exception {
        if (!refresh) {
            pageNum--;
        }
        // The refresh flag lets the delegate show a refresh error or a load-more error.
        pageList.loadErr(refresh);
    }


    /**
     * The count label shows the server's total count, not the number of rows loaded. With refresh
     * true the delegate replaces the list; otherwise it appends the page.
     */
    private void onMembersLoaded(boolean refresh, ListMemberInfo r) throws Exception {
        tvHallMemberNum.setText(String.valueOf(r.getCount()));
        pageList.loadData(r.getMembers(), refresh);
    }

    private void loadMore() {
        loadMembers(false);
    }

    private void refreshData() {
        loadMembers(true);
    }
}
