// Stand-in for the media picker (Matisse fork): the "original image" radio mark.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CheckRadioView extends AppCompatRadioButton {

    public CheckRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
