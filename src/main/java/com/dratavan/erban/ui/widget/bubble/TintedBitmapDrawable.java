/*
 * Bitmap drawable that tints its image at draw time with a multiplying colour filter and the
 * tint's alpha.
 */
package com.dratavan.erban.ui.widget.bubble;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

/**
 * <p> 支持着色的drawable </p>
 *
 */

public final class TintedBitmapDrawable extends BitmapDrawable {
    private int tintColor;

    private int tintAlpha;

    public TintedBitmapDrawable(Resources res, Bitmap bitmap, int tintColor) {
        super(res, bitmap);
        this.tintColor = tintColor;
        this.tintAlpha = Color.alpha(tintColor);
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint paint = getPaint();
        // The tint filter is installed only when the paint has none, so a filter already on the
        // paint, including one from an earlier draw, stays in place.
        if (paint.getColorFilter() == null) {
            // Multiplies each channel by tintColor with nothing added, so a white pixel becomes
            // the tint colour and a black one stays black.
            paint.setColorFilter(new LightingColorFilter(tintColor, 0x000000));
            paint.setAlpha(tintAlpha);
        }
        super.draw(canvas);
    }

    @Override
    public void setTint(int tintColor) {
        // Only stores the values; draw() reads them only while the paint still has no colour
        // filter.
        this.tintColor = tintColor;
        this.tintAlpha = Color.alpha(tintColor);
    }
}
