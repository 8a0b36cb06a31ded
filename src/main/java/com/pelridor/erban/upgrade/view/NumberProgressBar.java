/*
 * Applies the platform's horizontal progress bar style and a fixed maximum of 100 through both
 * constructors, so progress values read as percentages.
 */
package com.pelridor.erban.upgrade.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 下载进度条（0 到 100）
 */
public class NumberProgressBar extends ProgressBar {

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
