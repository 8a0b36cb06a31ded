/*
 * Feeds a paged list's state into the RecyclerView's BaseQuickAdapter: a refresh puts in a copy of
 * data, a next page appends a copy of loadData, and the size of loadData against pageSize then
 * decides whether another page may load.
 */
package com.dratavan.erban.bindadapter;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a paged list (BaseMsListViewModel) to its RecyclerView's adapter: a refresh replaces the
 * items, a next page is appended, a short page ends loading more, an error fails it.
 */
public class RvAdapter {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void bindRvData(RecyclerView recyclerView, List data, List loadData, boolean isLode,
            Throwable throwable, int pageSize) {
        // Any other adapter type is left alone, so a list without a quick adapter ignores the
        // binding.
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        // An error during a refresh keeps the items on screen; only a pending load-more is marked
        // failed.
        if (throwable != null) {
            if (isLode) {
                adapter.loadMoreFail();
            }
            return;
        }
        if (data == null) {
            return;
        }
        if (isLode) {
            if (loadData != null) {
                adapter.addData(new ArrayList(loadData));
            }
        } else {
            adapter.setNewData(new ArrayList(data));
        }
        // A short or missing page ends paging: with pageSize 20, a page of 12 calls loadMoreEnd,
        // while a page of 20 calls loadMoreComplete and lets the next page load.
        if (loadData == null || loadData.size() < pageSize) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Unwraps the observables: a null flag reads as not loading more, a null holder as no error.
     */
    public static void bindRvData(RecyclerView recyclerView, List data, List loadData, ObservableBoolean isLode,
            ObservableField<Throwable> throwable, int pageSize) {
        bindRvData(recyclerView, data, loadData, isLode != null && isLode.get(),
                throwable == null ? null : throwable.get(), pageSize);
    }
}
