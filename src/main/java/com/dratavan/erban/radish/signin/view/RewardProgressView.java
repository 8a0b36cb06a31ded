/*
 * Draws a horizontal bar for a progress step from 1 to 5, with a white left part, an A98AFF right
 * part and a white circle marking where they meet. setProress stores the step and invalidates, so
 * onDraw repaints with the new split. The bar spans vertically from topOffset to bottomOffset.
 */
package com.dratavan.erban.radish.signin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;

public class RewardProgressView extends View {

    /**
     * Starts at 1, which draws the whole bar in the active colour and no circle.
     */
    private int progress = 1;

    private Paint paint = new Paint();

    private int topOffset;
    private int bottomOffset;
    private int activeColor;
    private int inactiveColor;

    public RewardProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        topOffset = DensityUtil.dip2px(context, 2.0);
        bottomOffset = DensityUtil.dip2px(context, 7.0);

        activeColor = context.getResources().getColor(R.color.color_A98AFF);
        inactiveColor = Color.WHITE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (progress == 1) {
            paint.setColor(activeColor);
            canvas.drawRect(0, topOffset, getWidth(), bottomOffset, paint);
        } else {
            int activeX = 0;
            if (progress == 2) {
                // With width 600, steps 2 to 5 put activeX at 100, 300, 500 and 600. Any value
                // outside 1–5 leaves activeX at 0, so the white part is empty and the circle sits
                // at the left edge.
                activeX = getWidth() / 6;
            } else if (progress == 3) {
                activeX = getWidth() / 2;
            } else if (progress == 4) {
                activeX = getWidth() * 5 / 6;
            } else if (progress == 5) {
                activeX = getWidth();
            }
            paint.setColor(inactiveColor);
            canvas.drawRect(0, topOffset, activeX, bottomOffset, paint);
            paint.setColor(activeColor);
            canvas.drawRect(activeX, topOffset, getWidth(), bottomOffset, paint);

            // The radius and the centre's y are both half the view height, so the circle spans the
            // full height while the bar stays thinner.
            int life = getHeight() / 2;
            paint.setColor(inactiveColor);
            canvas.drawCircle(activeX, life, life, paint);
        }
    }

    public void setProress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
