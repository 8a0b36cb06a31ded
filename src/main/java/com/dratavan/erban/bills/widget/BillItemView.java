package com.dratavan.erban.bills.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One row of the bill menu: the name of a bill list, opened by a click.
 */
public class BillItemView extends AppCompatTextView {

    public BillItemView(Context context) {
        super(context);
    }

    public BillItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BillItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
