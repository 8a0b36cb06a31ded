/*
 * Binds HomePlayInfo rows into items with a title, online count, tag image, a 12dp rounded cover
 * and up to five mic-seat avatars. It sets no click listener, and the title is shown as given,
 * newlines included. onViewAttachedToWindow replays the live animation whenever a row is attached,
 * and convert resets each view on every bind because views are recycled.
 */
package com.dratavan.erban.home.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.opensource.svgaplayer.SVGAImageView
import com.dratavan.erban.R
import com.dratavan.erban.image.GlideImageHelper
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.utils.TextUtils

class HomePlayAdapter : BaseQuickAdapter<HomePlayInfo, BaseViewHolder>(R.layout.item_home_play) {

    /**
     * This fires on each attach, so a row scrolled back into view starts the animation again; the
     * ?.let skips a layout that has no svgLive view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.getView<SVGAImageView>(R.id.svgLive)?.let {
            ImageLoader.playAssetSvga(it, "svga/main_living.svga")
        }
    }

    override fun convert(helper: BaseViewHolder, item: HomePlayInfo) {
        // 设置标题
        helper.setText(R.id.tv_title, item.title)

        // 设置在线人数
        helper.setText(R.id.tv_online_number, item.onlineNum.toString())

        // 设置标签图片
        helper.setVisible(R.id.iv_tag, !TextUtils.isEmptyText(item.tagPict))
        // The tag's visibility is decided from tagPict just above, while the image load is called
        // here even when tagPict is empty.
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_tag), item.tagPict)

        // 设置封面
        ImageLoader2.loadWithTransform(
            mContext,
            item.avatar,
            helper.getView(R.id.iv_avatar),
            R.drawable.default_cover,
            ScreenUtil.dip2px(12f)
        )

        // 设置5个麦位的图片
        val micImages = arrayOf<ImageView>(
                helper.getView(R.id.iv_avatar_0),
                helper.getView(R.id.iv_avatar_1),
                helper.getView(R.id.iv_avatar_2),
                helper.getView(R.id.iv_avatar_3),
                helper.getView(R.id.iv_avatar_4)
        )
        // All five slots are updated on every bind. Slot i shows micUsers[i].avatar and is GONE
        // when micUsers is null, has fewer than i+1 entries, or the avatar is blank. For example,
        // one mic user leaves only slot 0 visible.
        for (i in micImages.indices) {
            val avatar = item.micUsers?.getOrNull(i)?.avatar
            micImages[i].visibility = if (avatar.isNullOrBlank()) View.GONE else View.VISIBLE
            ImageLoader.loadImageWithRadius(micImages[i], avatar)
        }
    }
}
