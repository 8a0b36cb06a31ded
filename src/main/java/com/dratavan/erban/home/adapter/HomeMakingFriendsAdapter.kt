/*
 * Binds HomeTabMapInfo entries into room items with a cover, tag image, online count, single-line
 * title and up to five mic-seat avatars. A tap logs an event and then opens the room by roomUid.
 * convert fills the row on each bind, and onViewAttachedToWindow replays the live animation every
 * time a row is attached.
 */
package com.dratavan.erban.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.opensource.svgaplayer.SVGAImageView
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.image.GlideImageHelper
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.utils.TextUtils

class HomeMakingFriendsAdapter : BaseQuickAdapter<HomeTabMapInfo, BaseViewHolder>(R.layout.item_home_tab_map) {

    /**
     * Because attach happens each time a recycled row comes back on screen, the animation restarts
     * then, not only on the first bind.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getView<SVGAImageView>(R.id.svgLive)?.let {
            ImageLoader.playAssetSvga(it, "svga/main_living.svga")
        }
    }

    override fun convert(helper: BaseViewHolder, info: HomeTabMapInfo?) {
        // Returning here on null leaves the reused views showing the previous row's content.
        if (info == null) return

        helper.setVisible(R.id.iv_tag, !TextUtils.isEmptyText(info.tagPict))
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_tag), info.tagPict)
        helper.setText(R.id.tv_online_number, info.onlineNum.toString() + "")
        // Replaces newlines with nothing, so "Room\nOne" is shown as "RoomOne".
        helper.setText(R.id.tv_title, info.title.replace("\n".toRegex(), ""))
        ImageLoader2.loadWithTransform(mContext, info.avatar, helper.getView(R.id.iv_avatar), R.drawable.default_cover, ScreenUtil.dip2px(6f))
        val micImages = arrayOf<ImageView>(
                helper.getView(R.id.iv_avatar_0),
                helper.getView(R.id.iv_avatar_1),
                helper.getView(R.id.iv_avatar_2),
                helper.getView(R.id.iv_avatar_3),
                helper.getView(R.id.iv_avatar_4)
        )
        // Every slot is rewritten on every bind. The slot at index i takes micUsers[i].avatar and
        // is hidden when the list is null, shorter than i+1, or the avatar is blank. For example,
        // three users fill slots 0 to 2 and hide slots 3 and 4.
        for (i in micImages.indices) {
            val avatar = info.micUsers?.getOrNull(i)?.avatar
            micImages[i].visibility = if (avatar.isNullOrBlank()) View.GONE else View.VISIBLE
            ImageLoader.loadImageWithRadius(micImages[i], avatar)
        }
        helper.itemView.setOnClickListener {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_TJ_ROOM_CLICK, "首页_进入推荐房间")
            // roomUid is converted with toLong() before it is passed as the room uid.
            AVRoomActivity.startRoomFromType(
                mContext,
                info.roomUid.toLong(),
                1
            )
        }
    }


}
