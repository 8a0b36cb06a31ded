package com.dratavan.erban.avroom.singleroompk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogRoomPkFinishBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.utils.subAndReplaceDot

/**
 * The result of a PK between two single rooms: both rooms' titles, avatars and scores, the crown
 * on the winner (none on a draw).
 */
class SingleRoomPkFinishDialog : BaseDialog<DialogRoomPkFinishBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): SingleRoomPkFinishDialog {
            val fragment = SingleRoomPkFinishDialog()
            fragment.arguments = Bundle().apply { putSerializable("RoomPkBean", pkBean) }
            return fragment
        }
    }

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    private val roomPkBean: RoomPkBean by lazy { requireArguments().getSerializable("RoomPkBean") as RoomPkBean }

    override fun init() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.tvRedTitle.text = roomPkBean.cTitle.subAndReplaceDot(7)
        binding.tvRedAmount.text = roomPkBean.cAmount.toString()
        binding.ivRedWin.visibility = if (roomPkBean.winUid != 0L && roomPkBean.cUid == roomPkBean.winUid) View.VISIBLE else View.GONE
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.cAvatar, binding.ivRedAvatar, R.drawable.default_avatar)
        binding.tvBlueTitle.text = roomPkBean.aTitle.subAndReplaceDot(7)
        binding.tvBlueAmount.text = roomPkBean.aAmount.toString()
        binding.ivBlueWin.visibility = if (roomPkBean.winUid != 0L && roomPkBean.cUid != roomPkBean.winUid) View.VISIBLE else View.GONE
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.aAvatar, binding.ivBlueAvatar, R.drawable.default_avatar)
    }
}
