/*
 * Adds per-child click handling on top of BaseQuickAdapter. Each time a data row is bound, every
 * registered view id present in that row gets a click listener. On a click, the listener works out
 * the row's current data index and calls OnItemChildClickListener with the holder, the view id,
 * the item and the index.
 */
package com.dratavan.erban.base.list;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 通用列表适配器：子类在 convert 里填一行；addChildClickIds 登记的子控件被点击时交给 OnItemChildClickListener
 */
public abstract class CommonAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private int[] childClickIds = new int[0];
    private OnItemChildClickListener<T, K> childClickListener;

    public CommonAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public CommonAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void addChildClickIds(int... viewIds) {
        // Each call replaces the previous ids; the new set applies only to rows bound after the
        // call.
        childClickIds = viewIds;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener<T, K> listener) {
        childClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        super.onBindViewHolder(holder, position);
        // Adapter positions include header rows: with one header, position 3 is data index 2.
        // Header, footer and empty rows fall outside the range and get no listeners.
        int dataPosition = position - getHeaderLayoutCount();
        if (dataPosition < 0 || dataPosition >= getData().size()) {
            return;
        }
        for (int id : childClickIds) {
            // getView gives null when this row's layout lacks the id, so such ids are skipped.
            if (holder.getView(id) == null) continue;
            holder.getView(id).setOnClickListener(v -> {
                // The position is read again at click time because rows may have moved since
                // binding. An unbound holder gives -1, which fails the range check.
                int p = holder.getAdapterPosition() - getHeaderLayoutCount();
                if (childClickListener != null && p >= 0 && p < getData().size()) {
                    childClickListener.onItemChildClick(holder, id, getData().get(p), p);
                }
            });
        }
    }

    public interface OnItemChildClickListener<T, K> {
        void onItemChildClick(K helper, int viewId, T data, int position);
    }
}
