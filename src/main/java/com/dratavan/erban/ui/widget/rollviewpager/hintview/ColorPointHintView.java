/*
 * initView rebuilds the row with one ImageView per page, all showing the normal dot, then focuses
 * the first. setCurrent moves the focus drawable onto another dot and sets the previously focused
 * one, tracked in mCurrent, back to normal. Both drawables are made once per initView, through the
 * overridable make methods, and shared by every dot.
 */
package com.dratavan.erban.ui.widget.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.erban.ui.widget.rollviewpager.RollViewUtils;

/**
 * A row of dots, the current page's in the focus colour; subclasses may draw the dots otherwise.
 */
public class ColorPointHintView extends LinearLayout implements HintView {

    private final int mFocusColor;
    private final int mNormalColor;
    private Drawable mFocus;
    private Drawable mNormal;
    /**
     * -1 means no dot is focused yet.
     */
    private int mCurrent = -1;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public Drawable makeFocusDrawable() {
        return dot(mFocusColor);
    }

    public Drawable makeNormalDrawable() {
        return dot(mNormalColor);
    }

    /**
     * A filled 6dp circle; setSize gives it an intrinsic size, which the wrap-content ImageView
     * takes as its own.
     */
    private Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        int size = RollViewUtils.dip2px(getContext(), 6);
        drawable.setSize(size, size);
        return drawable;
    }

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        // The old focus index belongs to the removed dots, so it is cleared before the new row is
        // built.
        mCurrent = -1;
        mFocus = makeFocusDrawable();
        mNormal = makeNormalDrawable();
        int margin = RollViewUtils.dip2px(getContext(), 3);
        int bottom = RollViewUtils.dip2px(getContext(), 8);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(mNormal);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, bottom);
            addView(dot, params);
        }
        // With a length of 0 there are no dots, so this does nothing.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // An index past the dots, such as 5 with 3 dots, is ignored.
        if (current < 0 || current >= getChildCount()) {
            return;
        }
        // From 0 to 2 with 3 dots: dot 0 goes back to normal, dot 2 takes the focus, and mCurrent
        // becomes 2.
        if (mCurrent >= 0 && mCurrent < getChildCount()) {
            ((ImageView) getChildAt(mCurrent)).setImageDrawable(mNormal);
        }
        ((ImageView) getChildAt(current)).setImageDrawable(mFocus);
        mCurrent = current;
    }
}
