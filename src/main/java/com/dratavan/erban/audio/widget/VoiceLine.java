/*
 * Animates five bars by bumping a phase counter and redrawing every 120 ms while running. The
 * posted tick re-posts itself only while running is true, so stopAnimation both clears the flag
 * and removes any pending tick. When stopped, every bar is drawn at a fixed 30% height.
 */
package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars that rise and fall while a voice plays (or loads); still when stopped.
 */
public class VoiceLine extends View {

    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int phase;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            if (running) {
                postDelayed(this, 120);
            }
        }
    };

    public VoiceLine(Context context) {
        this(context, null);
    }

    public VoiceLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF6699);
    }

    public void startAnimation() {
        // The guard keeps a second start from posting a second tick loop, which would make the
        // bars step twice as fast.
        if (!running) {
            running = true;
            post(tick);
        }
    }

    public void stopAnimation() {
        running = false;
        removeCallbacks(tick);
        phase = 0;
        invalidate();
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) (BARS * 2);
        for (int i = 0; i < BARS; i++) {
            // Each bar cycles through sixths of the height. At phase 0, bar 0 is (0%6+1)/6 = 1/6
            // and bar 2 is (4%6+1)/6 = 5/6, so neighbouring bars stay two steps apart.
            float level = running ? ((phase + i * 2) % 6 + 1) / 6f : 0.3f;
            float h = getHeight() * level;
            // The width is split into ten slots; bar i spans from slot 2i plus half a slot,
            // leaving gaps between the bars.
            float left = (2 * i + 0.5f) * w;
            canvas.drawRect(left, (getHeight() - h) / 2, left + w, (getHeight() + h) / 2, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending tick so it stops rescheduling once the view has left the window.
        stopAnimation();
    }
}
