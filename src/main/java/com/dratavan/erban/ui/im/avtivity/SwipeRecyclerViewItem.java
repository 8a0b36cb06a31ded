/*
 * A FrameLayout that inflates the blacklist row and lets the user drag its content layer left to
 * uncover a remove button behind it. All touch tracking happens in dispatchTouchEvent, which sees
 * events before the children and still passes each one on to them. A leftward, mostly horizontal
 * move past the touch slop starts a drag. moveContent keeps the content between closed and fully
 * open. On release, animateSettle snaps it to one of those two positions based on drag distance
 * and fling speed.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.dratavan.erban.R;

public class SwipeRecyclerViewItem extends FrameLayout {

    private View itemView;
    private Context context;

    private RelativeLayout contentLayout;
    private TextView removeButton;

    /**
     * Obtained on the first touch event and fed every event, so the velocity read on release
     * reflects the recent moves.
     */
    private VelocityTracker velocityTracker;

    private int maxFlingVelocity;
    private int touchSlop;

    private float lastX;
    private float lastY;
    private float downX;
    private float downY;

    /**
     * Compared in animateSettle against velocities in pixels per second, not against a distance.
     */
    private int maxSwipeDistance;

    /**
     * Set once a gesture qualifies as a swipe and reset on the next ACTION_DOWN.
     */
    private boolean dragging = false;

    public SwipeRecyclerViewItem(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRecyclerViewItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerViewItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        maxSwipeDistance = 600;
        itemView = LayoutInflater.from(context).inflate(R.layout.item_friend_black_list_manage, this, false);
        contentLayout = itemView.findViewById(R.id.rl_content);
        removeButton = itemView.findViewById(R.id.tv_remove);
        addView(itemView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        float dx;
        float dy;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();

                lastX = ev.getX();
                lastY = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                dx = ev.getX() - lastX;
                dy = ev.getY();
                float yDelta = ev.getY() - downY;
                float xDelta = ev.getX() - downX;

                // Only a leftward move starts a drag. With a slop of 16, moving from x=300 to
                // x=280 while y changes by 5 gives xDelta -20; that is wider than tall and 20 >
                // 16, so dragging begins. A rightward start never qualifies, but once dragging,
                // moves in either direction are followed.
                if (!dragging
                        && Math.abs(xDelta) > Math.abs(yDelta)
                        && -xDelta > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Stops the parent list from taking over the gesture as a scroll while the row
                    // is being dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    moveContent(dx);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocity = velocityTracker.getXVelocity();
                    animateSettle(velocity);
                }
                break;
        }
        super.dispatchTouchEvent(ev);
        // Returning true claims the whole gesture for this view even when no child handles it, so
        // MOVE and UP events keep arriving here.
        return true;
    }

    private void animateSettle(float velocity) {
        float x = contentLayout.getTranslationX();
        float target_x = removeButton.getWidth();
        // Opens when the content was dragged past half the button width, e.g. past -100 for a 200
        // px button.
        boolean open = Math.abs(-x) > target_x / 2;

        // A leftward fling faster than 600 px/s opens the row whatever the distance; a rightward
        // one faster than 300 px/s closes it.
        if (velocity < 0 && -velocity > maxSwipeDistance) {
            open = true;
        }

        if (velocity > 0 && velocity > maxSwipeDistance / 2) {
            open = false;
        }

        if (open) {
            contentLayout
                    .animate()
                    .translationX(-target_x)
                    .setDuration(70)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        } else {
            contentLayout
                    .animate()
                    .translationX(0)
                    .setDuration(70)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();
        }
    }

    private void moveContent(float delta) {
        float translationX = contentLayout.getTranslationX();
        // Clamps the translation to between minus the button width and 0. At -150 with a 200 px
        // button, a delta of -80 would reach -230, so the delta is cut to -50 and the content
        // stops at -200.
        if (translationX + delta < -removeButton.getWidth()) {
            delta = -removeButton.getWidth() - translationX;
        } else if (translationX + delta > 0) {
            delta = -translationX;
        }
        contentLayout.setTranslationX(translationX + delta);
    }

}
