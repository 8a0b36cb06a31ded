/*
 * Clips the layout's children to a rectangle whose top corners are rounded by 12 dp, rebuilding
 * the path on every draw so it follows the current size.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

/**
 * A LinearLayout drawn with its top corners rounded.
 */
public class TopRoundLinearLayout extends LinearLayout {

    private final Path mClip = new Path();
    private final float mRadius;

    public TopRoundLinearLayout(Context context) {
        this(context, null);
    }

    public TopRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setWillNotDraw(false);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        mClip.reset();
        // The eight radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top two curve; at density 3 each is 36 px.
        mClip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()),
                new float[]{mRadius, mRadius, mRadius, mRadius, 0, 0, 0, 0}, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        // Only the children are clipped here; the layout's own background is drawn before
        // dispatchDraw and keeps square corners.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
