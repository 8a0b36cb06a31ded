/*
 * Renders fairy-exchange history rows. The createTime is split into date and time cells, the
 * reward is shown as name plus count, and convertLevel picks one of three summon-tier labels.
 */
package com.dratavan.erban.treasurefairy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能: 精灵兑换记录
 */
class ExchangeFairyRecordAdapter(): BaseQuickAdapter<ExchangeGiftInfo, BaseViewHolder>(R.layout.treasure_fairy_item_exchange_fairy_record) {

  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
  private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

  override fun convert(helper: BaseViewHolder, item: ExchangeGiftInfo) {
    helper.setText(R.id.tv_time_year, dateFormat.format(item.createTime))
    helper.setText(R.id.tv_time_hour, timeFormat.format(item.createTime))
    // With rewardName "Gem" and rewardNum 3, the cell reads "Gemx3".
    helper.setText(R.id.tv_prize_name, "${item.rewardName}x${item.rewardNum}")

    //1：初级 2：史诗 其他：传说
    helper.setText(R.id.tv_prize_type, when(item.convertLevel) {
      // Any convertLevel other than 1 or 2, including 0, falls through to the legendary label.
      1 -> "初级召唤"
      2 -> "史诗召唤"
      else -> "传说召唤"
    })
  }
}
