/*
 * An image span that shows a placeholder drawable and starts loading a replacement from a URL with
 * Glide when it is constructed. When the image arrives, its width is derived from the fixed
 * drawHeight and the image's aspect ratio. The image then becomes the span's drawable on the
 * TextView's thread, and the TextView is refreshed so getSize and draw run with the new bounds.
 * getSize reshapes the line's font metrics around the image height, and draw positions the
 * drawable by its vertical alignment.
 */
package com.dratavan.erban.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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

import java.lang.ref.WeakReference;

public class UrlImageSpan extends ImageSpan {

    /**
     * The reference is weak, so a pending load does not keep the TextView alive. A cleared
     * reference stops the load from starting or from being applied.
     */
    private WeakReference<TextView> textViewRef;

    /**
     * drawHeight is set by the caller in pixels. drawWidth is derived from it when the image
     * loads.
     */
    private int drawWidth;
    private int drawHeight;
    private String url;
    /**
     * The drawable returned by getDrawable. It is the placeholder until a load succeeds.
     */
    private Drawable drawable;
    /**
     * Prevents a second request while one is pending. It is reset on both success and failure.
     */
    private boolean loading;

    public UrlImageSpan(Drawable placeHolderDrawable, TextView textView, String url, int drawHeight) {
        super(placeHolderDrawable);
        this.url = url;
        this.textViewRef = new WeakReference<>(textView);
        this.drawHeight = drawHeight;
        this.drawable = placeHolderDrawable;
        loadImage();
    }

    private void loadImage() {
        // An empty URL or a collected TextView means no request is made, and the placeholder
        // stays.
        if (loading || TextUtils.isEmpty(url) || textViewRef.get() == null) return;
        loading = true;
        // submit() loads without a view target, so the result arrives only through this listener.
        GlideApp.with(textViewRef.get())
                .asDrawable()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .dontTransform()
                .load(url)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loading = false;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target2,
                                                   DataSource dataSource, boolean isFirstResource) {
                        loading = false;
                        if (resource == null) {
                            return true;
                        }

                        // The ratio is height over width. For example, a 200x100 image with
                        // drawHeight 40 gives a ratio of 0.5 and a drawWidth of 80.
                        float ratio = (resource.getIntrinsicHeight() + 0f) / resource.getIntrinsicWidth();
                        drawWidth = Math.round(drawHeight / ratio);
                        TextView textView = textViewRef.get();
                        if (textView == null) {
                            return true;
                        }
                        // Copied to a local so the posted runnable uses the width computed for
                        // this resource.
                        final int width = drawWidth;
                        // Posted to the TextView so that the drawable swap and the text refresh
                        // run on its thread.
                        textView.post(() -> {
                            resource.setBounds(0, 0, width, drawHeight);
                            UrlImageSpan.this.drawable = resource;
                            // On API 23 and later the text is set again, so the layout measures
                            // the span with its new width; earlier versions only redraw.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                textView.setText(textView.getText());
                            } else {
                                textView.invalidate();
                            }
                        });
                        // Returning true tells Glide the result has been handled here.
                        return true;
                    }
                })
                .submit();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (getDrawable() == null) {
            return;
        }
        canvas.save();
        int transY;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The top offset that puts the drawable's bottom on the line's bottom.
        int height = bottom - getDrawable().getBounds().bottom;
        // ALIGN_BASELINE lifts the image by the font descent. ALIGN_BOTTOM centers it on the text
        // around baseline y. Example: y 100, ascent -30, descent 8 and a drawable bottom of 40
        // give (108 + 70) / 2 - 20 = 69, centering it at 89. Any other alignment sits it on the
        // line bottom.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = height - fm.descent;
        } else if (mVerticalAlignment == ALIGN_BOTTOM) {
            transY = (y + fm.descent + y + fm.ascent) / 2 - getDrawable().getBounds().bottom / 2;
        } else {
            transY = height;
        }

        canvas.translate(x, transY);
        getDrawable().draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            Rect bounds = drawable.getBounds();
            if (fontMetricsInt != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                // Half of the image height.
                int imageHeight = (bounds.bottom - bounds.top) / 2;

                /** 调整字体度量，使图片相对文字的上下偏移可以自由调节 */
                int fontHalfHeightWithImageHeight = imageHeight  - fontHeight / 4;
                fontMetricsInt.ascent = -(imageHeight + fontHeight / 4);
                fontMetricsInt.descent = fontHalfHeightWithImageHeight;
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.bottom = fontHalfHeightWithImageHeight;
            }
            // The width is the drawable's right bound plus a 3dp gap after the image.
            return bounds.right + DensityUtil.dip2px(BasicConfig.INSTANCE.getAppContext(), 3f);
        } else {
            return 0;
        }
    }
}
