/*
 * Binds BoxRuleInfo entries into box_rule_list_item rows showing prize image, name, platformValue
 * and showRate.
 */
package com.dratavan.erban.treasure_box.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.box.BoxRuleInfo

class BoxRuleListAdapter : BaseQuickAdapter<BoxRuleInfo, BaseViewHolder>(R.layout.box_rule_list_item) {

    override fun convert(helper: BaseViewHolder, item: BoxRuleInfo) {
        helper.getView<ImageView>(R.id.iv_avatar).loadImageUrl(item.prizeUrl)

        // setText returns the holder, so the calls chain; showRate gets a "%" suffix, e.g. 5 shows
        // as "5%".
        helper.setText(R.id.tv_name, item.prizeName)
                .setText(R.id.tv_diamond, item.platformValue.toString())
                .setText(R.id.tv_progress, item.showRate.toString() + "%")

    }
}
