/*
 * Shows one page-by-page list of mini worlds for a category id taken from the fragment arguments,
 * with pull-to-refresh and load-more paging. refreshData resets the page to 1 and asks
 * MiniWorldCategoryPresenter for it, and the presenter answers through the MiniWorldListView
 * callbacks. showListData then replaces or appends the rows, turns load-more on or off from
 * hasMore and advances the page counter. The category id "-1" gets its own empty page and is the
 * only id refreshed by the two EventBus events, which the fragment listens for only while its view
 * exists.
 */
package com.dratavan.erban.miniworld.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.adapter.listener.DebouncedItemClickListener;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.miniworld.activity.MiniWorldActivity;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;
import com.dratavan.erban.miniworld.adapter.AllTopicListAdapter;
import com.dratavan.erban.miniworld.presenter.MiniWorldCategoryPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldListView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.miniworld.event.MiniWorldStateChangedEvent;
import com.dratavan.xchat_android_core.miniworld.event.OpenedMyMiniWorldEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(MiniWorldCategoryPresenter.class)
public class MiniWorldCategoryFragment extends BaseMvpFragment<MiniWorldListView, MiniWorldCategoryPresenter> implements MiniWorldListView {
    /**
     * Bundle key under which newInstance stores the category id and onCreate reads it back.
     */
    private static final String MINI_WORLD_CATEGORY_ID = "mMiniWorldCategoryId";
    private AllTopicListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private String categoryId;
    /**
     * Next page to request: reset to 1 by refreshData and raised by one after each delivered
     * batch.
     */
    private int page = 1;
    /**
     * Set by startLoading and cleared by the first showListData.
     */
    private boolean loading;

    /**
     * Passes the id through arguments rather than a constructor so that onCreate can read it back
     * into categoryId.
     */
    public static MiniWorldCategoryFragment newInstance(String categoryId) {
        MiniWorldCategoryFragment fragment = new MiniWorldCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(MINI_WORLD_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, categoryId stays null, and the null is passed to the presenter and
        // fails the "-1" checks.
        if (getArguments() != null) {
            categoryId = getArguments().getString(MINI_WORLD_CATEGORY_ID);
        }
    }

    @Override
    public int getRootLayoutId() {
        return com.dratavan.erban.R.layout.fragment_mini_world_category;
    }

    @Override
    public void onFindViews() {
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        // First load: asks for page 1 and shows the loading state.
        startLoading();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // A reload starts again from page 1 instead of retrying the page that failed.
        refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering here and unregistering in onDestroyView ties the event subscriptions to the
        // view, so refreshes only reach a fragment whose list still exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initRefreshLayout() {
        refreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture reloads from page 1; the spinner is stopped in showListData once
                // a refresh batch arrives.
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        // 20dp converted to pixels and used as the top gap above every row, the first one
        // included.
        int spacing = DensityUtils.dip2px(getContext(), 20f);
        RecyclerView view = mView.findViewById(R.id.recycler_view);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                outRect.set(0, spacing, 0, 0);
            }
        });
        List<MiniWorldInfo> list = new ArrayList<>();
        adapter = new AllTopicListAdapter(list);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Called when the user scrolls to the end while load-more is on; loads the page
                // that the page counter now holds.
                loadData();
            }
        }, view);
        // Load-more stays off until a batch reports hasMore.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new DebouncedItemClickListener() {
            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter is named in full because the callback parameter has the same
                // name.
                MiniWorldInfo info = MiniWorldCategoryFragment.this.adapter.getItem(position);
                if (info == null) {
                    return;
                }
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_VIEW_WORLD_PAGE
                        , "进入话题客态页:话题广场");
                // The world id is passed as a string to the topic page.
                TopicMainActivity.start(mContext, String.valueOf(info.getId()));
            }
        });
        view.setAdapter(adapter);
    }

    private void checkShowTip() {
        FragmentActivity activity = getActivity();
        // Only inside MiniWorldActivity: if switching to the recommend tab fails, a toast is
        // shown; in any other host nothing happens.
        if (activity instanceof MiniWorldActivity) {
            MiniWorldActivity miniWorldActivity = (MiniWorldActivity) activity;
            if (!miniWorldActivity.switchToRecommendTab()) {
                toast("推荐页没有哟");
            }
        }
    }

    private void startLoading() {
        // The request is sent before the loading state is shown.
        refreshData();
        showLoading();
        loading = true;
    }

    private void refreshData() {
        // Page 1 makes the presenter's reply count as a refresh, so showListData replaces the list
        // rather than appending to it.
        page = 1;
        loadData();
    }

    private void loadData() {
        getMvpPresenter().loadCategoryWorlds(categoryId, page);
    }

    @Override
    public void showNoData() {
        // Only the "-1" category puts a custom empty page into the status_layout container, and
        // its button runs checkShowTip; every other id uses the base empty view.
        if (categoryId != null && categoryId.equals(String.valueOf(-1))) {
            if (checkActivityValid()) {
                if (mView == null) {
                    LogUtils2.error(this, "view is null");
                    return;
                }
                View view = mView.findViewById(com.dratavan.erban.R.id.status_layout);
                if (view == null) {
                    LogUtils2.error(this, "jdoe, had not set layout id ");
                    return;
                }
                NoDataFragment fragment = NoDataFragment.newInstanceWithCallback(com.dratavan.erban.R.layout.fragment_mini_world_category_my_empty, 0, "还没加入世界哦  前往世界广场逛逛吧", () -> checkShowTip());
                // Replacing under one tag swaps out any earlier status fragment, and allowing
                // state loss lets the commit run even after the state has been saved.
                getChildFragmentManager().beginTransaction().replace(view.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
            }
            return;
        }
        super.showNoData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenedMyMiniWorldEvent(OpenedMyMiniWorldEvent event) {
        // Only the "-1" list reloads when this event comes; other categories ignore it.
        if (String.valueOf(-1).equals(categoryId)) {
            refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiniWorldStateChangedEvent(MiniWorldStateChangedEvent event) {
        if (String.valueOf(-1).equals(categoryId)) {
            refreshData();
        }
    }

    @Override
    public void showListFailed() {
        showReload();
    }

    @Override
    public void showListEnd() {
        // Stops further load-more requests once the presenter reports the last page.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void showListData(List<MiniWorldInfo> data, boolean refresh, boolean hasMore) {
        if (loading) {
            loading = false;
        }
        // A refresh batch swaps out the whole list and stops the pull spinner; a later batch
        // closes the load-more footer and appends.
        if (refresh) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            adapter.replaceData(data);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(data);
        }
        // hasMore decides whether scrolling to the end asks for the next page.
        adapter.setEnableLoadMore(hasMore);
        // Example: page 1 arrives and page becomes 2, so the next load-more asks for page 2; a
        // refresh sets it back to 1.
        page++;
        hideStatus();
    }
}
