/*
 * Styles itself entirely in the constructor: a red GradientDrawable background and white, centred
 * text.
 */
package com.dratavan.erban.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A red round badge; any text (such as a count) shows in white on it.
 */
public class RedPointView extends AppCompatTextView {

    public RedPointView(Context context) {
        this(context, null);
    }

    public RedPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.rgb(0xFE, 0x4C, 0x62));
        // A radius far larger than the view is clamped to half its shorter side, which gives a
        // circle for a square view and a pill for a wider one.
        background.setCornerRadius(1000);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }
}
