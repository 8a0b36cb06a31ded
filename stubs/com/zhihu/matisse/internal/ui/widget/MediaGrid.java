// Stand-in for the media picker (Matisse fork): one square cell of the picker's grid.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

public class MediaGrid extends SquareFrameLayout {

    public MediaGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
