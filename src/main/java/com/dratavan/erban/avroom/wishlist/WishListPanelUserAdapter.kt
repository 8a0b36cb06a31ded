/*
 * Binds each helper user to a row that shows only the user's avatar image. The hosting panel
 * supplies at most the first three helpers.
 */
package com.dratavan.erban.avroom.wishlist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo

class WishListPanelUserAdapter : BaseQuickAdapter<SimpleUserInfo, BaseViewHolder>(
    R.layout.item_wish_list_panel_user
) {

    override fun convert(helper: BaseViewHolder, item: SimpleUserInfo) {
        ImageLoader.load(helper.getView<ImageView>(R.id.iv_avatar), item.avatar)

    }

}
