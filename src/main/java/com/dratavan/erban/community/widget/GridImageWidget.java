package com.dratavan.erban.community.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The image grid of a square dynamic; its adapter and columns are set by the list that binds it.
 */
public class GridImageWidget extends RecyclerView {

    public GridImageWidget(Context context) {
        super(context);
    }

    public GridImageWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
