package com.dratavan.erban.audio.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays the prompt cards out as a stack: the first card on top, up to MAX_SHOW_COUNT cards, each
 * lower one a little smaller and lower. A press on the top card hands it to the ItemTouchHelper
 * to be swiped.
 */
public class VoiceCardLayoutManager extends RecyclerView.LayoutManager {
    private static final int MAX_SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.05f;
    private static final float TRANSLATE_Y_GAP = 30f;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;

    public VoiceCardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int shown = Math.min(getItemCount(), MAX_SHOW_COUNT);
        // Added from the bottom card up, so the first card is drawn last, on top.
        for (int position = shown - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            float scale = 1f - position * SCALE_GAP;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationY(position * TRANSLATE_Y_GAP);
            if (position == 0) {
                view.setOnTouchListener(this::onTopCardTouch);
            } else {
                view.setOnTouchListener(null);
            }
        }
    }

    private boolean onTopCardTouch(View v, android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_DOWN) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            if (holder != null) {
                itemTouchHelper.startSwipe(holder);
            }
        }
        return false;
    }
}
