/*
 * Binds HomePlayInfo rows into list items showing a room cover, tag image, online count, title and
 * up to five mic-seat avatars, and opens the room when the row is tapped. The adapter base class
 * calls convert to bind each row and onViewAttachedToWindow each time a row's view enters the
 * window. Views are recycled, so convert resets every view it touches on each bind.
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
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.utils.TextUtils

class HomeAddFriendsAdapter : BaseQuickAdapter<HomePlayInfo, BaseViewHolder>(R.layout.item_home_add_friends) {

    /**
     * Runs on every attach rather than once per bind, so a recycled row that scrolls back into
     * view starts the live animation again; the ?.let skips layouts that have no svgLive view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getView<SVGAImageView>(R.id.svgLive)?.let {
            ImageLoader.playAssetSvga(it, "svga/main_living.svga")
        }
    }

    override fun convert(helper: BaseViewHolder, info: HomePlayInfo?) {
        // A null row returns before anything is reset, so its recycled views keep whatever the
        // previous binding left in them.
        if (info == null) return

        helper.setVisible(R.id.iv_tag, !TextUtils.isEmptyText(info.tagPict))
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_tag), info.tagPict)
        helper.setText(R.id.tv_online_number, info.onlineNum.toString() + "")
        // Removes every newline so the title stays on one line, e.g. "A\nB" becomes "AB".
        helper.setText(R.id.tv_title, info.title.replace("\n".toRegex(), ""))
        ImageLoader2.loadWithTransform(mContext, info.avatar, helper.getView(R.id.iv_avatar), R.drawable.default_cover, ScreenUtil.dip2px(6f))
        val micImages = arrayOf<ImageView>(
                helper.getView(R.id.iv_avatar_0),
                helper.getView(R.id.iv_avatar_1),
                helper.getView(R.id.iv_avatar_2),
                helper.getView(R.id.iv_avatar_3),
                helper.getView(R.id.iv_avatar_4)
        )
        // All five slots are set on every bind. Slot i shows micUsers[i].avatar and is GONE when
        // micUsers is null, has no entry at i, or the avatar is blank. For example, two mic users
        // show slots 0 and 1 and hide slots 2 to 4, so a reused row cannot keep avatars from an
        // earlier room.
        for (i in micImages.indices) {
            val avatar = info.micUsers?.getOrNull(i)?.avatar
            micImages[i].visibility = if (avatar.isNullOrBlank()) View.GONE else View.VISIBLE
            ImageLoader.loadImageWithRadius(micImages[i], avatar)
        }
        // The listener is replaced on each bind so that it captures the current info; the click
        // event is logged before the room is started.
        helper.getView<View>(R.id.root_view).setOnClickListener {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_LTJY_ROOM_CLICK, "点击聊天交友项进入房间")
            AVRoomActivity.startRoomFromType(
                mContext,
                info.uid,
                1
            )
        }
    }


}
