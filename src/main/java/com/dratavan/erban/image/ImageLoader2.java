/*
 * Loads remote URLs, files and drawable resources into ImageViews or view backgrounds through
 * GlideApp. Many loaders first check whether the URL contains the image host string. If it does,
 * they append "?imageslim" when there is no query yet, plus a fixed-size imageView2/1 suffix. They
 * then hand the result to Glide with placeholders, caching and crop transforms chosen per use. The
 * avatar and head helpers chain into loadHeadSized, loadWithPlaceholder or the circle-cropping
 * loadImageWithFallback. loadBackgroundNinePatch relies on NinePatchUtils, and loadDrawableSingle
 * wraps a load in an RxJava Single. Many methods use the application context, so those requests
 * are not bound to an Activity lifecycle.
 */
package com.dratavan.erban.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.utils.BlurTransformation;
import com.dratavan.xchat_android_core.utils.LogUtils;

import io.reactivex.Single;

import java.io.File;

/**
 * 基于 GlideApp 的图片加载工具
 */
public class ImageLoader2 {

    /**
     * Applies RoundedCorners alone, without CenterCrop. It uses the given context, so the request
     * follows that context's lifecycle, and caches fully on disk with default_cover as placeholder
     * and error image.
     */
    public static void loadCoverRound(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .into(imageView);
    }

    /**
     * Loads the URL as a Bitmap and turns it into a NinePatchDrawable background through
     * NinePatchUtils. The image must carry a one-pixel border whose top and left edges mark
     * stretch areas in opaque black. GlideApp.with(view) ties the request to the view's host
     * lifecycle.
     */
    public static void loadBackgroundNinePatch(View view, String url) {
        GlideApp.with(view)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        NinePatchDrawable drawable = null;
                        try {
                            // Any failure while parsing the border or building the drawable is
                            // printed, and the background is left as it was.
                            drawable = NinePatchUtils.createNinePatchDrawable(view.getResources(), resource);
                            view.setBackground(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Only logs; the view's background is not changed on failure.
                        super.onLoadFailed(errorDrawable);
                        LogUtils.d("onLoadFailed");
                    }

                    // Empty, so a cleared request leaves the last background in place.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }


    public static void loadCoverThumb(Context context, String url, ImageView imageView) {
        if (StringUtil.isEmpty(url)) return;
        StringBuffer stringBuffer = new StringBuffer(url);
        if (url.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!url.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/150/h/150");
        }
        loadWithPlaceholder(context, stringBuffer.toString(), imageView, R.drawable.default_cover);
    }

    /**
     * default_cover is a drawable id used as placeholder and error image. resources is the corner
     * radius in pixels, passed straight to RoundedCorners after CenterCrop.
     */
    public static void loadWithTransform(Context context, String url, ImageView imageView, int default_cover, int resources) {

        GlideApp.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .placeholder(default_cover)
                .transform(new CenterCrop(),
                        new RoundedCorners(resources))
                .error(default_cover)
                .into(imageView);
    }


    /**
     * 预览照片
     */
    public static void loadPreview(Context context, String url, ImageView imageView) {
        // Requests a 720x1280 crop from the image host, with full disk caching and no placeholder
        // or error image.
        if (StringUtil.isEmpty(url)) return;
        StringBuilder builder = new StringBuilder(url);
        if (url.contains("img.imagehost.example")) {
            if (!url.contains("?")) builder.append("?imageslim");
            builder.append("|imageView2/1/w/720/h/1280");
        }
        GlideApp
                .with(context.getApplicationContext())
                .load(builder.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 220x220 host crop, then CenterCrop and corners of common_cover_round_size pixels, with
     * default_cover as placeholder and error image.
     */
    public static void loadRoundedCover(Context context, String url, ImageView imageView) {
        if (StringUtil.isEmpty(url)) return;
        StringBuilder builder = new StringBuilder(url);
        if (url.contains("img.imagehost.example")) {
            if (!url.contains("?")) builder.append("?imageslim");
            builder.append("|imageView2/1/w/220/h/220");
        }
        GlideApp
                .with(context.getApplicationContext())
                .load(builder.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .into(imageView);
    }

    /**
     * Circle-cropped load with default_user_head as placeholder and failure image; the URL is not
     * resized.
     */
    public static void loadUserHead(Context context, String url, ImageView imageView) {
        loadImageWithFallback(context, url, imageView, R.drawable.default_user_head);
    }

    /**
     * @return 缩略图地址
     */
    public static String thumbnailUrl(String path) {
        // Fixed 150 square variant of buildThumbnailUrl.
        return buildThumbnailUrl(path, 150);
    }

    /**
     * Pure string helper that starts no load. It returns "" for empty input and leaves URLs from
     * other hosts unchanged.
     */
    public static String buildThumbnailUrl(String path, int size) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        StringBuilder buffer = new StringBuilder(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            // A URL that already has a query keeps it, and the suffix follows directly: a.jpg?v=1
            // at size 150 becomes a.jpg?v=1|imageView2/1/w/150/h/150.
            if (!path.contains("?")) buffer.append("?imageslim");
            buffer.append("|imageView2/1/w/")
                    .append(size)
                    .append("/h/")
                    .append(size);
        }

        return buffer.toString();
    }

    /**
     * Passes false, so it takes the plain loadWithPlaceholder path without circle cropping.
     */
    public static void loadAvatar(Context context, String path, ImageView imageView) {
        loadAvatarWithMode(context, path, imageView, false);
    }

    /**
     * context is not used: the view's own context is taken further down, and the head URL is sized
     * with 150.
     */
    public static void loadAvatar(Context context, String path, ImageView imageView, int placeholder) {
        loadHeadWithPlaceholder(path, imageView, placeholder);
    }

    /**
     * radius is in pixels, and placeholder doubles as the error image.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .transforms(new CenterCrop(), new RoundedCorners(radius))
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * An empty path shows default_user_head from resources. Otherwise a host URL is sized 200x200.
     * logTransformer true sends it through the circle-cropping loadImageWithFallback, and false
     * through loadWithPlaceholder; both use default_user_head.
     */
    public static void loadAvatarWithMode(Context context, String path, ImageView imageView, boolean logTransformer) {
        if (StringUtil.isEmpty(path)) {
            loadResourceImage(context, imageView, R.drawable.default_user_head);
            return;
        }
        StringBuilder builder = new StringBuilder(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) builder.append("?imageslim");
            builder.append("|imageView2/1/w/200/h/200");
        }

        if (logTransformer) {
            loadImageWithFallback(context, builder.toString(), imageView, R.drawable.default_user_head);
        } else {
            loadWithPlaceholder(context, builder.toString(), imageView, R.drawable.default_user_head);
        }
    }

    /**
     * Sized 150, with default_user_head as placeholder.
     */
    public static void loadHead(String head, ImageView imageView) {
        loadHeadWithPlaceholder(head, imageView, R.drawable.default_user_head);
    }

    public static void loadHeadWithPlaceholder(String head, ImageView imageView, int placeholder) {
        loadHeadSized(head, imageView, placeholder, 150);
    }

    /**
     * An empty head always falls back to default_user_head and ignores the placeholder argument.
     * The placeholder applies only to non-empty URLs, where it also serves as the error image.
     * imageView must not be null, because its context is read on both paths.
     */
    public static void loadHeadSized(String head, ImageView imageView, int placeholder, int size) {
        if (StringUtil.isEmpty(head)) {
            loadResourceImage(imageView.getContext(), imageView, R.drawable.default_user_head);
            return;
        }
        StringBuilder builder = new StringBuilder(head);
        if (head.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!head.contains("?")) builder.append("?imageslim");
            builder.append("|imageView2/1/w/")
                    .append(size)
                    .append("/h/")
                    .append(size);
        }
        loadWithPlaceholder(imageView.getContext(), builder.toString(), imageView, placeholder);
    }

    /**
     * Larger variant of loadHeadSized, sized 250.
     */
    public static void loadHeadLarge(String head, ImageView imageView) {
        loadHeadLargeWithPlaceholder(head, imageView, R.drawable.default_user_head);
    }

    public static void loadHeadLargeWithPlaceholder(String head, ImageView imageView, int placeholder) {
        loadHeadSized(head, imageView, placeholder, 250);
    }

    /**
     * Sets a view background rather than an ImageView source. It is skipped when
     * ImageLoader.isActivityDestroyed is true for the context; otherwise the request uses that
     * context directly.
     */
    public static void loadBackground(Context context, String url, int placeHolder, View view) {
        if (ImageLoader.isActivityDestroyed(context)) return;
        GlideApp.with(context)
                .asDrawable()
                .load(url)
                .error(placeHolder)
                .placeholder(placeHolder)
                .into(new SimpleTarget<Drawable>() {
                    // The target forwards every stage to setBackground: the placeholder at start,
                    // the error drawable on failure and the loaded drawable on success.
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        view.setBackground(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        view.setBackground(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setBackground(resource);
                    }
                });
    }

    /**
     * 660x220 host crop, CenterCrop and corners of common_cover_round_size; no error drawable is
     * set.
     */
    public static void loadRoundedBanner(Context context, String path, ImageView imageView) {
        if (StringUtil.isEmpty(path)) return;
        StringBuffer stringBuffer = new StringBuffer(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/660/h/220");
        }

        GlideApp
                .with(context.getApplicationContext())
                .load(stringBuffer.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size)))
                .placeholder(R.drawable.default_cover)
                .into(imageView);
    }

    /**
     * Like loadRoundedBanner, but radius is in pixels and RoundedCorners runs alone, without
     * CenterCrop.
     */
    public static void loadRoundedBannerRadius(Context context, String path, ImageView imageView, int radius) {
        if (StringUtil.isEmpty(path)) return;
        StringBuffer stringBuffer = new StringBuffer(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/660/h/220");
        }

        GlideApp
                .with(context.getApplicationContext())
                .load(stringBuffer.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new RoundedCorners(radius))
                .placeholder(R.drawable.default_cover)
                .into(imageView);
    }

    /**
     * 150x150 host crop. logTransformer true chooses the circle-cropping loader and false the
     * plain placeholder loader, both with default_user_head.
     */
    public static void loadThumbWithMode(Context context, String path, ImageView imageView, boolean logTransformer) {
        if (StringUtil.isEmpty(path)) return;
        StringBuffer stringBuffer = new StringBuffer(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/150/h/150");
        }
        if (logTransformer) {
            loadImageWithFallback(context, stringBuffer.toString(), imageView, R.drawable.default_user_head);
        } else {
            loadWithPlaceholder(context, stringBuffer.toString(), imageView, R.drawable.default_user_head);
        }
    }

    /**
     * 加载图片到imageView，失败时显示占位图
     *
     * @param placeHolder 占位及失败时的图片
     */
    public static void loadImageWithFallback(Context context, String path, ImageView imageView, int placeHolder) {
        // Every image loaded here is circle-cropped.
        GlideApp
                .with(context.getApplicationContext())
                .load(path)
                .transform(new CircleCrop())
                .placeholder(placeHolder)
                .error(placeHolder)
                .listener(new RequestListener<Drawable>() {
                    // Returning true stops Glide from updating the target itself, so the drawable
                    // is set here by hand.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource);
                        return true;
                    }

                    // Also returns true, so the placeholder resource is set directly in place of
                    // Glide's error handling.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        imageView.setImageResource(placeHolder);
                        return true;
                    }
                })
                .into(imageView);
    }

    /**
     * The resource id goes through Glide, not setImageResource. into() replaces any pending
     * request on the view, so an earlier network load cannot overwrite this fallback later.
     */
    public static void loadResourceImage(Context context, ImageView imageView, int resourceId) {

        GlideApp.with(context.getApplicationContext())
                .load(resourceId)
                .placeholder(resourceId)
                .error(resourceId)
                .into(imageView);
    }

    /**
     * Every subscription starts a new Glide load with the given context. Success emits the
     * drawable, and failure or clearing emits an error.
     */
    public static Single<Drawable> loadDrawableSingle(Context context, String url) {
        return Single.create(emitter ->
                GlideApp
                        .with(context)
                        .load(url)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                super.onLoadCleared(placeholder);
                                // tryOnError drops the error when the Single has already finished
                                // or been disposed, e.g. when the target is cleared after
                                // onSuccess, instead of routing it to RxJava's global error
                                // handler.
                                emitter.tryOnError(new Throwable("onLoadCleared"));
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                emitter.onError(new Throwable("onLoadCleared"));
                            }

                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                emitter.onSuccess(resource);
                            }
                        })
        );
    }

    /**
     * Same 660x220 host crop as loadRoundedBanner, but with a dp_8 corner radius.
     */
    public static void loadBannerWithRadius(Context context, String path, ImageView imageView) {
        if (StringUtil.isEmpty(path)) return;
        StringBuffer stringBuffer = new StringBuffer(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/660/h/220");
        }

        GlideApp
                .with(context.getApplicationContext())
                .load(stringBuffer.toString())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.dp_8)))
                .placeholder(R.drawable.default_cover)
                .into(imageView);
    }

    /**
     * Loads a local file with no placeholder and no animation.
     */
    public static void loadFile(Context context, File file, ImageView imageView) {
        GlideApp.with(context.getApplicationContext())
                .load(file)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 活动已被销毁时不加载
     */
    public static void loadImageIfAlive(Context context, String url, ImageView imageView) {
        // The check uses the passed context, but the request uses the application context, so it
        // is not cancelled if the Activity is destroyed later.
        if (ImageLoader.isActivityDestroyed(context)) return;
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same as loadImageIfAlive.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImageIfAlive(context, url, imageView);
    }

    /**
     * Plain load: no crop, no transform and no animation, with placeholder doubling as error
     * image. Most avatar and thumbnail helpers end here.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        GlideApp.with(context.getApplicationContext())
                .load(url)
                .dontAnimate()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Blurred load with full disk caching; blur and temp go straight to BlurTransformation. An
     * empty path leaves the view unchanged.
     */
    public static void loadTransformed(Context context, String path, ImageView iv, int blur, int temp) {
        if (StringUtil.isEmpty(path)) return;

        GlideApp
                .with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new BlurTransformation(context, blur, temp))
                .into(iv);
    }

    /**
     * Requests a 75x75 host crop, decodes at 75x75 and blurs the result.
     */
    public static void loadThumbFadeIn(Context context, String path, ImageView imageView) {
        if (StringUtil.isEmpty(path)) return;
        StringBuffer stringBuffer = new StringBuffer(path);
        if (path.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!path.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/75/h/75");
        }
        GlideApp
                .with(context.getApplicationContext())
                .load(stringBuffer.toString())
                .dontTransform()
                .dontAnimate()
                .override(75, 75)
                .centerInside()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    // The drawable is set by hand because the listener returns true. When Glide
                    // reports that this is not the first resource, the view fades from alpha 0 to
                    // 1 over 500 ms.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setImageDrawable(resource);
                        if (!isFirstResource) {
                            imageView.setAlpha(0f);
                            imageView.animate().alpha(1).setDuration(500).start();
                        }
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // false lets Glide handle the failure itself; no error drawable is
                        // configured.
                        return false;
                    }
                })
                .transforms(new BlurTransformation(context, 10, 1))
                .into(imageView);
    }

    /**
     * Blur strength 25 and a corner radius of common_cover_round_size pixels.
     */
    public static void loadBlurCover(Context context, String url, ImageView imageView) {
        loadBlurred(context, url, imageView, 25, context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size));
    }

    /**
     * Transforms run in order: CenterCrop, then a blur with the given strength and a fixed second
     * value of 3, then RoundedCorners with temp as the radius in pixels.
     */
    public static void loadBlurred(Context context, String url, ImageView iv, int blur, int temp) {
        if (StringUtil.isEmpty(url)) return;
        StringBuffer stringBuffer = new StringBuffer(url);
        if (url.contains("img.imagehost.example")) { // 图床支持裁剪参数
            if (!url.contains("?")) stringBuffer.append("?imageslim");
            stringBuffer.append("|imageView2/1/w/75/h/75");
        }
        GlideApp
                .with(context.getApplicationContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transforms(new CenterCrop(),
                        new BlurTransformation(context, blur, 3),
                        new RoundedCorners(temp))
                .into(iv);
    }

    /**
     * Uses the given context, so the request follows its lifecycle; default_cover serves as
     * placeholder and error image.
     */
    public static void loadPlaceholderCover(Context context, String url, ImageView iv) {
        GlideApp
                .with(context)
                .load(url)
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.default_cover)
                .into(iv);
    }
}
