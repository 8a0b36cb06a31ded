/*
 * Binds each reward to a list row, showing its image, its name and, only when a time text is
 * present, that time in parentheses.
 */
package com.dratavan.erban.newuserchargegift

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward
import com.dratavan.xchat_android_core.utils.TextUtils

class RewardAdapter : BaseQuickAdapter<FirstChargeReward, BaseViewHolder>(R.layout.item_new_user_charge_reward) {
    override fun convert(helper: BaseViewHolder, item: FirstChargeReward) {
        val iv = helper.getView<ImageView>(R.id.iv_pic)
        ImageLoader.loadImageUrl(iv, item.showPir)
        helper.setText(R.id.tv_name, item.showText)
                .setText(R.id.tv_time, "(${item.showTime})")
                .setGone(R.id.tv_time, !TextUtils.isEmptyText(item.showTime))
    }
}
