/*
 * Draws a white rounded rectangle that covers the current title's whole cell and slides toward the
 * next cell as the pager scrolls. It takes the position list from the navigator and recomputes the
 * rectangle on every scroll event; selection and scroll-state events are ignored.
 */
package com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A rounded box filling the current title's cell that slides with the pager.
 */
public class BoxPagerIndicator extends View implements IPagerIndicator {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mRadius;
    private List<PositionData> mPositionDataList;

    public BoxPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        // A corner radius of 4 dp, converted to pixels.
        mRadius = UIUtil.dip2px(context, 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until the first scroll event the rectangle is empty, so nothing shows.
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Indices are clamped, so on the last page next equals current and the box stays put.
        PositionData current = mPositionDataList.get(Math.min(Math.max(position, 0), mPositionDataList.size() - 1));
        PositionData next = mPositionDataList.get(Math.min(Math.max(position + 1, 0), mPositionDataList.size() - 1));
        // A linear blend: cell 1 from 100 to 200 and cell 2 from 200 to 320 at offset 0.25 give a
        // box from 125 to 230.
        mRect.left = current.mLeft + (next.mLeft - current.mLeft) * positionOffset;
        mRect.top = current.mTop;
        mRect.right = current.mRight + (next.mRight - current.mRight) * positionOffset;
        // The height follows the current cell only.
        mRect.bottom = current.mBottom;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }
}
