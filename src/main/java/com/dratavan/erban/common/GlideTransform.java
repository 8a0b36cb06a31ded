/*
 * A Glide transformation that center-crops each bitmap to the requested size, filling it and
 * cutting off what overflows.
 */
package com.dratavan.erban.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the splash picture to fill its view, cropping the overflow, as a full-screen splash needs.
 */
public class GlideTransform extends BitmapTransformation {
    private static final String ID = "com.dratavan.erban.common.GlideTransform";

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Instances hold no state, so any two are equal; with the fixed hashCode and cache key, Glide
     * can reuse memory and disk cache entries made by another instance.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof GlideTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Writing the ID into the digest keeps cached results of this crop apart from other
        // transformations of the same image.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
