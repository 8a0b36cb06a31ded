/*
 * A relative layout the user can drag inside its parent. ACTION_DOWN records the start point and
 * the parent's size. Each ACTION_MOVE shifts the view by the finger's raw delta, clamps it inside
 * the parent and writes the position back as layout margins. A release that moved under 10 pixels
 * on both axes is treated as a click. The size used for clamping and layout is fixed at 300 by 296
 * dp instead of the measured size.
 */
package com.dratavan.erban.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class PuzzleDragLayout extends RelativeLayout {
    public PuzzleDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PuzzleDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    //手指按下的X坐标，用来判断是否为点击
    private float touchDownX;
    //手指按下的Y坐标，用来判断是否为点击
    private float touchDownY;
    // 上一次手指的X坐标
    private float lastRawX;
    // 上一次手指的Y坐标
    private float lastRawY;

    /**
     * The position in parent pixels. viewLeft and viewTop are reset from getLeft and getTop on
     * every ACTION_DOWN, which replaces the -1 start values before a move uses them.
     */
    private volatile float viewLeft = -1, viewTop = -1;
    private volatile float viewRight, viewBottom;
    private volatile float deltaX, deltaY;
    /**
     * Captured at ACTION_DOWN when a parent exists, and 0 until then.
     */
    private int parentWidth, parentHeight;
    /**
     * A fixed size converted from dp to pixels. It is written as the layout width and height on
     * each move and used for the clamping.
     */
    private int viewWidth = ScreenUtil.dip2px(300);
    private int viewHeight = ScreenUtil.dip2px(296);

    private void updateLayoutParams() {
        // LayoutParams resolves to RelativeLayout.LayoutParams here. New params are built only for
        // RelativeLayout and FrameLayout parents; with any other params type the view stays where
        // it is.
        if (getLayoutParams() instanceof LayoutParams) {
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) viewLeft;
            layoutParams.topMargin = (int) viewTop;
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            setLayoutParams(layoutParams);
        } else if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) viewLeft;
            layoutParams.topMargin = (int) viewTop;
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            setLayoutParams(layoutParams);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                touchDownX = lastRawX;
                touchDownY = lastRawY;
                viewLeft = getLeft();
                viewTop = getTop();
                ViewGroup parentViewGroup = (ViewGroup) getParent();
                if (parentViewGroup != null) {
                    parentWidth = parentViewGroup.getWidth();
                    parentHeight = parentViewGroup.getHeight();
                    // Stops the parent from intercepting the rest of the gesture, for example a
                    // scrolling parent taking over the move.
                    parentViewGroup.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view's local coordinates shift as
                // the view itself moves.
                deltaX = event.getRawX() - lastRawX;
                deltaY = event.getRawY() - lastRawY;
                viewLeft += deltaX;
                viewTop += deltaY;

                viewRight = viewLeft + viewWidth;
                viewBottom = viewTop + viewHeight;

                // The left edge is clamped first and the right edge second, so when the parent is
                // narrower than viewWidth the right clamp decides the result. Example: with
                // parentWidth 1080, viewWidth 900 and viewLeft 250, viewRight is 1150, so viewLeft
                // becomes 180.
                if (viewLeft < 0) {
                    viewLeft = 0;
                    viewRight = viewLeft + viewWidth;
                }
                if (viewRight > parentWidth) {
                    viewRight = parentWidth;
                    viewLeft = viewRight - viewWidth;
                }

                if (viewTop < 0) {
                    viewTop = 0;
                    viewBottom = viewTop + viewHeight;
                }
                if (viewBottom > parentHeight) {
                    viewBottom = parentHeight;
                    viewTop = viewBottom - viewHeight;
                }

                updateLayoutParams();
                // This runs after clamping, so finger travel beyond the parent's edge is not kept,
                // and dragging back moves the view at once.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int disX = (int) Math.abs(event.getRawX() - touchDownX);
                int disY = (int) Math.abs(event.getRawY() - touchDownY);
                // The tap threshold is 10 raw pixels per axis. Moves of 6 and 8 pixels call
                // performClick; 12 pixels on either axis does not.
                if (disX < 10 && disY < 10) {
                    return performClick();
                }
                break;
        }
        // Every other action, including ACTION_CANCEL, is consumed, so the gesture stays with this
        // view.
        return true;
    }
}
