/*
 * Lists summon results as tiles showing the reward image and "namexcount". The isSingle flag is
 * fixed at construction and picks between a single-item layout and the default one. Both layouts
 * must contain iv_prize_icon and tv_prize_name.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

/**
 * 功能: 召唤结果 列表 适配器
 */
class ForestPrizeAdapter(private val isSingle: Boolean = false)
  : BaseQuickAdapter<PrizeInfo, BaseViewHolder>(if (isSingle) R.layout.treasure_fairy_item_forest_prize_single else R.layout.treasure_fairy_item_forest_prize) {

  override fun convert(helper: BaseViewHolder, item: PrizeInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.rewardPicUrl)
    // For example, rewardName "Gem" and rewardNum 2 give "Gemx2".
    helper.setText(R.id.tv_prize_name, item.rewardName + "x" + item.rewardNum)
  }
}
