/*
 * Drawable that paints one string in white, anti-aliased, centered horizontally on a given x and
 * vertically within a given height; GlideImageSpan layers it over a loaded image as a label. It
 * has no intrinsic size of its own and ignores alpha and color filters.
 */
package com.dratavan.erban.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextDrawable extends Drawable {

    private Paint paint;

    private String text;

    private float x;

    private float height;

    public TextDrawable(String text, float x, float height, int textSize) {
        this.text = text;
        this.x = x;
        this.height = height;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5.0f);
        paint.setStyle(Paint.Style.FILL);
        // CENTER alignment makes x the horizontal midpoint of the text rather than its left edge.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        if (!TextUtils.isEmpty(text)) {

           Paint.FontMetrics fm = paint.getFontMetrics();
            float top = fm.top;//基线到字体上边框的距离
            float bottom = fm.bottom;//基线到字体下边框的距离
            Log.i("TextDrawable", "top:" + top);
            Log.i("TextDrawable", "bottom:" + bottom);

            //基线中间点的y轴计算公式
            float baseLineY = height / 2.0f - top/2 - bottom/2;
            // Puts the midpoint of the top and bottom metrics at height / 2. With height 40, top
            // −20 and bottom 5, the baseline is 20 + 10 − 2.5 = 27.5.
            canvas.drawText(text, x, baseLineY, paint);
        }

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the glyphs are painted.
        return PixelFormat.TRANSLUCENT;
    }
}
