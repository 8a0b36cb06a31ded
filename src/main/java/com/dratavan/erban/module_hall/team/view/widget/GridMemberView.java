/*
 * Shows member avatars as circular images in a wrapping Flexbox grid of five columns. Cell size
 * and gaps are computed from the screen width once, in the constructor. setData rebuilds every
 * child from the URL list on each call and hides the whole view when the list is null or empty.
 * Margins give each row equal gaps at both edges and between cells, and the last row has no bottom
 * gap.
 */
package com.dratavan.erban.module_hall.team.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

public class GridMemberView extends FlexboxLayout {
    private int columnCount = 5;
    private int itemSize ;
    private int horizontalSpacing;
    private int verticalSpacing;
    private Context context;

    public GridMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context  = context;
        itemSize = DensityUtil.dip2px(context, 43);
        int spaceW = DensityUtil.getScreenWidth(context);
        // Splits the screen width left over after five 43dp cells into six equal gaps, one before
        // each cell and one after the last. With 43dp at 129px on a 1080px screen, the gap is
        // (1080 - 645) / 6 = 72px, using integer division.
        horizontalSpacing = (spaceW - itemSize* columnCount)/(columnCount+1);
        verticalSpacing = DensityUtil.dip2px(context, 20);
    }

    public void setData(List<String> imgUrls) {
        this.removeAllViews();
        if (CollectionUtils.isEmpty(imgUrls)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        // Number of rows, rounded up: 12 URLs over 5 columns give ceil(2.4) = 3 rows, and items 10
        // and 11 (i / 5 == 2) form the last row.
        int totalLine = (int)Math.ceil((double)imgUrls.size()/columnCount);

        for (int i= 0; i< imgUrls.size(); i++) {
            CircleImageView imageView = new CircleImageView(context);
            ImageLoader2.loadHead(imgUrls.get(i),imageView);
            LayoutParams layoutParams = new LayoutParams(itemSize, itemSize);
            // Only the first cell of each row gets a left gap, and every cell gets a right gap, so
            // a full row holds six gaps, matching the spacing formula.
            if (i% columnCount == 0) {
                layoutParams.leftMargin = horizontalSpacing;
            } else {
                layoutParams.leftMargin = 0;
            }
            layoutParams.rightMargin = horizontalSpacing;
            // Cells in the last row get no bottom margin, so the grid ends flush with the bottom
            // of the view.
            if (i/ columnCount == totalLine -1) {
                layoutParams.bottomMargin = 0;
            } else {
                layoutParams.bottomMargin = verticalSpacing;
            }
            this.addView(imageView, layoutParams);
        }
    }
}
