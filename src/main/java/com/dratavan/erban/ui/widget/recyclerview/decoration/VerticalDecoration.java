package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space between the rows of a vertical list, and optionally above the first and under the last.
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
        outRect.top = position == 0 ? (mTop ? mSpace : 0) : mSpace;
        outRect.bottom = position == count - 1 && mBottom ? mSpace : 0;
    }
}
