/*
 * Keeps one running scale factor across pinches. onTouchEvent routes multi-finger touches to a
 * ScaleGestureDetector, whose onScale clamps the new scale between 1 and 4 and applies only the
 * change to a matrix kept on the view.
 */
package com.dratavan.erban.community.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Photo view of the big-photo pages: shows the picture fitted and lets the user pinch it larger
 * (up to four times) and back; a double tap is not handled, a pinch below the fitted size snaps back.
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    /**
     * Current zoom relative to the fitted picture, held between 1 and MAX_SCALE.
     */
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at scale 3 a pinch factor of 1.5 asks for 4.5, which is clamped to 4,
                // so factor becomes 4/3 and the matrix grows by that, not by 1.5.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                if (scale == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                // On the first step of a zoom the matrix starts from the fitted one the view is
                // drawing, so the picture does not jump.
                if (getScaleType() != ScaleType.MATRIX) {
                    zoomMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a pinch is in progress every event goes to the detector, even after a finger lifts;
        // single-finger touches fall through to the image view.
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
            scaleDetector.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
