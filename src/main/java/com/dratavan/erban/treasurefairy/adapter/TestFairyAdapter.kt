/*
 * Shows the fairies that can be used for a trial, with image, name and a selected-over-owned
 * counter. Any tile whose selectedNum is above zero is highlighted.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

/**
 * 功能: 试炼精灵
 */
class TestFairyAdapter(): BaseQuickAdapter<FairyInfo, BaseViewHolder>(R.layout.treasure_fairy_item_test_fairy) {

  override fun convert(helper: BaseViewHolder, item: FairyInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_fairy_icon), item.elfPicUrl)
    // With 1 of 3 selected, the counter reads "1/3".
    helper.setText(R.id.tv_fairy_num, "${item.selectedNum}/${item.elfNum}")
    helper.setText(R.id.tv_fairy_name, item.elfName)

    //是否被选中
    helper.setBackgroundRes(R.id.ll_root, if (item.selectedNum > 0) { R.drawable.treasure_fairy_bg_test_fairy_item_select } else { 0 })
  }
}
