package com.dratavan.erban.audio.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a prompt card being swiped off the stack.
 */
public interface CardSwipeListener {
    /**
     * @param ratio     how far the card has gone, -1..1 (negative to the left)
     * @param direction ItemTouchHelper.LEFT or RIGHT
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    void onSwiped(RecyclerView.ViewHolder viewHolder, int position, int direction);
}
