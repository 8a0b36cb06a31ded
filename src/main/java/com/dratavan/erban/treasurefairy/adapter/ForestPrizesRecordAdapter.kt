/*
 * Renders forest draw-history rows. Two shared formatters split drawTime into date and time cells,
 * the reward is shown as name and count, and poolLevel picks one of three forest tier labels.
 */
package com.dratavan.erban.treasurefairy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能: 奖品记录
 */
class ForestPrizesRecordAdapter(): BaseQuickAdapter<PrizeInfo, BaseViewHolder>(R.layout.treasure_fairy_item_forest_prizes_record) {

  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
  private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

  override fun convert(helper: BaseViewHolder, item: PrizeInfo) {
    helper.setText(R.id.tv_time_year, dateFormat.format(item.drawTime))
    helper.setText(R.id.tv_time_hour, timeFormat.format(item.drawTime))
    // For example, rewardName "Gem" and rewardNum 4 give "Gemx4".
    helper.setText(R.id.tv_prize_name, item.rewardName + "x" + item.rewardNum)

    // Levels 1 and 2 map to the basic and epic labels, and every other value, including 0, shows
    // the legendary label.
    helper.setText(R.id.tv_prize_type, when(item.poolLevel) {
      1 -> "初级猛犸森林"
      2 -> "史诗猛犸森林"
      else -> "传说猛犸森林"
    })
  }
}
