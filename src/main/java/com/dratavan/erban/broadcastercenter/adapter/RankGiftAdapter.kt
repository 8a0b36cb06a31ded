/*
 * Binds each RankGiftInfo to an item_broadcaster_rank_gift row showing the count, name, diamond
 * value and gift image.
 */
package com.dratavan.erban.broadcastercenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.broadcastercenter.RankGiftInfo

class RankGiftAdapter : BaseQuickAdapter<RankGiftInfo, BaseViewHolder>(R.layout.item_broadcaster_rank_gift) {

    override fun convert(helper: BaseViewHolder, item: RankGiftInfo) {
        // The count gets an x prefix, so num 5 displays as "x5".
        helper.setText(R.id.gift_num, "x${item.num}")
                .setText(R.id.gift_name, item.giftName)
                .setText(R.id.gift_price, item.diamondVal)
        ImageLoader2.loadImageIfAlive(mContext, item.picUrl, helper.getView<ImageView>(R.id.gift_img))
    }
}
