/*
 * A Glide bitmap transformation that shrinks the image by the sampling factor and then blurs the
 * small copy. It tries RenderScriptBlur on API 18 and later and falls back to FastBlur. The target
 * bitmap is taken from the BitmapPool when available, the result is wrapped for that same pool,
 * and radius and sampling are written into the disk cache key.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 缩小采样后对图片做模糊处理
 */

public class BlurTransformation implements Transformation<Bitmap> {

    private Context appContext;
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        // Uses Glide's shared bitmap pool for this context.
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampling) {
        // Only the application context is kept, so the transformation holds no Activity.
        this.appContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division: a 1080x1920 source with sampling 4 becomes 270x480. Sampling must be
        // at least 1, since zero throws ArithmeticException here.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;

        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at 0,0, fill the
        // smaller bitmap exactly.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        // Bitmap filtering smooths the downscaled pixels.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0, 0, paint);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                bitmap = RenderScriptBlur.blur(appContext, bitmap, radius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, radius, true);
            }
        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Different radius or sampling values produce different keys, so a cached result for one
        // setting is not reused for another.
        messageDigest.update(("BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")").getBytes());
    }
}
