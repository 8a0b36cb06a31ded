/*
 * Renders trial-history rows. createTime is split into date and time cells, and the row shows the
 * resulting fairy name. It also shows a trial tier label from elfLevel and a multi-line list of
 * the fairies used up.
 */
package com.dratavan.erban.treasurefairy.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.treasurefairy.TestFairyRecordInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能: 试炼精灵记录
 */
class TestFairyRecordAdapter(): BaseQuickAdapter<TestFairyRecordInfo, BaseViewHolder>(R.layout.treasure_fairy_item_test_fairy_record) {

  private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
  private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)

  override fun convert(helper: BaseViewHolder, item: TestFairyRecordInfo) {
    helper.setText(R.id.tv_time_year, dateFormat.format(item.createTime))
    helper.setText(R.id.tv_time_hour, timeFormat.format(item.createTime))
    helper.setText(R.id.tv_prize_name, item.elfName)

    // Only elfLevel 2 gives the epic label, and every other value shows the legendary label.
    helper.setText(R.id.tv_prize_type, if (item.elfLevel == 2) "史诗试炼" else "传说试炼")

    // Each consumed entry becomes one "namexcount" line, so two entries give "Ax2\nBx1". An empty
    // expendList leaves the cell blank.
    helper.setText(R.id.tv_fairy_infos, item.expendList.joinToString("\n") { it.elfName + "x" + it.elfNum })
  }
}
