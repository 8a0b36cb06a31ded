/*
 * Draws 24 vertical lines across the width whose half-lengths follow a sine of the line index,
 * scaled by the stored volume. startWave and stopWave toggle whether that volume shows, and
 * stopWave also zeroes it.
 */
package com.dratavan.erban.audio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording's volume as a wave: its height follows the last volume given while the wave runs.
 */
public class VoiceWave extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean waving;
    private int volume;

    public VoiceWave(Context context) {
        this(context, null);
    }

    public VoiceWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFF6699);
        paint.setStrokeWidth(4);
    }

    public void startWave() {
        waving = true;
        invalidate();
    }

    public void stopWave() {
        waving = false;
        volume = 0;
        invalidate();
    }

    /** The volume level, 0 to 100 (clamped). */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        // The volume is stored even while stopped, but the view only redraws for it while waving.
        if (waving) {
            invalidate();
        }
    }

    public int getVolume() {
        return volume;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        // The amplitude is that fraction of half the height: volume 50 in a 200 px view reaches 50
        // px above and below the middle.
        float amp = waving ? mid * volume / 100f : 0;
        int steps = 24;
        float dx = getWidth() / (float) steps;
        for (int i = 0; i < steps; i++) {
            float y = (float) (amp * Math.sin(i * Math.PI / 4));
            canvas.drawLine(i * dx, mid - y, i * dx, mid + y, paint);
        }
    }
}
