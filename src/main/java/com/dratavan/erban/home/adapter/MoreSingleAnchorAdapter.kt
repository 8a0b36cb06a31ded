/*
 * Binds HomePlayInfo rows into anchor items with a tag image, online count, nickname, room name,
 * gender icon and rounded cover. Tapping a row opens the room for item.uid.
 */
package com.dratavan.erban.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.image.ImageLoader
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo

class MoreSingleAnchorAdapter :
        BaseQuickAdapter<HomePlayInfo, BaseViewHolder>(R.layout.item_home_single_anchor_more) {

    override fun convert(helper: BaseViewHolder, item: HomePlayInfo) {
        val ivTag = helper.getView<ImageView>(R.id.iv_tag)
        ImageLoader.loadImageWithRadius(ivTag, item.tagPict)
        // The chained setters return the same holder. A gender of 1 selects the male icon, and
        // every other value selects the female icon.
        helper.setText(R.id.tv_online_num, item.onlineNum.toString())
                .setText(R.id.tv_nickname, item.nick)
                .setText(R.id.tv_room_name, item.title)
                .setImageResource(R.id.iv_gender, if (item.gender == 1) R.drawable.ic_gender_male else R.drawable.ic_gender_female)

        // Loads the cover with a 12f corner radius and uses default_cover as the placeholder.
        ImageLoader.loadImageUrl(helper.getView(R.id.iv_room_avatar),item.avatar, 12f, R.drawable.default_cover)

        helper.itemView.setOnClickListener {
            AVRoomActivity.startRoom(mContext, item.uid)
        }
    }
}
