/*
 * Paints one filled circle centred in a width-by-height box, shaded by a radial gradient that runs
 * from the given colour at alpha 200 in the middle to full alpha at the rim. The shader is created
 * lazily inside draw, and only the call that creates it paints; later draw calls find it already
 * set and draw nothing.
 */
package com.dratavan.erban.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

public class GlowDrawable extends Drawable {


    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RadialGradient shader;
    private int width;
    private int height;
    private int color;
    private int radius;
    private int strokeWidth;


    public GlowDrawable(Context context, int w, int h, int color, int radius) {

        this.paint.setStrokeWidth(strokeWidth = DensityUtil.dip2px(context, 2.4f));
        this.width = w;
        this.height = h;
        this.color = color;
        this.context = context;
        // The radius argument is halved, so a value of 80 draws a circle of radius 40.
        this.radius = radius / 2;
    }

    @Override
    public int getMinimumHeight() {
        // The minimum size is 55 dp each way, whatever width and height were passed in.
        return DensityUtil.dip2px(context, 55);
    }

    @Override
    public int getMinimumWidth() {
        return DensityUtil.dip2px(context, 55);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shader == null) {
            int cx = width / 2;
            int cy = height / 2;
            this.strokeWidth = DensityUtil.dip2px(context, 1.8f);

            // Splits the packed colour into its red, green and blue bytes; its own alpha byte is
            // dropped and replaced below.
            int red = (color & 0xff0000) >> 16;
            int green = (color & 0x00ff00) >> 8;
            int blue = (color & 0x0000ff);

            int color1 = Color.argb(200, red, green, blue);
            int color4 = Color.argb(255, red, green, blue);
            this.paint.setStyle(Paint.Style.FILL);

            shader = new RadialGradient(cx, cy, radius, color1, color4, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            canvas.drawCircle(cx, cy, radius, paint);
        }

    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha goes to the paint that the gradient circle is drawn with.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
