/*
 * Base adapter for lists that show a "loading more" row after the items. Subclasses create and
 * bind item rows through createItemViewHolder and bindItem. This class adds the footer row only
 * while footerState is loading, gives it its own view type and layout, and makes it span the full
 * width in grid and staggered grid layouts.
 */
package com.dratavan.erban.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dratavan.erban.R;

import java.util.List;

public abstract class LoadingAdapter<B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Rows come from this list; while it is null the adapter is empty.
	 */
	private List<B> items;
	private static final int VIEW_TYPE_LOAD_MORE = 10000;
	/**
	 * All item rows report this type, so createItemViewHolder receives it unless a subclass
	 * overrides getItemViewType.
	 */
	private static final int VIEW_TYPE_ITEM = 10001;

	private static final int FOOTER_STATE_LOADING = 10;
	private static final int FOOTER_STATE_EMPTY = 11;

	/**
	 * Starts empty, which means there is no footer row.
	 */
	private int footerState = FOOTER_STATE_EMPTY;


	/**
	 * True only under a StaggeredGridLayoutManager, whose layout params carry the full-span flag.
	 */
	private boolean isStaggeredItem(RecyclerView.ViewHolder holder) {
		ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
		return lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams;
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		if (isStaggeredItem(holder)) {
			// Staggered grids have no span lookup, so the footer is widened when it attaches.
			applyFullSpan(holder, holder.getLayoutPosition());
		}
	}

	private void applyFullSpan(RecyclerView.ViewHolder holder, int position) {
		if (isFooterPosition(position)) {
			StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)
					holder.itemView.getLayoutParams();
			lp.setFullSpan(true);
		}
	}

	/**
	 * The footer is the last row and exists only in the loading state. For example, 5 items give 6
	 * rows, and position 5 is the footer.
	 */
	private boolean isFooterPosition(int position) {
		return footerState == FOOTER_STATE_LOADING &&
				position == getItemCount() - 1;
	}


	@Override
	public int getItemViewType(int position) {
		return (position == getItemCount() - 1 &&
				footerState == FOOTER_STATE_LOADING) ? VIEW_TYPE_LOAD_MORE : VIEW_TYPE_ITEM;
	}

	@Override
	public int getItemCount() {
		int footer = (footerState == FOOTER_STATE_LOADING) ? 1 : 0;
		// A null list gives 0 rows even while loading, so no footer appears without an item list.
		return items == null ? 0 : items.size() + footer;
	}

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
		if (manager instanceof GridLayoutManager) {
			final GridLayoutManager gridManager = ((GridLayoutManager) manager);
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					// The footer fills every column and each item takes one. The lookup is read at
					// layout time, so it follows footerState changes.
					return isFooterPosition(position) ? gridManager.getSpanCount() : 1;
				}
			});
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_LOAD_MORE) {
			return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).
					inflate(R.layout.loading_more_layout, parent, false));
		}
		return createItemViewHolder(parent, viewType);
	}

	protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The footer has nothing to bind.
		if (holder instanceof LoadingViewHolder) {
			return;
		}
		// The position equals the item index because the footer only ever comes after the items.
		bindItem(holder, position);
	}

	protected abstract void bindItem(RecyclerView.ViewHolder holder, int position);

	public static class NormalViewHolder extends RecyclerView.ViewHolder {
		protected NormalViewHolder() {
			super(null);
		}
	}

	public static class LoadingViewHolder extends RecyclerView.ViewHolder {
		public LoadingViewHolder(View itemView) {
			super(itemView);
		}
	}


}
