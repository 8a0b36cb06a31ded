/*
 * Binds SingleRoom entries into cards with a rounded image, a title and an optional recommend tag.
 * A tap starts the room by uid and logs a click event keyed by erbanNo. One showRecommendTag flag
 * applies to all rows and is read only inside convert.
 */
package com.dratavan.erban.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.home.bean.HomeLiveTopInfo.SingleRoom
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol

class HomeLiveTopAdapter : BaseQuickAdapter<SingleRoom, BaseViewHolder>(R.layout.item_home_live_top) {

    /**
     * This is false by default, so no tag shows until setShowRecommendTag(true) is called. Nothing
     * here triggers a rebind, so a change only reaches rows bound after it.
     */
    private var showRecommendTag = false

    /**
     * 设置是否显示推荐标签
     */
    fun setShowRecommendTag(show: Boolean) {
        showRecommendTag = show
    }

    /**
     * The tag needs both item.isRecommend and the adapter-wide flag; if either is false, the tag
     * is hidden.
     */
    override fun convert(helper: BaseViewHolder, item: SingleRoom) {
        // 加载图片使用项目封装的 ImageLoader
        ImageLoader.loadImageWithRadius(
            helper.getView(R.id.iv_room_image),
            item.avatar
        )

        // 设置文本
        helper.setText(R.id.tv_room_title, item.title)

        // 设置推荐标签
        helper.setGone(R.id.iv_room_tag, item.isRecommend && showRecommendTag)

        // 设置点击事件
        helper.itemView.setOnClickListener {
            // The room is opened with uid, but the logged room_id comes from erbanNo.
            AVRoomActivity.startRoom(mContext, item.uid)
            StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_RECENT_CARD_CLICK,
                "最近在看卡片点击",
                mapOf("room_id" to item.erbanNo)
            )
        }
    }
}
