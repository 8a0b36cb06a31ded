/*
 * Records touch strokes as [x, y] points and draws the gift icon centred on each one, or a
 * placeholder circle while no icon is set. A stroke's first point lands where the finger went
 * down, once it passes the touch slop or on lift after a tap. Later points are added each time the
 * finger is an icon size from the last one. Every change redraws the view and reports the new
 * count. addPoint refuses points once maxCount is reached.
 */
package com.dratavan.erban.ui.widget.drawgift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦礼物画布：手指划过时每隔一个礼物图标的距离记一个点，并在点上画出礼物图标。
 * 点的坐标（x, y）按画布所在的内容区计（加上画布的左、上偏移），与 {@link DrawGiftPlayHelper} 播放时一致。
 */
public class DrawGiftView extends View {

    public interface OnDrawListener {
        /** 在空白画布上轻点一下（没有画出点）时回调 */
        void onClose(DrawGiftView drawGiftView);

        /** 已画满最大个数，又试图继续画时回调（每一笔只回调一次） */
        void onMaxReached();

        void onDrawCountChanged(DrawGiftView drawGiftView, int count);
    }

    private final List<List<Integer>> points = new ArrayList<>();
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int iconSize;
    @Nullable
    private Drawable giftIcon;
    @Nullable
    private OnDrawListener onDrawListener;
    private int maxCount = Integer.MAX_VALUE;
    /**
     * False by default, so touches are ignored until setDrawEnabled(true).
     */
    private boolean drawEnabled;
    private float lastX;
    private float lastY;
    /**
     * Both flags are reset on each ACTION_DOWN and describe only the current stroke.
     */
    private boolean strokeHasPoint;
    private boolean maxReportedInStroke;

    public DrawGiftView(Context context) {
        super(context);
        // 30 dp in pixels, truncated; at density 3 it is 90 px, both the icon's side and the
        // spacing between points.
        iconSize = (int) (30 * context.getResources().getDisplayMetrics().density);
        placeholderPaint.setColor(Color.parseColor("#FFBC51"));
    }

    public void setOnDrawListener(@Nullable OnDrawListener listener) {
        this.onDrawListener = listener;
    }

    public void setGiftIcon(@Nullable Drawable drawable) {
        this.giftIcon = drawable;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public int getDrawCount() {
        return points.size();
    }

    /** 画出的点，每个点为 [x, y] */
    public List<List<Integer>> getPoints() {
        // Each point is copied, so callers can change the returned lists without touching the
        // view's own.
        List<List<Integer>> copy = new ArrayList<>();
        for (List<Integer> point : points) {
            copy.add(new ArrayList<>(point));
        }
        return copy;
    }

    public void removeLast() {
        if (points.isEmpty()) return;
        points.remove(points.size() - 1);
        onPointsChanged();
    }

    public void clear() {
        if (points.isEmpty()) return;
        points.clear();
        onPointsChanged();
    }

    private void onPointsChanged() {
        invalidate();
        if (onDrawListener != null) {
            onDrawListener.onDrawCountChanged(this, points.size());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawEnabled) {
            // Returning false lets touches reach views underneath while drawing is off.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                strokeHasPoint = false;
                maxReportedInStroke = false;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (!strokeHasPoint) {
                    int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    if (dx * dx + dy * dy > slop * slop) {
                        // The first point goes at the down position, and lastX/lastY move only
                        // when a point is actually added.
                        addPoint(lastX, lastY);
                    }
                    return true;
                }
                // Compared squared: with a 90 px icon, a move of 60 right and 70 down gives 8,500
                // ≥ 8,100, so a point is added.
                if (dx * dx + dy * dy >= iconSize * iconSize) {
                    addPoint(x, y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A stroke that never passed the slop is a tap: on an empty canvas it asks to
                // close, otherwise it adds one point where it went down.
                if (!strokeHasPoint) {
                    if (points.isEmpty()) {
                        if (onDrawListener != null) {
                            onDrawListener.onClose(this);
                        }
                    } else {
                        addPoint(lastX, lastY);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void addPoint(float x, float y) {
        if (points.size() >= maxCount) {
            // The flag limits the report to once per stroke, although every further move tries to
            // add again.
            if (!maxReportedInStroke && onDrawListener != null) {
                maxReportedInStroke = true;
                onDrawListener.onMaxReached();
            }
            return;
        }
        List<Integer> point = new ArrayList<>(2);
        // Left and top are added so stored points are in the parent's frame; with a 200 px top
        // margin a touch at y 50 is stored as 250, and onDraw subtracts it back.
        point.add(Math.round(x) + getLeft());
        point.add(Math.round(y) + getTop());
        points.add(point);
        lastX = x;
        lastY = y;
        strokeHasPoint = true;
        onPointsChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = iconSize / 2;
        for (List<Integer> point : points) {
            int cx = point.get(0) - getLeft();
            int cy = point.get(1) - getTop();
            if (giftIcon != null) {
                giftIcon.setBounds(cx - half, cy - half, cx + half, cy + half);
                giftIcon.draw(canvas);
            } else {
                canvas.drawCircle(cx, cy, half, placeholderPaint);
            }
        }
    }
}
