/*
 * Binds each DecorationInfo into a row: picture, name with its day count, price, and a limit tag
 * hidden when dressLimitStatus is 0. The buy and send buttons are registered as child click
 * targets for whatever listener the host sets.
 */
package com.dratavan.erban.decoration.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.decoration.DecorationInfo

/**
 * The layout can be swapped, provided it contains the same view ids used in convert.
 */
open class DecorationCommonAdapter(layoutResId: Int = R.layout.item_decoration_common)
    : BaseQuickAdapter<DecorationInfo, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: DecorationInfo) {
        helper.getView<ImageView>(R.id.iv_pic).loadImageUrl(item.pic)
        // For example, name "A" with dressDay 7 shows as "A(7)天".
        helper.setText(R.id.tv_name, item.name + "(" + item.dressDay + ")天")
                .setText(R.id.tv_price, item.dressPrice.toString())
                .setGone(R.id.tv_limit, item.dressLimitStatus == 0)
                .addOnClickListener(R.id.tv_buy, R.id.tv_send)
    }
}
