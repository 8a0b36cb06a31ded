package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text view for room titles and ids: long text ends in an ellipsis instead of
 * pushing the views beside it.
 */
public class FixRoomTitleTextView extends AppCompatTextView {

    public FixRoomTitleTextView(Context context) {
        this(context, null);
    }

    public FixRoomTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
