/*
 * Reserves space to the right of and below each item and paints that space. getItemOffsets and
 * onDraw share hasGap, so the painted strips match the reserved space item by item; the painting
 * is drawn beneath the items.
 */
package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps after each item, horizontalSpace to its right and verticalSpace under it, painted in the
 * colour (0 leaves them clear). The last item gets its gaps only when includeLast is set.
 */
public class ColorDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final boolean mIncludeLast;
    private final Paint mPaint = new Paint();

    public ColorDecoration(int color, int horizontalSpace, int verticalSpace, boolean includeLast) {
        mPaint.setColor(color);
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mIncludeLast = includeLast;
    }

    private boolean hasGap(View view, RecyclerView parent) {
        // Without an adapter the count is 0, so only includeLast can give a gap.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Example: with 5 items and includeLast false, positions 0 to 3 get gaps and position 4
        // does not.
        return mIncludeLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasGap(view, parent)) {
            outRect.set(0, 0, mHorizontalSpace, mVerticalSpace);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of exactly 0 skips drawing; the offsets still apply, so the gaps stay
        // see-through.
        if (mPaint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasGap(child, parent)) {
                continue;
            }
            if (mVerticalSpace > 0) {
                // A strip under the child, as wide as the child.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mVerticalSpace, mPaint);
            }
            if (mHorizontalSpace > 0) {
                // A strip to the child's right, as tall as the child.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontalSpace, child.getBottom(), mPaint);
            }
        }
    }
}
