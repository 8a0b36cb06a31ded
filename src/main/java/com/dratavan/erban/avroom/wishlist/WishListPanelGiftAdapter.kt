/*
 * Binds one wish gift per row: its name, price, image, a progress bar and a progress label. It
 * also marks the send button as a child click target for the hosting dialog.
 */
package com.dratavan.erban.avroom.wishlist

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.utils.SpanTextBuilder
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo
import kotlin.math.min

class WishListPanelGiftAdapter : BaseQuickAdapter<WishItemInfo, BaseViewHolder>(
    R.layout.item_wish_list_panel_gift
) {

    override fun convert(helper: BaseViewHolder, item: WishItemInfo) {
        helper.setText(R.id.tv_gift_name, item.giftName)
        helper.setText(R.id.tv_price, "${item.goldPrice}钻石")
        helper.setText(R.id.tv_progress, "${item.actualNum}/${item.targetNum}")
        ImageLoader.load(helper.getView<ImageView>(R.id.iv_gift), item.giftUrl)
        helper.addOnClickListener(R.id.tv_send)

        val progressBar = helper.getView<ProgressBar>(R.id.progress_bar)
        // The bar's range is the target count. Progress above the target shows as a full bar.
        progressBar.max = item.targetNum
        progressBar.progress = item.actualNum
        val isCompleted = item.actualNum >= item.targetNum
        // The completion mark is visible only once actualNum reaches targetNum, and is gone
        // otherwise.
        helper.setGone(R.id.iv_complete, isCompleted)

        val tvProgress = helper.getView<TextView>(R.id.tv_progress)
        // The label caps the count at the target and appends "+" when it is exceeded. For example,
        // 7 of 5 reads "5+/5", and 3 of 5 reads "3/5". Both parts change colour once the gift is
        // complete.
        tvProgress.text = SpanTextBuilder()
            .append(
                "${ min(item.actualNum, item.targetNum) }${
                if (item.actualNum > item.targetNum) "+" else  ""
                }",
                ForegroundColorSpan(Color.parseColor(if (isCompleted) "#E991B8" else "#FFA0C3")))
            .append("/" + item.targetNum, ForegroundColorSpan(Color.parseColor(
                if (!isCompleted) "#80FFFFFF" else "#E991B8")))
            .build()
    }

}
