/*
 * Shows the results of a fairy exchange as image-and-name tiles. It reuses the single-prize forest
 * layout, so that layout must contain iv_prize_icon and tv_prize_name.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo

class ExchangeFairyResultAdapter(): BaseQuickAdapter<ExchangeGiftInfo, BaseViewHolder>(R.layout.treasure_fairy_item_forest_prize_single) {

  /**
   * Only the reward image and name are bound, and no count is shown.
   */
  override fun convert(helper: BaseViewHolder, item: ExchangeGiftInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.rewardPicUrl)
    helper.setText(R.id.tv_prize_name, item.rewardName)
  }
}
