/*
 * Shows a horizontal row of small fixed-size images, one for each label string, each loaded
 * through loadImageDefault. setLabels clears the old children and then adds one ImageView per
 * entry, with a 4dp gap before every image except the first. generateLayoutParams turns incoming
 * params into this layout's own type and keeps their margins.
 */
package com.dratavan.erban.community.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dratavan.erban.extension.util.loadImageDefault
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil

class TopicLabelWidget(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val itemSpacing: Int = DensityUtil.dip2px(context, 4.0)

    init { orientation = HORIZONTAL }

    fun setLabels(labels: List<String>) {
        // Clearing first means a repeated call replaces the row instead of appending to it, and an
        // empty list leaves the row empty.
        if (childCount != 0) removeAllViews() // 核心API var childCount: Int 一般指直接添加子视图

        // Every image is 25dp wide and 12dp high, whatever its source size.
        val w = DensityUtil.dip2px(context, 25.0)
        val h = DensityUtil.dip2px(context, 12.0)

        labels.forEachIndexed { index, label ->
            ImageView(context).apply {

                layoutParams = MarginLayoutParams(w, h).apply {

                    // For example, three labels get left margins of 0, 4dp and 4dp.
                    if (0 != index) leftMargin = itemSpacing

                }

            }.apply { addView(this); loadImageDefault(this, label) }
        }
    }

    override fun generateLayoutParams(params: ViewGroup.LayoutParams) = when {
        // The copy constructor that takes a LinearLayout.LayoutParams exists from API 19 and keeps
        // weight and gravity. On older APIs these params are still MarginLayoutParams, so the next
        // branch catches them and keeps only the margins.
        params is LayoutParams && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> LayoutParams(params)
        params is MarginLayoutParams -> LayoutParams(params)
        else -> super.generateLayoutParams(params)
    }


}
