/*
 * Binds each wish item to a row that shows its one-based rank, gift name, actual/target progress
 * and gift image. Edit and delete buttons appear only when AvRoomDataManager's isHasOpenWishGift
 * flag is true, and their clicks go to the adapter's child-click listener.
 */
package com.dratavan.erban.avroom.wishlist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo

class WishListAdapter : BaseQuickAdapter<WishItemInfo, BaseViewHolder>(R.layout.item_wish_list) {

    override fun convert(helper: BaseViewHolder, item: WishItemInfo) {
        val isCreator = AvRoomDataManager.get().isHasOpenWishGift

        // The rank is taken from the layout position, so row 0 shows 1.
        helper.setText(R.id.tv_rank, "${helper.layoutPosition + 1}")
                .setText(R.id.tv_gift_name, item.giftName)
                .setText(R.id.tv_progress, "${item.actualNum}/${item.targetNum}")
        helper.getView<ImageView>(R.id.iv_gift).loadImageUrl(item.giftUrl)
        helper.setGone(R.id.tv_edit, !isCreator)
                .setGone(R.id.tv_delete, !isCreator)
                .addOnClickListener(R.id.tv_edit, R.id.tv_delete)
    }

}
