/*
 * Reserves one pixel under every row and draws a line of a resource colour there. The line is
 * indented from the list's padded edges by distances given in dp and converted to pixels once, in
 * the constructor.
 */
package com.dratavan.erban.base.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 行间一像素的分隔线，左右各缩进 leftDp、rightDp
 */
public class LineColorDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int left;
    private final int right;

    public LineColorDecoration(Context context, @ColorRes int colorRes, int leftDp, int rightDp) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        left = dp(context, leftDp);
        right = dp(context, rightDp);
    }

    /**
     * The int cast truncates, so 15dp at a density of 2.75 gives 41 px.
     */
    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every row, the last one included, gets a one-pixel bottom gap; onDraw paints exactly
        // into it.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // For example, on a 1080 px wide list with no padding and right = 16dp at density 3.0,
            // the line runs from left to 1032 px, one pixel high, starting at the child's bottom.
            c.drawRect(parent.getPaddingLeft() + left, child.getBottom(), parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + 1, paint);
        }
    }
}
