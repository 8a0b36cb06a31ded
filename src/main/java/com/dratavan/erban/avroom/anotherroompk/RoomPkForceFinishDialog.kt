/*
 * Shows both sides of a force-ended room PK, each with its title, amount and avatar, with no
 * winner badge or ranking. The RoomPkBean passed to newInstance is stored as a serializable
 * argument and read lazily in init, which fills the views once; the close icon only dismisses the
 * dialog.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogRoomPkForceFinishBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.utils.subAndReplaceDot

/**
 * 强制结束
 */
class RoomPkForceFinishDialog : BaseDialog<DialogRoomPkForceFinishBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): RoomPkForceFinishDialog {
            val arg = Bundle()
            arg.putSerializable("RoomPkBean", pkBean)
            val fragment = RoomPkForceFinishDialog()
            fragment.arguments = arg
            return fragment
        }
    }

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Throws on first access unless the dialog was created through newInstance, which stores the
     * bean under this key.
     */
    private val roomPkBean: RoomPkBean by lazy { requireArguments().getSerializable("RoomPkBean") as RoomPkBean }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun init() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // Red views take the c fields and blue views take the a fields, the same mapping the
        // finish dialog uses.
        binding.tvRedTitle.text = roomPkBean.cTitle.subAndReplaceDot(7)
        binding.tvRedAmount.text = roomPkBean.cAmount.toString()
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.cAvatar, binding.ivRedAvatar, R.drawable.default_avatar)

        binding.tvBlueTitle.text = roomPkBean.aTitle.subAndReplaceDot(7)
        binding.tvBlueAmount.text = roomPkBean.aAmount.toString()
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.aAvatar, binding.ivBlueAvatar, R.drawable.default_avatar)
    }
}
