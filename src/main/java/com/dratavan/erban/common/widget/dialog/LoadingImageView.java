/*
 * Image view that spins endlessly while attached to a window: one full turn per second at constant
 * speed, started on attach and cancelled on detach. startSpinning cancels any running animator
 * first, so repeated calls restart from 0 degrees instead of stacking animators.
 */
package com.dratavan.erban.common.widget.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class LoadingImageView extends AppCompatImageView {
    private ObjectAnimator rotationAnimator;

    public LoadingImageView(Context context, AttributeSet attrs) {
        this( context, attrs, 0);
    }

    public LoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr );
    }

    /**
     * Nulling the field after cancel makes repeated calls, such as detach after a manual stop, do
     * nothing.
     */
    private void stopSpinning() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    public void startSpinning() {
        stopSpinning();
        rotationAnimator = ObjectAnimator.ofFloat( this, "rotation", 0, 360 );
        rotationAnimator.setDuration( 1000 );
        // Infinite repeats with a linear interpolator keep the speed steady, with no pause where
        // 360 wraps to 0.
        rotationAnimator.setRepeatCount( ObjectAnimator.INFINITE );
        rotationAnimator.setInterpolator( new LinearInterpolator() );
        rotationAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startSpinning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSpinning();
    }
}
