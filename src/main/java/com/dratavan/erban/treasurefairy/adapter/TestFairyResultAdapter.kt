/*
 * Shows trial results as image-and-name tiles. It maps FairyInfo's elfPicUrl and elfName onto the
 * single forest prize layout's icon and name views, and shows no counts or selection state.
 */
package com.dratavan.erban.treasurefairy.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

/**
 * 功能: 试炼结果列表
 */
class TestFairyResultAdapter(): BaseQuickAdapter<FairyInfo, BaseViewHolder>(R.layout.treasure_fairy_item_forest_prize_single) {

  override fun convert(helper: BaseViewHolder, item: FairyInfo) {
    loadImageUrl(helper.getView<ImageView>(R.id.iv_prize_icon), item.elfPicUrl)
    helper.setText(R.id.tv_prize_name, item.elfName)
  }
}
