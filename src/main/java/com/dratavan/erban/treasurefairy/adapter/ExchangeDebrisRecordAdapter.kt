/*
 * Fills exchange-history rows: each entry's createTime is split into a date cell and a time-of-day
 * cell, then the reward name and prizeUnit text are shown.
 */
package com.dratavan.erban.treasurefairy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能: 精灵碎片兑换记录
 */
class ExchangeDebrisRecordAdapter(): BaseQuickAdapter<ExchangeGiftInfo, BaseViewHolder>(R.layout.treasure_fairy_item_exchange_debris_record) {

  /**
   * The two formatters belong to the adapter and are reused for every row, so they are not rebuilt
   * on each bind.
   */
  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
  private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

  override fun convert(helper: BaseViewHolder, item: ExchangeGiftInfo) {
    // Both cells format the same createTime, so one entry shows a "yyyy-MM-dd" string above an
    // "HH:mm:ss" string in the device's default time zone.
    helper.setText(R.id.tv_time_year, dateFormat.format(item.createTime))
    helper.setText(R.id.tv_time_hour, timeFormat.format(item.createTime))
    helper.setText(R.id.tv_prize_name, item.rewardName)
    helper.setText(R.id.tv_prize_num, item.prizeUnit)
  }
}
