/*
 * Draws a clockwise arc whose sweep is the progress share of a full circle, starting from the top.
 */
package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled clockwise to the current progress (0 to 100), e.g. the time used of a recording.
 */
public class RingProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentProgress;

    public RingProgressView(Context context) {
        this(context, null);
    }

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        paint.setColor(0xFFFF6699);
    }

    public void setCurrentProgress(int progress) {
        // Clamped to 0..100, so 150 draws a full ring and -5 draws none.
        currentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by the 8 px stroke width, so the stroke, centred on the oval's edge, stays inside
        // the view.
        oval.set(8, 8, getWidth() - 8, getHeight() - 8);
        // A start of -90° is twelve o'clock. Progress 25 sweeps 360 × 25 / 100 = 90°, ending at
        // three o'clock.
        canvas.drawArc(oval, -90, 360f * currentProgress / 100, false, paint);
    }
}
