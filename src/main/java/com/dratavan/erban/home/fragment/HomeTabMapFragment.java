/*
 * Shows one home map tab as a paged room list whose loading is driven by HomeTabMapPresenter. The
 * fragment only asks for a refresh or the next page and reacts to the presenter's callbacks.
 * initiate builds the list and requests a refresh; swipe-to-refresh and reload request a refresh
 * again, and the adapter's load-more hook asks for the next page. Success on the first page
 * replaces the rows and load-more success appends them. Failures show the no-data state only when
 * the presenter reports page one or less.
 */
package com.dratavan.erban.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.home.adapter.HomeRoomFragmentAdapter;
import com.dratavan.erban.home.presenter.HomeTabMapPresenter;
import com.dratavan.xchat_android_core.home.IHomeTabMapView;
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * 首页-地图
 */
@BindPresenter(HomeTabMapPresenter.class)
public class HomeTabMapFragment extends BaseMvpFragment<IHomeTabMapView, HomeTabMapPresenter> implements IHomeTabMapView, BaseQuickAdapter.RequestLoadMoreListener {

    private String tabId;

    private HomeRoomFragmentAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.fragment_home_tab_map;
    }

    @Override
    public void initiate() {
        initRecyclerView();
        requestTabMap(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // tabId arrives as a String because newInstance stores the int with String.valueOf; it
            // stays null when there are no arguments.
            tabId = getArguments().getString("tabId");
        }
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    public static HomeTabMapFragment newInstance(int tabId) {
        Bundle args = new Bundle();
        args.putString("tabId", String.valueOf(tabId));
        HomeTabMapFragment newFragment = new HomeTabMapFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    //处理数据后改成普通数据展示
    private List<HomeTabMapInfo> filterItems(List<HomeTabMapInfo> roomlist) {
        // Empty input maps to null rather than to an empty list; both callers here pass only
        // non-empty lists.
        if (null == roomlist || roomlist.size() <= 0) {
            return null;
        }
        for (int i = 0; i < roomlist.size(); i++) {
            // Items are changed in place, so the returned list is the same object as the argument.
            roomlist.get(i).setItemType(HomeTabMapInfo.TYPE_NORMAL);
        }
        return roomlist;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        adapter = new HomeRoomFragmentAdapter(getContext(), null, false);
        // The adapter calls back onLoadMoreRequested when the list nears its end, which requests
        // the next page.
        adapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return super.getLoadMoreListener();
    }

    @Override
    public void homeTabMapFails(String errorMessage) {
        hideStatus();
        refreshLayout.setRefreshing(false);
        // A failed first page shows the no-data view, while a failed later page keeps the rows
        // already shown.
        if (getMvpPresenter().getPage() <= 1) {
            showNoData();
        }
    }

    @Override
    public void homeTabMapLoadMoreFails(String errorMessage) {
        hideStatus();
        adapter.loadMoreFail();
        if (getMvpPresenter().getPage() <= 1) {
            showNoData();
        }
    }

    @Override
    public void homeTabMapLoadMoreSuccess(List<HomeTabMapInfo> homeTabMapInfoList) {
        if (CollectionUtils.isEmpty(homeTabMapInfoList)) {
            // An empty page marks the end of the data, so the adapter stops asking for more.
            adapter.loadMoreEnd();
        } else {
            adapter.addData(filterItems(homeTabMapInfoList));
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void homeTabMapSuccess(List<HomeTabMapInfo> homeTabMapInfoList) {
        hideStatus();
        // Only first-page results replace the list. When the presenter's page is above 1, the
        // method returns before it stops the refresh spinner.
        if (adapter == null || getMvpPresenter().getPage() > 1) return;
        refreshLayout.setRefreshing(false);
        if (homeTabMapInfoList == null || homeTabMapInfoList.size() == 0) {
            showNoData("暂无房间");
        } else {
            adapter.setNewData(filterItems(homeTabMapInfoList));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        requestTabMap(false);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        requestTabMap(true);
    }

    private void onRefresh() {
        // Load-more is re-enabled before the refresh so that paging can resume afterwards.
        adapter.setEnableLoadMore(true);
        requestTabMap(true);
    }

    private void requestTabMap(boolean isRefresh) {
        // Passes the refresh flag and tab id to the presenter, which tracks the page number that
        // the callbacks read back through getPage.
        getMvpPresenter().loadHomeTabMap(isRefresh, tabId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
