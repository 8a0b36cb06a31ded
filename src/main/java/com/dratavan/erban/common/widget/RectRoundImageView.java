/*
 * An image view that draws its bitmap clipped to a circle (type 0) or to a rounded rectangle (type
 * 1), in place of ImageView's normal drawing. The bitmap is decoded from the image attribute in
 * the constructor, or rendered from the current drawable on every measure. onMeasure also stores
 * the size that onDraw uses as the output bitmap size. The radius and type come from attributes or
 * from the accessors.
 */
package com.dratavan.erban.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.dratavan.erban.R;

import java.io.IOException;
import java.io.InputStream;

public class RectRoundImageView extends ImageView {

    /**
     * The corner radius in pixels for type 1. It stays 8 when the attribute is absent; the
     * attribute's own fallback is 10dp converted to pixels.
     */
    private int mRadius = 8;

    /**
     * 0 draws a circle and 1 a rounded rectangle. Any other value draws nothing, because onDraw
     * never calls super.
     */
    private int type;

    /**
     * Set in onMeasure and used by onDraw as the size of the clipped bitmap.
     */
    private int measuredWidth;
    private int measuredHeight;

    /**
     * The bitmap drawn by onDraw. onMeasure replaces it whenever a drawable is set, and type 0
     * replaces it with its scaled copy.
     */
    private Bitmap sourceBitmap;

    public RectRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RectRoundImageView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.RectRoundImageView, defStyleAttr, 0);

        // Only attributes present in the XML are visited, so absent ones keep the field defaults.
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {

            int attr = typedArray.getIndex(i);
            // getIndex returns the position within the styleable array, and the case labels 0 to 2
            // match that position.
            switch (attr) {

                // 圆角半径
                case 0:
                    mRadius = typedArray.getDimensionPixelSize(attr,
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                                    getResources().getDisplayMetrics()));
                    break;

                // 图片资源
                case 1:
                    // The resource is decoded in RGB_565, which has no alpha, at a quarter of its
                    // width and height because inSampleSize is 4. For example, a 400x400 image
                    // becomes 100x100.
                    InputStream is = this.getResources().openRawResource(typedArray.getResourceId(attr, 0));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inTempStorage = new byte[100 * 1024];
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inPurgeable = true;
                    options.inSampleSize = 4;
                    sourceBitmap = BitmapFactory.decodeStream(is, null, options);
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                    break;

                // 显示类型
                case 2:
                    type = typedArray.getInt(attr, 0);
                    break;
            }
        }
        setScaleType(ScaleType.CENTER_CROP);
        typedArray.recycle();
    }

    /**
     * Draws a filled circle of diameter R, then draws the source with SRC_IN so that only the
     * pixels inside the circle keep color. The source is drawn unscaled at 0,0, so it needs to be
     * at least R by R, which onDraw ensures by scaling first.
     */
    private Bitmap toCircleBitmap(Bitmap srcBitmap, int R) {

        Paint paint = new Paint();

        paint.setAntiAlias(true);

        // The ARGB_8888 target keeps alpha, so pixels outside the circle stay transparent.
        Bitmap roundBitmap = Bitmap.createBitmap(R, R, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(roundBitmap);

        canvas.drawCircle(R / 2, R / 2, R / 2, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        return roundBitmap;
    }


    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Uses ARGB_8888 unless the drawable reports itself opaque. A drawable with no intrinsic
        // size (-1) gets a 1x1 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap, so the drawable fills it exactly.
        drawable.setBounds(0, 0, width,
                height);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Draws the rounded rectangle as a mask, then draws bmp, stretched to width by height, into a
     * layer saved with the SRC_IN paint. On restore the layer is composited against the mask,
     * leaving only the rounded area. radio is the corner radius in pixels.
     */
    Bitmap toRoundBitmap(int width, int height, Bitmap bmp, float radio) {

        Drawable img = new BitmapDrawable(bmp);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        RectF rectF = new RectF(0, 0, width, height);
        // Only the mask's coverage matters, because SRC_IN keeps the source's color wherever the
        // mask is opaque.
        final int color = 0xffff0000;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, radio, radio, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        img.setBounds(0, 0, width, height);
        canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
        img.draw(canvas);
        canvas.restore();
        return output;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getmRadius() {
        return mRadius;
    }

    public void setmRadius(int mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        switch (type) {

            // 圆形
            case 0:
                // The shorter side is the diameter. For example, a 300x200 view gets a 200-pixel
                // circle drawn from the top-left corner.
                int miniWidth = Math.min(measuredWidth, measuredHeight);
                if (sourceBitmap != null) {
                    // The scaled copy replaces sourceBitmap until the next onMeasure renders it
                    // again from the drawable.
                    sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap,
                            miniWidth, miniWidth, false);
                    canvas.drawBitmap(toCircleBitmap(sourceBitmap, miniWidth), 0, 0, null);
                }
                break;

            // 圆角矩形
            case 1:
                // Type 1 has no null check, so it needs sourceBitmap to come from the attribute or
                // from a drawable.
                canvas.drawBitmap(toRoundBitmap(measuredWidth, measuredHeight,
                        sourceBitmap, mRadius), 0, 0, null);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bitmap is rendered at the drawable's intrinsic size on each measure, which replaces
        // any bitmap decoded from the attribute.
        if (getDrawable() != null) {
            sourceBitmap = drawableToBitmap(getDrawable());
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // Example: in AT_MOST with widthSize 500, a bitmap 600 wide and padding 20 gives min(620,
        // 500) = 500. UNSPECIFIED keeps 620.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;

        } else {
            // A non-exact mode sizes to sourceBitmap, or to the padding alone when there is none.
            measuredWidth = getPaddingLeft() + getPaddingRight()
                    + (sourceBitmap == null ? 0 : sourceBitmap.getWidth());
            if (widthMode == MeasureSpec.AT_MOST) {
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;

        } else {
            measuredHeight = getPaddingTop() + getPaddingBottom()
                    + (sourceBitmap == null ? 0 : sourceBitmap.getHeight());
            if (heightMode == MeasureSpec.AT_MOST) {
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }

        // This replaces the size that super.onMeasure set, so ImageView's own measured dimensions
        // are overridden.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
