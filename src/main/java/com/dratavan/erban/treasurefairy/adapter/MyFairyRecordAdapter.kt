/*
 * Renders fairy-card gift records. Each row shows the fairy image and the full createTime in
 * Chinese date-time form. It also shows a sentence whose sender and receiver swap depending on the
 * record type.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.SendFairyInfo
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 功能: 我的精灵 记录
 */
class MyFairyRecordAdapter(): BaseQuickAdapter<SendFairyInfo, BaseViewHolder>(R.layout.treasure_fairy_item_my_fairy_record) {

  private val dateTimeFormat = SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒", Locale.CHINA)

  override fun convert(helper: BaseViewHolder, item: SendFairyInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_fairy_icon), item.elfPicUrl)
    helper.setText(R.id.tv_record_time, dateTimeFormat.format(item.createTime))

    // Only type 2 is treated as sent by the user, and any other value reads as received.
    val isSend = item.type == 2 //是否为赠送
    // Type 2 builds "你赠送{targetNick}一张…", and other types build "{targetNick}赠送了你一张…", so
    // targetNick always names the other party.
    helper.setText(R.id.tv_content, "${if (isSend) { "你" } else { item.targetNick }}赠送${if (isSend) { item.targetNick } else { "了你" }}一张“${item.elfName}”精灵卡")

  }
}
