/*
 * A two-level list. Each outer row is one WishHistoryInfo showing its creation time as yyyy-MM-dd,
 * and a nested RecyclerView lists that entry's wishGifts through the private
 * WishHistoryGiftAdapter.
 */
package com.dratavan.erban.avroom.wishlist.history

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.room.wishlist.WishHistoryInfo
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo
import com.dratavan.xchat_android_library.utils.TimeFormatUtils

/**
 * One past wish list a row: its date, then its wishes with what each received.
 */
class WishListHistoryAdapter : BaseQuickAdapter<WishHistoryInfo, BaseViewHolder>(R.layout.item_wish_list_history_time) {

    override fun convert(helper: BaseViewHolder, item: WishHistoryInfo) {
        helper.setText(R.id.tv_create_time, TimeFormatUtils.formatTime(item.createTime, "yyyy-MM-dd"))
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler_view)
        // A recycled row keeps the layout manager it got on its first bind, so only rows never
        // bound before get a new one.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        // A new inner adapter is made on every bind, so a recycled row never keeps the wishes of
        // the item it showed before.
        val giftAdapter = WishHistoryGiftAdapter()
        recyclerView.adapter = giftAdapter
        giftAdapter.setNewData(item.wishGifts)
    }

    private class WishHistoryGiftAdapter : BaseQuickAdapter<WishItemInfo, BaseViewHolder>(R.layout.item_wish_list_history) {

        override fun convert(helper: BaseViewHolder, item: WishItemInfo) {
            // layoutPosition is 0-based, so the first wish shows rank 1. Progress shows received
            // over target, e.g. actualNum 3 and targetNum 10 give "3/10".
            helper.setText(R.id.tv_rank, "${helper.layoutPosition + 1}")
                .setText(R.id.tv_gift_name, item.giftName)
                .setText(R.id.tv_progress, "${item.actualNum}/${item.targetNum}")
            helper.getView<ImageView>(R.id.iv_gift).loadImageUrl(item.giftUrl)
        }
    }
}
