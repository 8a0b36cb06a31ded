package com.dratavan.erban.avroom.singleroompk

import android.os.Bundle
import com.dratavan.erban.avroom.anotherroompk.RoomPkFinishDialog
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean

/**
 * The result of a PK between two single rooms, shown as a room-to-room PK's result (the same layout
 * and bean): both rooms' titles, avatars and scores, the crown on the winner (none on a draw), each
 * room's top giver and receiver, and the colours of a win, a loss or a draw.
 */
class SingleRoomPkFinishDialog : RoomPkFinishDialog() {

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): SingleRoomPkFinishDialog {
            val fragment = SingleRoomPkFinishDialog()
            fragment.arguments = Bundle().apply { putSerializable("RoomPkBean", pkBean) }
            return fragment
        }
    }
}
