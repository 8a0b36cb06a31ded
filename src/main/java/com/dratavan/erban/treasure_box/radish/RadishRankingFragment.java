/*
 * Shows one paged ranking list for a date type taken from the fragment arguments. onCreate reads
 * the date type and registers for events. initiate sets up the list and requests page 1. Swipe
 * refresh, RefreshBoxRankingEvent and reload each request page 1 again, while the adapter's
 * load-more hook requests the next page. The presenter answers through the RadishRankingView
 * callbacks. The fragment reads the presenter's page counter in those callbacks to choose between
 * the empty state and the load-more footer.
 */
package com.dratavan.erban.treasure_box.radish;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.treasure_box.adapter.RadishRankingListAdapter;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;
import com.dratavan.xchat_android_core.room.treasure_box.event.RefreshBoxRankingEvent;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(RadishRankingPresenter.class)
public class RadishRankingFragment extends BaseMvpFragment<RadishRankingView, RadishRankingPresenter> implements RadishRankingView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays 0 when no "datetype" argument is given. It is passed unchanged to every request.
     */
    private int dateType;
    private RadishRankingListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * The date type is stored in the arguments Bundle, so the fragment keeps it when the system
     * recreates the fragment.
     */
    public static RadishRankingFragment newInstance(int dateType) {
        Bundle bundle = new Bundle();
        bundle.putInt("datetype", dateType);
        RadishRankingFragment fragment = new RadishRankingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFindViews() {
        recyclerView = (RecyclerView) mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        swipeRefreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onSetListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });
    }

    @Override
    public void initiate() {
        initRecyclerView();
        loadRanking(true, dateType);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With no item animator, rows that are replaced or appended show up without animation.
        recyclerView.setItemAnimator(null);
        adapter = new RadishRankingListAdapter(mContext);
        //加载更多的监听器 分页
        adapter.setOnLoadMoreListener(this, recyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMoreRequested() {
        loadRanking(false, dateType);
    }

    private void onRefresh() {
        // An earlier loadMoreEnd may have ended paging. Turning load-more back on lets the new
        // first page page again.
        adapter.setEnableLoadMore(true);
        loadRanking(true, dateType);
    }

    private void loadRanking(boolean isRefresh, int type) {
        getMvpPresenter().requestRanking(isRefresh, type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so ranking events reach the fragment only
        // while it exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) dateType = getArguments().getInt("datetype");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler starts a request whose result updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRanking(RefreshBoxRankingEvent event) {
        loadRanking(true, dateType);
    }

    @Override
    public void onRefreshSuccess(BoxRankingInfo result) {
        hideStatus();
        // A refresh always sets the page to 1, so this branch handles refresh results. The adapter
        // is null until initRecyclerView has run.
        if (adapter != null && getMvpPresenter().getPage() <= 1) {
            swipeRefreshLayout.setRefreshing(false);
            // A missing or empty list shows the empty state and leaves the adapter's current rows
            // as they are.
            if (result.getRankVos() == null || result.getRankVos().size() == 0) {
                showNoData(getString(R.string.empty_newbie_list));
            } else {
                adapter.setNewData(result.getRankVos());
            }
        }
    }

    @Override
    public void onRefreshError(String error) {
        hideStatus();
        swipeRefreshLayout.setRefreshing(false);
        // Errors on later pages show no empty state; the load-more footer switches to its failed state.
        if (getMvpPresenter().getPage() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        } else if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onNoMoreData(String desc) {
        hideStatus();
        // Only a missing first page shows the empty state.
        if (getMvpPresenter().getPage() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // A reload starts over from page 1, like a swipe refresh.
        loadRanking(true, dateType);
    }

    @Override
    public void onLoadMoreSuccess(BoxRankingInfo info) {
        // An empty next page ends paging. The footer switches to its end state and load-more stops
        // asking for pages.
        if (CollectionUtils.isEmpty(info.getRankVos())) {
            adapter.loadMoreEnd();
        } else {
            adapter.addData(info.getRankVos());
            adapter.loadMoreComplete();
        }
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return super.getLoadMoreListener();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_newbie_list;
    }
}
