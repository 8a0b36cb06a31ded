// Stand-in for sticky-layoutmanager (com.jay.widget): a LinearLayoutManager (vertical lists) that keeps the
// header of the section at the top drawn over the list while its rows scroll under it; the next header
// pushes it up. The adapter names the headers through StickyHeaders.
package com.jay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter & StickyHeaders>
        extends LinearLayoutManager {

    private final HeaderDecoration decoration = new HeaderDecoration();

    public StickyHeadersLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    /**
     * Unlike the library, which lays the sticky header out as a real child view, this stub only
     * paints it over the list, so it receives no touches or clicks; it is also always drawn along
     * the top edge, even for a horizontal list.
     */
    private static final class HeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder header;
        private int headerType = -1;
        private int headerPosition = RecyclerView.NO_POSITION;

        @Override
        @SuppressWarnings("unchecked")
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = parent.getAdapter();
            if (!(adapter instanceof StickyHeaders) || parent.getChildCount() == 0) {
                return;
            }
            StickyHeaders sticky = (StickyHeaders) adapter;
            int first = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (first == RecyclerView.NO_POSITION) {
                return;
            }
            int position = first;
            while (position >= 0 && !sticky.isStickyHeader(position)) {
                position--;
            }
            if (position < 0) {
                return;
            }
            int type = adapter.getItemViewType(position);
            if (header == null || headerType != type) {
                header = adapter.createViewHolder(parent, type);
                headerType = type;
                headerPosition = RecyclerView.NO_POSITION;
            }
            if (headerPosition != position) {
                adapter.bindViewHolder(header, position);
                headerPosition = position;
            }
            View view = header.itemView;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION && sticky.isStickyHeader(childPosition)) {
                    if (child.getTop() < view.getMeasuredHeight()) {
                        offset = child.getTop() - view.getMeasuredHeight();
                    }
                    break;
                }
            }
            canvas.save();
            canvas.translate(0, offset);
            view.draw(canvas);
            canvas.restore();
        }
    }
}
