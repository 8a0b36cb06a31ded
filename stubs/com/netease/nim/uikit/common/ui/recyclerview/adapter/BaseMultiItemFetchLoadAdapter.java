// Stand-in for the NetEase IM UI kit: a multi-type list that fetches older items when its top row
// shows (a message history) and loads more when its last row shows.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean fetchMoreEnable;
    private boolean loadMoreEnable;
    private boolean fetching;
    private boolean loading;

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
        this.fetchMoreEnable = listener != null;
    }

    /** Older items arrived: they go on top. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older != null && !older.isEmpty()) {
            mData.addAll(0, older);
            notifyItemRangeInserted(0, older.size());
        }
    }

    /** The last older items arrived: no more fetching. */
    public void fetchMoreEnd(List<T> older) {
        fetchMoreComplete(older);
        fetchMoreEnable = false;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == 0 && fetchMoreEnable && !fetching && fetchMoreListener != null) {
            fetching = true;
            recyclerView.post(fetchMoreListener::onFetchMoreRequested);
        }
        if (position == getItemCount() - 1 && position > 0 && loadMoreEnable && !loading && loadMoreListener != null) {
            loading = true;
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
        }
    }
}
