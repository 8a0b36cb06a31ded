/*
 * Lets only the adapter's first card be swiped left or right, never dragged, and passes each drawn
 * swipe frame and the finished swipe to an optional CardSwipeListener. While a swipe is drawn,
 * onChildDraw turns the horizontal offset into a signed ratio of the swipe threshold plus a
 * direction for the listener. clearView restores the card's alpha once the gesture ends.
 */
package com.dratavan.erban.audio.widget;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the top prompt card be swiped off to the left or right, and reports the swipe's progress
 * and end to the CardSwipeListener.
 */
public class VoiceCardItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private CardSwipeListener cardSwipeListener;

    public void setCardSwipeListener(CardSwipeListener cardSwipeListener) {
        this.cardSwipeListener = cardSwipeListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only the card on top (the first one) can be swiped.
        int swipeFlags = viewHolder.getAdapterPosition() == 0 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
        // Drag flags are 0, so cards can't be reordered; a card at any position other than 0 gets
        // no swipe flags and stays put.
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (cardSwipeListener != null) {
            cardSwipeListener.onSwiped(viewHolder, viewHolder.getAdapterPosition(), direction);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE || cardSwipeListener == null) return;
        // The threshold is the offset in pixels at which the swipe counts as done. A 1000 px wide
        // list with the default 0.5 threshold gives 500, so dX of -250 yields ratio -0.5, and any
        // dX beyond ±500 is clamped to ±1.
        float threshold = recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        float ratio = threshold > 0 ? dX / threshold : 0f;
        ratio = Math.max(-1f, Math.min(1f, ratio));
        int direction = dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0;
        cardSwipeListener.onSwiping(viewHolder, ratio, direction);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets alpha in case the listener faded the card while it was being swiped, so a
        // recycled view isn't drawn translucent.
        viewHolder.itemView.setAlpha(1f);
    }
}
