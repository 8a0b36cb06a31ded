/*
 * An image view that plays the comm_loading animation while it is attached and visible. The
 * animation restarts when the view becomes visible again and is cleared on detach, INVISIBLE or
 * GONE.
 */
package com.dratavan.erban.common.widget;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dratavan.erban.R;

/**
 * <p> 一个{@link ImageView}默认播放加载动画</p>
 *
 */
public class LoadingImageView extends ImageView {

    protected LoadingImageView() {
        super(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new Animation object is loaded for each start.
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.comm_loading));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or an ancestor, and the visibility passed in is the one
        // tested. Any value other than INVISIBLE or GONE starts the animation.
        if (visibility == View.INVISIBLE || visibility == View.GONE) {
            clearAnimation();
        } else {
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.comm_loading));
        }
    }
}
