/*
 * Joins a RecyclerView, a BaseQuickAdapter, an optional SwipeRefreshLayout and an optional empty
 * view, so a list screen can handle each loaded page with one call. Builder collects the parts,
 * and the constructor attaches the layout manager and the adapter to the RecyclerView. loadData
 * replaces or appends a page and then sets the adapter's load-more state from the page size.
 * loadErr handles failures, and every path stops the refresh spinner first.
 */
package com.dratavan.erban.image;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.xchat_android_core.bean.response.ListResult;

import java.util.List;

/**
 * 列表页的通用处理：把 RecyclerView、适配器、下拉刷新与空布局连在一起，
 * 按页加载时刷新替换、加载更多追加，不足一页即加载完毕。
 */
public class RecyclerDelegate<T> {

    private final BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
    private final SwipeRefreshLayout refreshLayout;
    private final View emptyView;
    /**
     * A page shorter than this ends load-more; Builder defaults it to Integer.MAX_VALUE.
     */
    private final int pageSize;

    private RecyclerDelegate(Builder<T> builder) {
        adapter = builder.adapter;
        refreshLayout = builder.refreshLayout;
        emptyView = builder.emptyView;
        pageSize = builder.pageSize;
        if (builder.recyclerView != null) {
            // The layout manager goes in before the adapter; without a RecyclerView neither is
            // set, and the caller must attach the adapter.
            if (builder.layoutManager != null) {
                builder.recyclerView.setLayoutManager(builder.layoutManager);
            }
            builder.recyclerView.setAdapter(adapter);
        }
    }

    public BaseQuickAdapter<T, ? extends BaseViewHolder> getAdapter() {
        return adapter;
    }

    /** 一页结果：成功时按是否刷新替换或追加，失败时显示失败 */
    public void loadData(@NonNull ListResult<T> result) {
        if (result.isSuccess()) {
            loadData(result.getData(), result.isRefresh());
        } else {
            loadErr(result.isRefresh());
        }
    }

    public void loadData(@Nullable List<T> list) {
        loadData(list, true);
    }

    public void loadData(@Nullable List<T> list, boolean refresh) {
        stopRefreshing();
        if (refresh) {
            setNewData(list);
        } else if (list != null && !list.isEmpty()) {
            adapter.addData(list);
        }
        // With pageSize 20, a page of 20 keeps load-more open and a page of 7 ends it; with the
        // default MAX_VALUE every page ends it. loadMoreEnd(true) hides the end footer.
        if (list == null || list.size() < pageSize) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /** 刷新失败时清空列表显示空布局，加载更多失败时保留已有数据 */
    public void loadErr(boolean refresh) {
        stopRefreshing();
        if (refresh) {
            setNewData(null);
        } else {
            adapter.loadMoreFail();
        }
    }

    /**
     * Replaces the data without touching the load-more state, unlike loadData.
     */
    public void setData(@Nullable List<T> list) {
        setNewData(list);
    }

    /**
     * This method and loadSuccess are other names for loadData(list, refresh), so both also set
     * the load-more state.
     */
    public void setData(@Nullable List<T> list, boolean refresh) {
        loadData(list, refresh);
    }

    public void loadSuccess(@Nullable List<T> list, boolean refresh) {
        loadData(list, refresh);
    }

    public void setNewData(@Nullable List<T> list) {
        stopRefreshing();
        // The empty view is attached only when the list is null or empty, and it is not removed
        // when later data arrives.
        if (emptyView != null && (list == null || list.isEmpty())) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(list);
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    public static class Builder<T> {
        private BaseQuickAdapter<T, ? extends BaseViewHolder> adapter;
        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private SwipeRefreshLayout refreshLayout;
        private View emptyView;
        /**
         * No list can reach Integer.MAX_VALUE items, so with this default a single load ends
         * load-more.
         */
        private int pageSize = Integer.MAX_VALUE;

        public Builder<T> setAdapter(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Each short-named method forwards to its set- form, so either style builds the same
         * delegate.
         */
        public Builder<T> adapter(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter) {
            return setAdapter(adapter);
        }

        public Builder<T> setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder<T> recyclerView(RecyclerView recyclerView) {
            return setRecyclerView(recyclerView);
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder<T> layoutManager(RecyclerView.LayoutManager layoutManager) {
            return setLayoutManager(layoutManager);
        }

        public Builder<T> setRefreshLayout(SwipeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        public Builder<T> refreshLayout(SwipeRefreshLayout refreshLayout) {
            return setRefreshLayout(refreshLayout);
        }

        public Builder<T> setEmptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder<T> emptyView(View emptyView) {
            return setEmptyView(emptyView);
        }

        /** 每页条数；不设时一次加载即全部 */
        public Builder<T> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder<T> pageSize(int pageSize) {
            return setPageSize(pageSize);
        }

        public RecyclerDelegate<T> build() {
            return new RecyclerDelegate<>(this);
        }
    }
}
