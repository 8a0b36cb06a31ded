/*
 * Image span that shows a placeholder drawable inside text and swaps in an image fetched by URL
 * through Glide, optionally with a white text label drawn over it. Each full constructor sets the
 * placeholder's bounds and starts the load at once. On success the listener posts to the TextView,
 * wraps the result with a text layer, sizes it, and sets the text again or invalidates so the span
 * is measured and drawn anew. getSize and draw both read the drawable field through getDrawable,
 * so they use whichever image was assigned last. The TextView is held weakly, and loading is
 * skipped once its Activity is destroyed.
 */
package com.dratavan.erban.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.lang.ref.WeakReference;

/**
 * <p> ImageSpan 的扩展类
 * 支持网络图片加载显示
 */

public class GlideImageSpan extends ImageSpan {

    /**
     * Held weakly so a pending image request does not keep the view alive; the load paths and
     * callbacks check get() for null before using it.
     */
    private WeakReference<TextView> textView;
    private String url;
    /**
     * Returned by getDrawable; it starts as the placeholder and is replaced inside the posted
     * callback once the image arrives.
     */
    private Drawable drawable;
    private String text;
    /**
     * Set while a request is in flight so a second load is not started; cleared on success, on
     * failure, or when building the request throws.
     */
    private boolean loading;
    /**
     * Span size in pixels, used for the placeholder and loaded bounds and, in loadImage, for the
     * Glide override; the auto-width path recomputes width from the image's aspect ratio.
     */
    private int width;
    private int height;

    public GlideImageSpan(Drawable b) {
        super(b);
        drawable = b;

    }

    /**
     *  图片加载后，判断是否需要叠加文字层
     */
    private Drawable addTextLayer(TextView textView, Drawable drawable) {

        // Centers the label in the image area to the right of a 15dp icon, leaving 6dp at the
        // right edge. With all sizes in the same units and a 60-wide image: x = 15 + 1 + (60 − 15
        // − 6) / 2 = 35.5. This is the text midpoint, because TextDrawable draws with CENTER
        // alignment.
        if (!TextUtils.isEmpty(text)) {
            float textSizeMarginLeft = DensityUtils.dip2px(textView.getContext(), 1);
            //图标距离左边的位置
            int drawablewidth = drawable.getIntrinsicWidth();
            float textLayerX = DensityUtils.dip2px(textView.getContext(), 15) + textSizeMarginLeft;
            textLayerX += (drawablewidth - DensityUtils.dip2px(textView.getContext(), 15) - DensityUtils.dip2px(textView.getContext(), 6)) / 2.0f;

            //字体尺寸
            int fontSize = DensityUtils.dip2px(textView.getContext(), 10);
            // The label layer gets the image's intrinsic height, so its baseline is centered
            // vertically over the image.
            TextDrawable textDrawable = new TextDrawable(text, textLayerX, drawable.getIntrinsicHeight(), fontSize);
            Drawable[] layerDrawableArr = new Drawable[2];

            //原图放在底层
            layerDrawableArr[0] = drawable;
            //文字层放在图层
            layerDrawableArr[1] = textDrawable;
            // LayerDrawable draws the image first and the label over it; without text the resource
            // is returned unwrapped.
            drawable = new LayerDrawable(layerDrawableArr);

        }
        return drawable;
    }

    private Drawable addScaledTextLayer(TextView textView, Drawable drawable) {
        // Layout constants are given for a 40-unit-high badge and scaled by height / 40. For
        // example, height 60 gives realScale 1.5, a 33px font and a 6px left margin.
        float realScale = this.height / 40f;
        if (!TextUtils.isEmpty(text)) {
            float textSizeMarginLeft = 4.0f * realScale;

            //图标距离左边的位置，文字居中显示
            float textLayerX = 50.0f * realScale + textSizeMarginLeft + (width - 50.0f * realScale - 16.0f * realScale - textSizeMarginLeft ) / 2;

            //字体尺寸
            int fontSize = (int) (22 * realScale);
            // Uses the span height rather than the image's intrinsic height, since the bounds set
            // right after are width by height.
            TextDrawable textDrawable = new TextDrawable(text, textLayerX, height, fontSize);
            Drawable[] layerDrawableArr = new Drawable[2];

            //原图放在底层
            layerDrawableArr[0] = drawable;
            //文字层放在图层
            layerDrawableArr[1] = textDrawable;
            drawable = new LayerDrawable(layerDrawableArr);
        }
        return drawable;
    }

    /**
     * Only an Activity context can be reported as destroyed; any other context type lets the load
     * proceed.
     */
    private boolean isActivityDestroyed(Context context) {
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private void loadImage() {
        // Skips when a load is already running, the URL is empty, or the view has been collected.
        if (!loading && !TextUtils.isEmpty(url) && textView.get() != null) {
            if (isActivityDestroyed(textView.get().getContext())) {
                return;
            }
            try {
                loading = true;
                // submit() runs the request without a view target, so the image only arrives
                // through the listener; override asks Glide for exactly the span size.
                GlideApp.with(textView.get())
                        .asDrawable()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .dontTransform()
                        .override(width, height)
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loading = false;
                                TextView mSourceWeakReference = GlideImageSpan.this.textView.get();
                                if (mSourceWeakReference != null) {
                                    if (resource != null) {
                                        // Posting runs the drawable swap on the view's UI thread,
                                        // where draw and getSize read the field.
                                        mSourceWeakReference.post( () -> {
                                            drawable = addTextLayer(mSourceWeakReference, resource);
                                            drawable.setBounds(0, 0, width, height);
                                            // From API 23 the text is set again so the layout
                                            // measures the span with its new bounds; older
                                            // versions only redraw.
                                            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
                                                //重新设置文本以刷新显示
                                                mSourceWeakReference.setText( mSourceWeakReference.getText() );
                                            }else {
                                                mSourceWeakReference.invalidate();
                                            }
                                        } );
                                    }
                                }
                                // Returning true marks the result as handled here, since no target
                                // exists to receive it.
                                return true;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loading = false;
                                // Returning false lets Glide handle the failure itself; the
                                // placeholder stays shown.
                                return false;
                            }
                        })
                        .submit();
            } catch (Exception e) {
                loading = false;
                e.printStackTrace();
            }
        }
    }

    private void loadImageAutoWidth() {
        if (!loading && !TextUtils.isEmpty(url) && textView.get() != null) {
            if (isActivityDestroyed(textView.get().getContext())) {
                return;
            }
            try {
                loading = true;
                // Unlike loadImage, no override is set, so the image loads at its own size and
                // only its aspect ratio is used.
                GlideApp.with(textView.get())
                        .asDrawable()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .dontTransform()
                        .load(url)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                loading = false;
                                TextView mSourceWeakReference = GlideImageSpan.this.textView.get();
                                if (mSourceWeakReference != null) {
                                    if (resource != null) {
                                        // Intrinsic sizes are read before posting, and the width
                                        // then follows the image ratio at the fixed height: a
                                        // 300×100 image at height 60 gives width 180. This
                                        // replaces the constructor's estimate.
                                        float imageRealWidth = resource.getIntrinsicWidth();
                                        float imageReadlHeight = resource.getIntrinsicHeight();
                                        mSourceWeakReference.post( () -> {
                                            width = (int)(height * (imageRealWidth / imageReadlHeight));
                                            // The label position in addScaledTextLayer depends on
                                            // width, so width must be updated before this call.
                                            drawable = addScaledTextLayer(mSourceWeakReference, resource);
                                            drawable.setBounds(0, 0, width, height);
                                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ){
                                                //重新设置文本以刷新显示
                                                mSourceWeakReference.setText( mSourceWeakReference.getText() );
                                            }else {
                                                mSourceWeakReference.invalidate();
                                            }
                                        } );
                                    }
                                }
                                return true;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                loading = false;
                                return false;
                            }
                        })
                        .submit();
            } catch (Exception e) {
                loading = false;
                e.printStackTrace();
            }
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // save and restore keep the translation from shifting whatever the canvas draws after this
        // span.
        canvas.save();

        Paint.FontMetricsInt paintFontMetricsInt = paint.getFontMetricsInt();

        // By default the image bottom sits on the line bottom; ALIGN_BASELINE lifts it by the font
        // descent.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paintFontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            // ALIGN_BOTTOM here centers the image on the text: the midpoint of baseline+descent
            // and baseline+ascent, minus half the image height. For y 100, ascent −30, descent 8
            // and image height 40: (108 + 70) / 2 − 20 = 69.
            transY = (y + paintFontMetricsInt.descent + y + paintFontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt paintFontMetricsInt) {
        Drawable d = getDrawable();
        if (d != null) {
            Rect rect = d.getBounds();

            // When metrics are requested, they are rewritten so the line spans exactly the image
            // height, centered a quarter font height above the baseline. With image height 40 and
            // font height 24: ascent −26, descent 14.
            if (paintFontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                int centerY = drHeight / 2;
                int fontCenterY = fontHeight / 4;
                int disPulse = centerY - fontCenterY;

                paintFontMetricsInt.ascent = -(centerY + fontCenterY);
                paintFontMetricsInt.top = paintFontMetricsInt.ascent;
                paintFontMetricsInt.bottom = disPulse;
                paintFontMetricsInt.descent = disPulse;
            }

            // The reported width is the image's right bound plus a 3dp gap; with no drawable the
            // span takes no space.
            int padding = DensityUtil.dip2px(BasicConfig.INSTANCE.getAppContext(), 3);
            return rect.right + padding;
        }
        return 0;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Fixed-size variant: the placeholder gets width-by-height bounds before loading, so the span
     * measures correctly before the image arrives.
     */
    public GlideImageSpan(Drawable drawable, TextView textView, String url, int width, int height) {
        super(drawable);
        this.url = url;
        this.textView = new WeakReference<>(textView);
        this.width = width;
        this.height = height;
        this.drawable = drawable;
        getDrawable().setBounds(0, 0, width, height);
        loadImage();
    }

    /**
     * Labeled variant: height is fixed at 20dp, and the starting width is the label measured at
     * the scaled font plus 54 and 16 scaled units and 10px. At realScale 1 with a 44px label that
     * is 124. The real width replaces it once the image loads.
     */
    public GlideImageSpan(Drawable drawable, TextView textView, String url, String text) {
        super(drawable);
        this.text = text;
        this.url = url;
        this.textView = new WeakReference<>(textView);
        this.height = DensityUtils.dip2px(textView.getContext(), 20);
        //  按高度计算缩放比例
        float realScale = this.height / 40f;
        Paint paint = new Paint();
        paint.setTextSize(22 * realScale);
        this.width = (int)(paint.measureText(text) + 54 * realScale  + 16 * realScale + 10);

        this.drawable = drawable;
        getDrawable().setBounds(0, 0, width, height);
        loadImageAutoWidth();
    }
}
