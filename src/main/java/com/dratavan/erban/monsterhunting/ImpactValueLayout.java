/*
 * Holds a HeartAnimation built from the HeartLayout styleable attributes in this layout's XML, for
 * callers to read or replace. Replacing the animator first stops every child's animation and
 * removes all children.
 */
package com.dratavan.erban.monsterhunting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.anim.HeartAnimation;
import com.dratavan.xchat_android_library.anim.HeartAnimator;

public class ImpactValueLayout extends RelativeLayout {

    private HeartAnimation animator;

    public ImpactValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator(attrs, 0);
    }

    /**
     * Reads the HeartLayout attributes into a config for a HeartAnimator. The TypedArray is
     * recycled only after the config has been built, since it must not be read once recycled.
     */
    private void initAnimator(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyleAttr, 0);
        final HeartAnimation.HeartAnimConfig config = HeartAnimation.HeartAnimConfig.fromTypedArray(typedArray);
        this.animator = new HeartAnimator(config);
        typedArray.recycle();
    }

    @Override
    public void clearAnimation() {
        for (int k = 0; k < getChildCount(); ++k) {
            final View v = getChildAt(k);
            v.clearAnimation();
        }
        removeAllViews();
    }

    public HeartAnimation getAnimator() {
        return animator;
    }

    /**
     * The old animator's child views are cleared and removed before the new animator is stored.
     */
    public void setAnimator(HeartAnimation animator) {
        clearAnimation();
        this.animator = animator;
    }
}
