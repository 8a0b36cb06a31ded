/*
 * Fills item_lately_give rows from SearchRoomInfo: id text, nickname, a SuperTextView showing
 * gender styling and a computed age, and an avatar loaded through ImageLoader2. Its binding
 * matches LatelyGiveAdapter step for step.
 */
package com.dratavan.erban.pay.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils

class GiveSearchAdapter : BaseQuickAdapter<SearchRoomInfo, BaseViewHolder>(R.layout.item_lately_give) {


    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: SearchRoomInfo) {
        helper.getView<TextView>(R.id.tv_id).text = "Id:" + item.erbanNo
        helper.getView<TextView>(R.id.tv_nickname).text = item.nick

        helper.getView<SuperTextView>(R.id.tv_gender).run {
            bindGenderAndAge(this, item.gender, item.birth)
        }

        ImageLoader2.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar))

    }


    /**
     * Gender 1 and 2 each set their own start drawable and fill color; any other value runs
     * neither branch, leaving whatever the view already showed.
     */
    private fun bindGenderAndAge(sexAgeTv: SuperTextView, gender: Int, birth: Long) {
        if (gender == 1) {
            sexAgeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_man_white, 0, 0, 0)
            sexAgeTv.setSolid(Color.parseColor("#FF72D1E7"))
        }
        if (gender == 2) {
            sexAgeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_women_white, 0, 0, 0)
            sexAgeTv.setSolid(Color.parseColor("#FFEF82B6"))
        }
        // Treats the elapsed time as milliseconds and truncates to whole 365-day years, so 364
        // days gives 0 and 730 days gives 2.
        val age = (CurrentTimeUtils.getCurrentTime() - birth) / 1000 / 60 / 60 / 24 / 365
        sexAgeTv.text = age.toString()
    }
}
