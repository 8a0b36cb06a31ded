/*
 * Sets only the left and right offsets. Every item gets space on its left, the first one only when
 * start is set, and the last item gets space on its right when end is set.
 */
package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the items of a horizontal list, and optionally before the first and after the last.
 */
public class HorizontalDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mStart;
    private final boolean mEnd;

    public HorizontalDecoration(int space, boolean start, boolean end) {
        mSpace = space;
        mStart = start;
        mEnd = end;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? (mStart ? mSpace : 0) : mSpace;
        // With a single item, position 0 is also the last, so that item can take both edges.
        outRect.right = position == count - 1 && mEnd ? mSpace : 0;
    }
}
