package com.dratavan.xchat_android_library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 用作列表项外层的 ConstraintLayout（形状背景由布局的 background 给出）
 */
public class ShapeConstrainLayout extends ConstraintLayout {

    public ShapeConstrainLayout(Context context) {
        super(context);
    }

    public ShapeConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
