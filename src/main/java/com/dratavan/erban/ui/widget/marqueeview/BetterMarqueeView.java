/*
 * Flips through adapter items with only two reused holders stacked in a FrameLayout. setAdapter
 * builds both holders and binds item 0 into the first. startMarquee schedules showNext, which
 * binds the next item into the hidden holder, slides it up from below while the shown one slides
 * off the top, swaps the two roles and schedules itself again every three seconds. stopMarquee and
 * detaching cancel the pending flip.
 */
package com.dratavan.erban.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A one-line notice board: shows the adapter's items one after another, each scrolling up out of
 * sight as the next scrolls in. Items come from a MarqueeAdapter, like a RecyclerView's.
 */
public class BetterMarqueeView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private MarqueeAdapter adapter;
    /**
     * Two holders are enough: one on show and one hidden, swapped on every flip.
     */
    private final MarqueeViewHolder[] holders = new MarqueeViewHolder[2];
    /**
     * The holder on show (0 or 1) and the item it shows.
     */
    private int current;
    private int position;

    private final Runnable flipTask = this::showNext;

    public BetterMarqueeView(Context context) {
        this(context, null);
    }

    public BetterMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(MarqueeAdapter adapter) {
        // Cancels any pending flip and drops the old views first, so a new adapter never animates
        // holders it did not create; the marquee is left stopped.
        stopMarquee();
        removeAllViews();
        holders[0] = null;
        holders[1] = null;
        this.adapter = adapter;
        current = 0;
        position = 0;
        // An empty or null adapter leaves the view with no children.
        if (adapter == null || adapter.getItemCount() == 0) return;
        for (int i = 0; i < holders.length; i++) {
            holders[i] = adapter.onCreateViewHolder(this);
            addView(holders[i].itemView);
        }
        adapter.onBindViewHolder(holders[0], 0);
        // The spare holder stays hidden until the first flip binds and reveals it.
        holders[1].itemView.setVisibility(INVISIBLE);
    }

    /**
     * Starts moving through the items; one item alone stays still.
     */
    public void startMarquee() {
        // Removing first keeps a second call from queuing a second timer.
        stopMarquee();
        if (adapter != null && adapter.getItemCount() > 1) {
            postDelayed(flipTask, INTERVAL);
        }
    }

    public void stopMarquee() {
        removeCallbacks(flipTask);
    }

    @SuppressWarnings("unchecked")
    private void showNext() {
        if (adapter == null || adapter.getItemCount() <= 1) return;
        // Wraps around: with 3 items, position 2 moves to 0.
        int next = (position + 1) % adapter.getItemCount();
        View out = holders[current].itemView;
        MarqueeViewHolder in = holders[1 - current];
        adapter.onBindViewHolder(in, next);
        int height = getHeight();
        in.itemView.setVisibility(VISIBLE);
        // Starts one full view height below, with the height read at flip time.
        in.itemView.setTranslationY(height);
        in.itemView.animate().translationY(0).setDuration(ANIM_DURATION).start();
        // The outgoing view is hidden when its slide ends, ready to be rebound as the next
        // incoming one.
        out.animate().translationY(-height).setDuration(ANIM_DURATION)
                .withEndAction(() -> out.setVisibility(INVISIBLE)).start();
        current = 1 - current;
        position = next;
        postDelayed(flipTask, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMarquee();
        super.onDetachedFromWindow();
    }

    /**
     * Makes and fills the views of the items.
     */
    public abstract static class MarqueeAdapter<VH extends MarqueeViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static class MarqueeViewHolder {
        public final View itemView;

        public MarqueeViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
