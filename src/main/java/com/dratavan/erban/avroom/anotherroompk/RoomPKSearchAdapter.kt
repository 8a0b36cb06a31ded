/*
 * Binds each SimpleRoomInfo to an item_room_pk_search row. Each row shows a shortened title, the
 * room number, the avatar and a check box that mirrors item.isChecked, which RoomPKSearchActivity
 * sets.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.utils.subAndReplaceDot

class RoomPKSearchAdapter : BaseQuickAdapter<SimpleRoomInfo, BaseViewHolder> (R.layout.item_room_pk_search) {

    override fun convert(helper: BaseViewHolder, item: SimpleRoomInfo) {
        helper.setText(R.id.tv_room_title, item.title.subAndReplaceDot(7))
                .setText(R.id.tv_room_id, "ID:${item.erbanNo}")
                .setChecked(R.id.check_box, item.isChecked)
        ImageLoader2.loadImageIfAlive(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar))
        // Registers the avatar and check box as child-click views, so their taps reach the
        // activity's item child click listener.
        helper.addOnClickListener(R.id.iv_avatar, R.id.check_box)
    }
}
