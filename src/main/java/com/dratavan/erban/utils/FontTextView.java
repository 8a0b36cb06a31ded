/*
 * A TextView that loads a typeface from the app's assets and applies it in its constructor, after
 * the attributes have been handled. It has only the two-argument constructor, which is the one
 * layout inflation uses.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface normalTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/NimbusSanConLOT-Bla.otf");
        setTypeface(normalTypeface);
    }
}
