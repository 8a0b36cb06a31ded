/*
 * Adapts Glide to the Unicorn SDK's image loader interface, delivering decoded bitmaps to the
 * SDK's listener. Loads are asynchronous and tied to the application context.
 */
package com.dratavan.erban.qiyukefu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideUnicornImageLoader implements UnicornImageLoader {
    /**
     * Taking the application context keeps Glide requests bound to the app lifecycle instead of
     * the caller's activity.
     */
    private final Context appContext;

    public GlideUnicornImageLoader(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener callback) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. CustomTarget rejects zero or negative
        // sizes, so a request of 0x100 loads at full size instead of throwing.
        if (width <= 0 || height <= 0) {
            // 使用原始尺寸
            width = Integer.MIN_VALUE;
            height = Integer.MIN_VALUE;
        }

        com.bumptech.glide.Glide.with(appContext).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Failure passes a null throwable, since Glide gives no exception to this
                // callback.
                if (callback != null) {
                    callback.onLoadFailed(null);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                final ImageLoaderListener finalCallback = callback;
                // With a null callback the bitmap is loaded but handed to no one.
                if (finalCallback != null) {
                    finalCallback.onLoadComplete(resource);
                }
            }


            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
