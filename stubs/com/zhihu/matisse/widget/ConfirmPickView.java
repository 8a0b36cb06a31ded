// Stand-in for the media picker (Matisse fork): the confirm button of the picker's bottom bar.
package com.zhihu.matisse.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ConfirmPickView extends AppCompatTextView {

    public ConfirmPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
