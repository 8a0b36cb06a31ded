/*
 * Shows the forest home page's prize list, and each tile carries a reward image, a name and a
 * separate count cell. isSingle chooses the layout once at construction, and both layouts need the
 * same three view ids.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

/**
 * 功能: 精灵森林 主页奖品列表
 */
class HomePrizeAdapter(private val isSingle: Boolean = false): BaseQuickAdapter<PrizeInfo, BaseViewHolder>(if (isSingle) R.layout.treasure_fairy_item_home_prize_single else R.layout.treasure_fairy_item_home_prize) {

  override fun convert(helper: BaseViewHolder, item: PrizeInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.rewardPicUrl)
    // The count gets an "x" prefix, so rewardNum 5 displays as "x5".
    helper.setText(R.id.tv_prize_num, "x"+item.rewardNum)
    helper.setText(R.id.tv_prize_name, item.rewardName)
  }
}
