/*
 * Draws a solid divider of a fixed pixel size after every list item. getItemOffsets reserves a
 * strip below each item in a vertical list, or to its right otherwise, and onDraw paints that same
 * strip. Any orientation other than RecyclerView.VERTICAL takes the horizontal branch.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的分隔：orientation 为 1（竖直）时项下方留 size 像素，0（水平）时项右方留 size 像素，用 colorRes 填充
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int size, @ColorRes int colorRes) {
        this.orientation = orientation;
        this.size = size;
        // The colour resource is resolved once here, so a later theme change does not reach an
        // existing decoration.
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // With size 2 in a vertical list, a child whose bottom is at 100 px gets a rect
                // from 100 to 102, filling the gap the offset left.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }
}
