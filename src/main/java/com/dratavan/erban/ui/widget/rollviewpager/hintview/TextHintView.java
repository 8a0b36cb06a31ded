/*
 * initView stores the page count and shows the first page; setCurrent turns a 0-based position
 * into 1-based text, so position 2 of 5 reads "3/5", and a count of 0 shows nothing.
 */
package com.dratavan.erban.ui.widget.rollviewpager.hintview;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the current page as "n/total".
 */
public class TextHintView extends AppCompatTextView implements HintView {

    private int mLength;

    public TextHintView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(int length, int gravity) {
        mLength = length;
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        setText(mLength == 0 ? "" : (current + 1) + "/" + mLength);
    }
}
