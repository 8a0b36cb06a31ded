/*
 * Wraps a RecyclerView in a SmartRefreshLayout. A pull loads page 1 and a push loads page + 1,
 * both through load. Only one request is kept live at a time. Replies come back on the main thread
 * to onPage or onPageError, which end the refresh or load-more animation and update the adapter
 * and the empty view. setRecyclerListener has to run before anything else, because loading reads
 * the listener and the adapter.
 */
package com.dratavan.erban.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 下拉刷新、上拉加载更多的分页列表：数据、适配器与空状态都来自页面的 IRecyclerListener。
 * 第 1 页替换列表，之后的页追加；不足一页即没有更多。
 */
public class RefreshRecyclerView extends FrameLayout {

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private IRecyclerListener listener;
    private CommonAdapter adapter;
    private int pageSize = 20;
    /**
     * This is the last page loaded with success; it moves only in onPage.
     */
    private int page = 1;
    private Disposable request;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshLayout = new SmartRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * 建好适配器与布局并加载第 1 页
     */
    public void setRecyclerListener(Context context, IRecyclerListener listener) {
        this.listener = listener;
        adapter = listener.createAdapter(context);
        recyclerView.setLayoutManager(listener.createLayoutManager());
        recyclerView.setAdapter(adapter);
        load(1);
    }

    @SuppressWarnings("unchecked")
    private void load(int pageToLoad) {
        // A new load cancels the one in flight, so during a pull to refresh a late reply for an
        // older page can't overwrite page 1.
        if (request != null) request.dispose();
        request = listener.getSingle(pageToLoad, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onPage(pageToLoad, (List) list), error -> onPageError(pageToLoad));
    }

    @SuppressWarnings("unchecked")
    private void onPage(int loadedPage, List list) {
        // Because the page moves only on success, a failed load-more repeats itself: if page 2
        // fails, page stays 1 and the next push asks for page 2 again.
        page = loadedPage;
        if (loadedPage == 1) {
            refreshLayout.finishRefresh();
            adapter.setNewData(list);
            if (list == null || list.isEmpty()) showEmpty();
        } else {
            refreshLayout.finishLoadMore();
            if (list != null) adapter.addData(list);
        }
        // With pageSize 20, a page of 20 keeps load-more on, while 13 rows or a null list turn it
        // off.
        refreshLayout.setEnableLoadMore(list != null && list.size() >= pageSize);
    }

    /**
     * A failed first page shows the empty view; a failed later page keeps the rows already shown.
     */
    private void onPageError(int failedPage) {
        if (failedPage == 1) {
            refreshLayout.finishRefresh();
            showEmpty();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showEmpty() {
        TextView empty = new TextView(getContext());
        empty.setText(listener.getEmptyTips());
        empty.setGravity(Gravity.CENTER);
        // The empty icon is placed above the text.
        empty.setCompoundDrawablesWithIntrinsicBounds(0, listener.getEmptyResId(), 0, 0);
        adapter.setEmptyView(empty);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing here stops replies from reaching the adapter after the view has left the
        // window.
        if (request != null) request.dispose();
        super.onDetachedFromWindow();
    }
}
