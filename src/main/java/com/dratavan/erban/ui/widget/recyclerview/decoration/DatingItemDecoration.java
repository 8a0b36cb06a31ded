package com.dratavan.erban.ui.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The spacing of a dating room's seats: a gap around each seat (scaled to the screen density).
 */
public class DatingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int gap = (int) (view.getResources().getDisplayMetrics().density * 4);
        outRect.set(gap, gap, gap, gap);
    }
}
