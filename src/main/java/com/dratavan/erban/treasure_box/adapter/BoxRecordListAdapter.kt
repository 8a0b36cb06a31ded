/*
 * Binds BoxRecordInfo entries into box_record_list_item rows: prize image, name, count and
 * creation time.
 */
package com.dratavan.erban.treasure_box.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.dratavan.erban.R
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.box.BoxRecordInfo

class BoxRecordListAdapter : BaseQuickAdapter<BoxRecordInfo, BaseViewHolder>(R.layout.box_record_list_item) {

    override fun convert(helper: BaseViewHolder, item: BoxRecordInfo) {
        helper.getView<ImageView>(R.id.iv_avatar).loadImageUrl(item.prizeImgUrl)

        helper.setText(R.id.tv_name, item.prizeName)

        // The count is prefixed with "*", so a prizeNum of 3 shows as "*3".
        helper.setText(R.id.tv_number, "*" + item.prizeNum)

        // Formats createTime with the MM-dd HH:mm pattern, so no year is shown.
        helper.setText(R.id.tv_date, TimeUtil.getDateTimeString(item.createTime, "MM-dd HH:mm"))
    }
}
