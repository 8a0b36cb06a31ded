/*
 * Builds sized image URLs and loads them into ImageViews through GlideApp. Except loadAvatar,
 * which hands off to ImageLoader2, every load method fills in defaults and funnels into
 * loadImageInternal. Some go through loadImageCore and loadImageView, and the rounded variants
 * call it directly. loadImageInternal guards against a null view, a null context or a destroyed
 * Activity. When a positive size is given it rewrites the URL with buildImageUrl, then chains
 * transformations, options, animation and placeholders onto one request. The static defaultSize is
 * shared by loadImage and loadImageAnimated.
 */
package com.dratavan.erban.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nim.uikit.support.glide.GlideRequest;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

public class GlideImageHelper {
    /**
     * Size used by loadImage and loadImageAnimated. It is 100 until initDefaultSize replaces it
     * with 50 dp converted to pixels for the given context.
     */
    private static int defaultSize = 100;

    /**
     * Non-squared variant, so only a width is added: size 100 ends the URL with
     * |imageView2/2/w/100.
     */
    public static String buildSizedUrl(String url, int size) {
        return buildImageUrl(url, false, size);
    }

    /**
     * Returns "" for null or empty input, and returns any value not starting with "http" (which
     * includes https) unchanged. Any exception is printed and the original URL is returned. It is
     * not idempotent: a URL that already carries a suffix gets a second one.
     */
    public static String buildImageUrl(String imageUrl, boolean isSquared, int size) {
        if (TextUtils.isEmpty(imageUrl)) {
            return "";
        }
        try {
            if (!imageUrl.startsWith("http")) {
                return imageUrl;
            }

            StringBuilder buffer = new StringBuilder(imageUrl);
            buffer.append(imageUrl.contains("?") ? "" : "?imageslim");

            if (isSquared) {
                buffer.append("|imageView2/1")
                        .append("/w/")
                        .append(size)
                        .append("/h/")
                        .append(size);
            } else {
                buffer.append("|imageView2/2")
                        .append("/w/")
                        .append(size);
            }


            return buffer.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return imageUrl;
        }
    }

    /**
     * The result goes into a static field, so it affects every later default-size load in the
     * process.
     */
    public static void initDefaultSize(Context context) {
        defaultSize = DensityUtil.dpToPx(context, 50);
    }

    /**
     * True only for an Activity that reports isDestroyed; any other Context, such as an
     * application context, is never treated as destroyed.
     */
    private static boolean isActivityDestroyed(Context imgView) {
        return (imgView instanceof Activity) && ((Activity) imgView).isDestroyed();
    }

    /**
     * Delegates to ImageLoader2.loadAvatar with the view's own context, so none of the guards or
     * URL sizing in this class apply.
     */
    public static void loadAvatar(ImageView view, String url) {
        ImageLoader2.loadAvatar(view.getContext(), url, view);
    }

    /**
     * Squared request at defaultSize with animation left on; with defaultSize 100 the URL gets
     * /w/100/h/100.
     */
    public static void loadImage(ImageView view, String url) {
        loadImageCore(view, url, defaultSize, true, false);
    }

    /**
     * When modeImmediate is true, Glide's dontAnimate is applied and the image appears without a
     * transition.
     */
    public static void loadImageAnimated(ImageView view, String url, boolean modeImmediate) {
        loadImageCore(view, url, defaultSize, true, modeImmediate);
    }

    /**
     * Central loader. error and placeholder are drawable resource ids, and transformations may be
     * null or empty. When there is no context or the Activity is destroyed, the placeholder is set
     * directly without starting Glide.
     */
    public static void loadImageInternal(Context context,
                                         ImageView imgView,
                                         String url,
                                         int size, boolean isSquared,
                                         int error,
                                         int placeHolder,
                                         boolean modeImmediate,
                                         RequestOptions options,
                                         BitmapTransformation... transformations) {
        if (imgView == null) {
            return;
        }

        if (context == null) {
            imgView.setImageResource(placeHolder);
            return;
        }

        // Glide refuses to start a load for a destroyed Activity, so the placeholder is set by
        // hand instead.
        if (isActivityDestroyed(context)) {
            imgView.setImageResource(placeHolder);
            return;
        }

        // Callers pass -1 to skip sizing, which is how loadImageOptional and the rounded loaders
        // keep their URL exactly as given.
        if (size > 0) {
            url = buildImageUrl(url, isSquared, size);
        }

        GlideRequest<Drawable> request = GlideApp.with(context).load(url);

        // Transformations run in argument order, e.g. CenterCrop before RoundedCorners in
        // loadImageRoundedWith.
        if (transformations != null && transformations.length > 0) {
            request = request.transforms(transformations);
        }

        if (options != null) {
            request = request.apply(options);
        }

        if (modeImmediate) {
            request = request.dontAnimate();
        }

        // Set after apply(options), so these resources are the ones in effect even if options
        // carries its own.
        request = request.placeholder(placeHolder)
                .error(error);

        request.into(imgView);
    }

    public static void loadImageDefault(ImageView view, String url) {
        loadImageOptional(view, url, false);
    }

    /**
     * Passes false as isSquared, so only the width is constrained: a size of 300 yields
     * |imageView2/2/w/300.
     */
    public static void loadImageSized(ImageView imgView, String url, int sz) {
        loadImageCore(imgView, url, sz, false, false);
    }

    /**
     * Null-checks the view before reading its context, then forwards every argument unchanged.
     */
    public static void loadImageView(ImageView imgView, String url, int size, boolean isSquared, int error, int placeHolder, boolean modeImmediate, RequestOptions options, BitmapTransformation... transformations) {
        if (imgView == null) {
            return;
        }

        loadImageInternal(imgView.getContext(), imgView, url, size, isSquared, error, placeHolder, modeImmediate, options, transformations);
    }

    /**
     * The hasDefaultSize argument is forwarded as isSquared. default_cover serves as both
     * placeholder and error image, and no RequestOptions are passed.
     */
    public static void loadImageCore(ImageView imgView, String url, int sz, boolean hasDefaultSize, boolean modeImmediate) {
        loadImageView(imgView, url, sz, hasDefaultSize, R.drawable.default_cover, R.drawable.default_cover, modeImmediate, null);
    }

    /**
     * Size -1 keeps the URL as given, so no size suffix is added.
     */
    public static void loadImageOptional(ImageView view, String url, boolean modeImmediate) {
        loadImageCore(view, url, -1, false, modeImmediate);
    }

    /**
     * radius is in dp, and no extra RequestOptions are applied.
     */
    public static void loadImageRounded(ImageView view, String url, boolean modeImmediate, int radius) {
        loadImageRoundedWith(view, url, modeImmediate, radius, null);
    }

    public static void loadImageRoundedWith(ImageView view, String url, boolean modeImmediate, int radius, RequestOptions options) {
        if (view == null) {
            return;
        }

        Context context = view.getContext();

        // RoundedCorners takes pixels, so the dp radius is converted so that corners scale with
        // screen density.
        int radiusPixels = DensityUtil.dpToPx(context, radius);

        // CenterCrop runs before RoundedCorners, so the corners are cut from the already filled
        // frame; size -1 leaves the URL unsized.
        loadImageInternal(view.getContext(), view, url, -1, false, R.drawable.default_cover, R.drawable.default_cover, modeImmediate, options, new CenterCrop(), new RoundedCorners(radiusPixels));
    }
}
