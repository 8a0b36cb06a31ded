/*
 * Binds prize-list child entries to tiles showing only the reward image and name, with no count.
 * There is one row for each PrizeInfo in the list given to the adapter.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

/**
 * 功能: 奖品列表 子item
 */
class ForestPrizesChildAdapter(): BaseQuickAdapter<PrizeInfo, BaseViewHolder>(R.layout.treasure_fairy_item_forest_prizes_child) {

  override fun convert(helper: BaseViewHolder, item: PrizeInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.rewardPicUrl)
    helper.setText(R.id.tv_prize_name, item.rewardName)
  }
}
