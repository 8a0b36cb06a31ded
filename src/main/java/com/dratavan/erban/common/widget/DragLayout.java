/*
 * A FrameLayout that lets children take taps but takes over a gesture once the finger passes the
 * touch slop, then follows the finger by changing its translation within the parent; the intercept
 * and touch handlers share the start state that startTouch records.
 */
package com.dratavan.erban.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A floating layout the user can drag around inside its parent; a touch that does not move
 * further than the touch slop is a click.
 */
public class DragLayout extends FrameLayout {

    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartTranslationX;
    private float mStartTranslationY;
    /**
     * True once the current gesture has passed the slop; reset on each down, up and cancel.
     */
    private boolean mDragging;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // The start is recorded here too because when a child takes the down, onTouchEvent
            // first sees the intercepted move and never the down; not intercepting it leaves the
            // child able to take a tap.
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true past the slop steals the rest of the gesture; the child is sent a
                // cancel.
                return movedPastSlop(ev);
            default:
                return false;
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownRawX = ev.getRawX();
        mDownRawY = ev.getRawY();
        mStartTranslationX = getTranslationX();
        mStartTranslationY = getTranslationY();
        mDragging = false;
    }

    private boolean movedPastSlop(MotionEvent ev) {
        // Raw screen coordinates are used because the layout moves under the finger, so its own
        // coordinates would shift with each step.
        return Math.abs(ev.getRawX() - mDownRawX) > mTouchSlop || Math.abs(ev.getRawY() - mDownRawY) > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down reaches here only when no child took it; returning true keeps the rest of
                // the gesture coming.
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && movedPastSlop(ev)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The new translation is the start translation plus the finger's travel: down
                    // at raw x 100 with translation 0, finger at 160 gives translation 60.
                    moveTo(mStartTranslationX + ev.getRawX() - mDownRawX, mStartTranslationY + ev.getRawY() - mDownRawY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Moves the layout, kept inside its parent.
     */
    private void moveTo(float translationX, float translationY) {
        View parent = (View) getParent();
        if (parent != null) {
            // Clamps so the edges stay within the parent: with left 20, right 120 and parent width
            // 400, translationX stays between -20 and 280.
            translationX = Math.max(-getLeft(), Math.min(translationX, parent.getWidth() - getRight()));
            translationY = Math.max(-getTop(), Math.min(translationY, parent.getHeight() - getBottom()));
        }
        setTranslationX(translationX);
        setTranslationY(translationY);
    }
}
