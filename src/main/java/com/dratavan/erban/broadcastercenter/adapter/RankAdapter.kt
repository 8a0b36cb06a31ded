/*
 * Renders one ranking row per RankUserInfo: a rank number, nickname, prefixed ID, avatar and up to
 * three gift icons. The gift slots are fixed views that are shown or hidden on every bind, so a
 * recycled row never keeps icons from an earlier user.
 */
package com.dratavan.erban.broadcastercenter.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.broadcastercenter.RankUserInfo

class RankAdapter : BaseQuickAdapter<RankUserInfo, BaseViewHolder>(R.layout.item_broadcaster_rank) {

    override fun convert(helper: BaseViewHolder, item: RankUserInfo) {
        // The rank comes from the holder's layout position, not from the data, so the row at
        // position 0 shows "1".
        helper.setText(R.id.tv_rank, (helper.layoutPosition + 1).toString())
                .setText(R.id.tv_nickname, item.nickName)
                .setText(R.id.tv_id, "ID:${item.erbanNo}")

        ImageLoader2.loadHead(item.avatar, helper.getView<ImageView>(R.id.iv_avatar))

        val giftViews = arrayListOf<ImageView>(
                helper.getView(R.id.iv_gift_0),
                helper.getView(R.id.iv_gift_1),
                helper.getView(R.id.iv_gift_2)
        )
        // A null list, a short list or an empty picUrl hides the slot, and gifts past the third
        // are ignored; with two gifts whose second picUrl is empty, only slot 0 stays visible.
        for (i in 0..2) {
            val picUrl = item.giftList?.getOrNull(i)?.picUrl
            val imageView = giftViews[i]
            if (picUrl.isNullOrEmpty()) {
                imageView.visibility = View.GONE
            } else {
                ImageLoader2.loadImageIfAlive(mContext, picUrl, imageView)
                imageView.visibility = View.VISIBLE
            }
        }
    }
}
