/*
 * Abstract clickable span whose subclasses supply the click action. When a color is given, it
 * paints the span text in that color and applies the chosen underline flag; otherwise it leaves
 * the paint as it is.
 */
package com.dratavan.erban.common.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Content:可以设置颜色的可点击的TextSpan
 */
public abstract class ColorClickableSpan extends ClickableSpan {
    private final Integer mColor;
    private final boolean underlineText;

    public ColorClickableSpan() {
        this(null);
    }

    public ColorClickableSpan(@ColorInt Integer mColor) {
        this.mColor = mColor;
        this.underlineText = true;
    }

    public ColorClickableSpan(@ColorInt Integer mColor, boolean underlineText) {
        this.mColor = mColor;
        this.underlineText = underlineText;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint drawState) {
        // With a null color, neither the color nor the underline is touched, so the underlineText
        // choice only takes effect together with a color.
        if (mColor != null) {
            drawState.setColor(mColor);
            drawState.setUnderlineText(underlineText);
        }
    }
}
