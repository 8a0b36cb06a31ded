// Stand-in for the media picker (Matisse fork): the check mark on a picked medium.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class CheckView extends AppCompatCheckBox {

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
