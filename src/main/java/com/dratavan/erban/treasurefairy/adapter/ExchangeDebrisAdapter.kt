/*
 * Binds each exchangeable item to a row showing its reward image, prize name and cost.
 * BaseQuickAdapter calls convert for each row it binds, and taps on the exchange button go to the
 * host's item-child click listener.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo

/**
 * 功能: 精灵碎片兑换 适配器
 */
class ExchangeDebrisAdapter(): BaseQuickAdapter<ExchangeGiftInfo, BaseViewHolder>(R.layout.treasure_fairy_item_exchange_debris) {

  override fun convert(helper: BaseViewHolder, item: ExchangeGiftInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.rewardPicUrl)
    helper.setText(R.id.tv_prize_name, item.prizeName)
    // expendNum is turned into text because the adapter's Int overload of setText treats the
    // number as a string resource id.
    helper.setText(R.id.tv_need_num, item.expendNum.toString())

    helper.addOnClickListener(R.id.tv_exchange)
  }
}
