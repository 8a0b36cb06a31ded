/*
 * The contract RefreshRecyclerView pulls from a page: it is called once for setup, then for each
 * page load.
 */
package com.dratavan.erban.base.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import io.reactivex.Single;

/**
 * RefreshRecyclerView 向页面要的东西：适配器、布局、每一页的数据，以及空列表时的图与文字
 */
public interface IRecyclerListener<T, K extends BaseViewHolder> {

    CommonAdapter<T, K> createAdapter(Context context);

    RecyclerView.LayoutManager createLayoutManager();

    /**
     * Pages count from 1. A result shorter than pageSize turns off loading more.
     */
    Single<List<T>> getSingle(int page, int pageSize);

    int getEmptyResId();

    String getEmptyTips();
}
