/*
 * Shows one image file fitted inside a width-by-height box, keeping its aspect ratio and centred
 * both ways. The constructor loads the bitmap through Glide and waits for it, so building one
 * blocks the calling thread.
 */
package com.dratavan.erban.animation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.nim.uikit.support.glide.GlideApp;

import java.util.concurrent.Future;

public class ScaledImageDrawable extends Drawable {
    private int width;
    private int height;
    private String path;
    private Paint paint;
    private Cell cell;
    private int offsetX;
    private int offsetY;
    private Context context;
    private float scale;

    ScaledImageDrawable(Context context, String path, int width, int height) {
        this.path = path;
        this.width = width;
        this.height = height;
        this.context = context;
        // An empty path leaves paint null, so draw shows nothing but setColorFilter
        // would throw.
        if (!TextUtils.isEmpty(path)) {
            loadBitmap();
        }
    }

    /**
     * The rect always sits at the origin with the bitmap's size, and the offsets do the centring.
     */
    private Rect cellRect(Bitmap bitmap) {
        Rect result = new Rect();

        result.left = 0;
        result.top = 0;
        result.right = bitmap.getWidth() + result.left;
        result.bottom = bitmap.getHeight();

        return result;
    }

    private void loadBitmap() {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Takes the smaller of the two ratios so the whole image fits. Example: a 400 x 200 file
        // in a 100 x 100 box gives 0.25 and 0.5, so 100 x 50 is requested.
        float scaleWidth = (width + 0f)/options.outWidth;
        float scaleHeight = (height + 0f)/options.outHeight;
        scale = scaleWidth > scaleHeight ? scaleHeight : scaleWidth;
        // No transformation is applied to the loaded image, and get below blocks until loading
        // ends.
        Future<Bitmap> future = GlideApp.with(context)
                .asBitmap()
                .dontTransform()
                .dontAnimate()
                .override((int)(options.outWidth * scale), (int)(options.outHeight * scale) )
                .load(path)
                .submit();

        Bitmap bitmap = null;

        try {
            bitmap = future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On a failed load cell and paint stay null; draw and setAlpha cope with that but setColorFilter does not.
        if (bitmap == null) {
            return;
        }

        cell = new Cell(bitmap, cellRect(bitmap));
        // The offsets use the loaded bitmap's size, so the 100 x 50 example gives offsetY (100 -
        // 50) / 2 = 25.
        offsetX = (width - cell.bitmap.getWidth()) / 2;
        offsetY = (height - cell.bitmap.getHeight()) / 2;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Nothing is drawn when the path was empty or the load failed.
        if (cell != null && cell.bitmap != null) {
            canvas.drawBitmap(cell.bitmap,
                    offsetX + cell.rect.left,
                    offsetY + cell.rect.top,
                    paint);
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
        if (paint != null) {
            paint.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private class Cell {
        private Bitmap bitmap;
        private Rect rect;

        Cell(Bitmap bitmap, Rect rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }
}
