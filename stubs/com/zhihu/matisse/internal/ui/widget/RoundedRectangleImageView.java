// Stand-in for the media picker (Matisse fork): an ImageView clipped to a rectangle with rounded corners.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedRectangleImageView extends AppCompatImageView {

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 2 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
