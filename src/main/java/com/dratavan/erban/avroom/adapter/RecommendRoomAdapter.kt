/*
 * Binds each HomePlayInfo into a recommended-room row: the tag image, shown only when tagPict is
 * non-empty, the avatar, the online count, the title, and a white animated living icon.
 */
package com.dratavan.erban.avroom.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.GlideImageHelper
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.widget.LivingIconView
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.utils.TextUtils

class RecommendRoomAdapter : BaseQuickAdapter<HomePlayInfo, BaseViewHolder>(R.layout.item_recommend_room) {

    override fun convert(helper: BaseViewHolder, item: HomePlayInfo) {
        helper.setVisible(R.id.iv_tag,!TextUtils.isEmptyText(item.tagPict))
        // The tag load runs even when the view was just hidden for an empty tagPict.
        GlideImageHelper.loadImageDefault(helper.getView<ImageView>(R.id.iv_tag), item.tagPict)
        ImageLoader2.loadImageIfAlive(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar))

        helper
                .setText(R.id.tv_online_num, item.onlineNum.toString())
                .setText(R.id.tv_title, item.title)
        val viewById = helper.getView<LivingIconView>(R.id.liv_living_icon)
        viewById.setColor(Color.WHITE)
        // Starts the animation on every bind, recycled rows included.
        viewById.startAnimation()
    }
}
