/*
 * Base RecyclerView adapter that assigns a fixed view type by position and hands creation and
 * binding to a subclass's typed methods. The item count comes from the items list and is 0 while
 * it is null.
 */
package com.dratavan.erban.ui.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter<T extends RecyclerView.ViewHolder, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions 0, 1 and 2 get the header, top bar and bottom types in turn; every later position
     * gets the content type.
     */
    public static final int HEADER_TITLE_VIEW_TYPE = 0x1;
    public static final int TOP_BAR_VIEW_TYPE = 0x2;
    public static final int BOTTOM_ON_VIEW_TYPE = 0x3;
    public static final int CONTENT_VIEW_TYPE = 0x4;

    private List<B> items;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public int getItemViewType(int position) {
        // For example, position 5 falls through to CONTENT_VIEW_TYPE.
        if (position == 0) {
            return HEADER_TITLE_VIEW_TYPE;
        } else if (position == 1) {
            return TOP_BAR_VIEW_TYPE;
        } else if (position == 2) {
            return BOTTOM_ON_VIEW_TYPE;
        } else {
            return CONTENT_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            throw new IllegalArgumentException("holder is null !!!");
        }
        // Unchecked cast: createItemViewHolder must return a T for every view type, or this fails
        // with ClassCastException.
        bindItemViewHolder((T) holder, position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return createItemViewHolder(parent, viewType);
    }

    /**
     * Receives one of the four view type constants above.
     */
    public abstract T createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(@NonNull T holder, int position);
}
