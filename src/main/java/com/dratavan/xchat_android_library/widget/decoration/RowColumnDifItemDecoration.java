package com.dratavan.xchat_android_library.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列间距与行间距分别给出（dp）；includeEdge 为真时两侧也留列间距，
 * includeTop 为真时第一行上方也留行间距
 */
public class RowColumnDifItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;
    private final boolean includeEdge;
    private final boolean includeTop;

    public RowColumnDifItemDecoration(Context context, int spanCount, int columnSpacingDp, int rowSpacingDp,
                                      boolean includeEdge, boolean includeTop) {
        float density = context.getResources().getDisplayMetrics().density;
        this.spanCount = spanCount;
        this.columnSpacing = (int) (columnSpacingDp * density + 0.5f);
        this.rowSpacing = (int) (rowSpacingDp * density + 0.5f);
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = columnSpacing - column * columnSpacing / spanCount;
            outRect.right = (column + 1) * columnSpacing / spanCount;
        } else {
            outRect.left = column * columnSpacing / spanCount;
            outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        }
        if (position < spanCount) {
            outRect.top = includeTop ? rowSpacing : 0;
        } else {
            outRect.top = rowSpacing;
        }
    }
}
