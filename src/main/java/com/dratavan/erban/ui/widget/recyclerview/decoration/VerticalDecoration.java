package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gaps between the items of a horizontal list (as its callers use it), and optionally before the first and
 * after the last.
 */
public class VerticalDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final boolean mTop;
    private final boolean mBottom;

    public VerticalDecoration(int space, boolean top, boolean bottom) {
        mSpace = space;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.left = position == 0 ? (mTop ? mSpace : 0) : mSpace;
        outRect.right = position == count - 1 && mBottom ? mSpace : 0;
    }
}
