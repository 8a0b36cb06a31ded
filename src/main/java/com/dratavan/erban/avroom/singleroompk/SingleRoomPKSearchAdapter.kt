/*
 * Binds each room's shortened title, ID line and avatar into a row. It also registers the select
 * button as a child click, which SingleRoomPKSearchActivity handles to return the room.
 */
package com.dratavan.erban.avroom.singleroompk

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.utils.subAndReplaceDot

class SingleRoomPKSearchAdapter : BaseQuickAdapter<SimpleRoomInfo, BaseViewHolder>(R.layout.item_single_room_pk_search) {

    override fun convert(helper: BaseViewHolder, item: SimpleRoomInfo) {
        helper.setText(R.id.tv_room_title, item.title.subAndReplaceDot(7))
                .setText(R.id.tv_room_id, "ID:${item.erbanNo}")
        ImageLoader2.loadImageIfAlive(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar))
        // Without this registration, the activity's item-child listener gets no taps from
        // tv_select.
        helper.addOnClickListener(R.id.tv_select)
    }
}
