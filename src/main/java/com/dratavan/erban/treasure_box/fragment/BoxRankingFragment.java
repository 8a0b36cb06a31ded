/*
 * Shows a paged ranking list for one date type taken from the fragment arguments. Data is loaded
 * through the presenter. The presenter answers with showRanking for the first page, appendRanking
 * for later pages, and showRankingError or showNoMoreData for failures and empty results.
 * Swipe-to-refresh, a RefreshBoxRankingEvent and the base reload action all request the first page
 * again, and reaching the list's end requests the next page. The presenter's getPage is what tells
 * the first page apart from later pages in every callback.
 */
package com.dratavan.erban.treasure_box.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.treasure_box.adapter.BoxRankingListAdapter;
import com.dratavan.erban.treasure_box.module.BoxRankingView;
import com.dratavan.erban.treasure_box.presenter.BoxRankingPresenter;
import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;
import com.dratavan.xchat_android_core.room.treasure_box.event.RefreshBoxRankingEvent;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

@BindPresenter(BoxRankingPresenter.class)
public class BoxRankingFragment extends BaseMvpFragment<BoxRankingView, BoxRankingPresenter>
        implements BoxRankingView, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private BoxRankingListAdapter adapter;
    /**
     * Read from the "datetype" argument in onCreate. It stays 0 when the fragment has no
     * arguments.
     */
    private int dateType;

    private void setupRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(null);
        // The adapter must exist before the first request, because every presenter callback writes
        // into it.
        adapter = new BoxRankingListAdapter(mContext);
        adapter.setOnLoadMoreListener(this, recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    private void reloadFirstPage() {
        // Load more is enabled again first, so a list whose paging was ended by an empty page can
        // keep paging after a refresh.
        adapter.setEnableLoadMore(true);
        requestRanking(true, dateType);
    }

    private void requestRanking(boolean refresh, int dateType) {
        // true asks for the first page and false for the next one. Page counting lives in the
        // presenter.
        getMvpPresenter().loadRankings(refresh, dateType);
    }

    public static BoxRankingFragment newInstance(int dateType){
        Bundle bundle = new Bundle();
        // Stored under "datetype", the same key onCreate reads.
        bundle.putInt("datetype", dateType);
        BoxRankingFragment listFragment = new BoxRankingFragment();
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return super.getLoadMoreListener();
    }

    @Override
    public void initiate() {
        // The RecyclerView and adapter are set up before the first request so the response has an
        // adapter to fill.
        setupRecyclerView();
        requestRanking(true, dateType);
    }

    @Override
    public void appendRanking(BoxRankingInfo boxRankingInfo) {
        List<BoxRankingInfo.RankVosBean> list = boxRankingInfo.getRankVos();
        // A null or empty page ends paging by showing the load-more end state. Any other page is
        // appended and load more is marked complete, so scrolling to the bottom can fetch another
        // page.
        if (CollectionUtils.isEmpty(list)) {
            adapter.loadMoreEnd();
            return;
        }
        adapter.addData(boxRankingInfo.getRankVos());
        adapter.loadMoreComplete();
    }

    @Override
    public void showRankingError(String message) {
        hideStatus();
        swipeRefreshLayout.setRefreshing(false);
        // 第一页时才显示没有数据
        if (getMvpPresenter().getPage() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        } else {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregistration in onDestroy, so refresh events can
        // arrive for as long as the fragment exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            dateType = getArguments().getInt("datetype");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        swipeRefreshLayout = mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onLoadMoreRequested() {
        requestRanking(false, dateType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRanking(RefreshBoxRankingEvent event) {
        requestRanking(true, dateType);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        requestRanking(true, dateType);
    }

    @Override
    public void onSetListener() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reloadFirstPage();
        });
    }

    @Override
    public void showRanking(BoxRankingInfo list) {
        hideStatus();
        if ((adapter != null) && getMvpPresenter().getPage() <= 1) {
            swipeRefreshLayout.setRefreshing(false);
            if((list.getRankVos() == null) || (list.getRankVos().size() == 0)){
                showNoData(getString(R.string.empty_newbie_list));
            }else {
                adapter.setNewData(list.getRankVos());
            }
        }
    }

    @Override
    public void showNoMoreData(String message) {
        // On the first page this shows the empty view. On later pages it leaves the list and its
        // footer as they are.
        hideStatus();
        if (getMvpPresenter().getPage() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_newbie_list;
    }
}
