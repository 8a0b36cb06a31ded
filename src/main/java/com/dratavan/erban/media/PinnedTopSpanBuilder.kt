/*
 * Builds text that starts with a pin image and a colored "置顶" label before the given text; the
 * object holds no state, so each call builds a new builder.
 */
package com.dratavan.erban.media

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dratavan.erban.R
import com.dratavan.erban.common.widget.GlideImageSpan
import com.dratavan.erban.ui.widget.magicindicator.buildins.UIUtil

object PinnedTopSpanBuilder {

    /**
     * 在文本前加上置顶图标和"置顶"标签
     *
     * @param originText 文本
     */
    fun buildPinnedTopText(originText: CharSequence, context: Context): SpannableStringBuilder {
        val drawableUp = context.getResources().getDrawable(R.drawable.topic_up_drawable)
        drawableUp.setBounds(0, 0, UIUtil.dip2px(context, 10.0), UIUtil.dip2px(context, 12.0))
        val spannableStringBuilder = SpannableStringBuilder()
        // The "-" is only a placeholder at index 0 that the image span below draws over.
        spannableStringBuilder.append("-")
        spannableStringBuilder.append("置顶")
        spannableStringBuilder.setSpan(GlideImageSpan(drawableUp), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Spans indices 1 up to the current length 3, so only the label is colored; the exclusive
        // end keeps later appended text uncolored, e.g. "Hi" gives length 7 with only indices 1–2
        // colored.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#E84C46")), 1, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append("  ")
        spannableStringBuilder.append(originText)
        return spannableStringBuilder
    }

}
