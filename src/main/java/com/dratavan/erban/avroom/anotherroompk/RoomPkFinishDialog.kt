/*
 * Shows the result of a finished room PK: both sides' titles, amounts and avatars, the top entry
 * of each ranking list, and a colour theme chosen by winUid. A RoomPkBean goes in through
 * newInstance as a serializable argument and is read back lazily when init first uses it. init
 * fills every view once, and ivClose only dismisses. A winUid of zero is a draw, a match with cUid
 * is a win for this room, and any other value is shown as a loss.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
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
 * pk结束结果
 */
open class RoomPkFinishDialog : BaseDialog<DialogRoomPkFinishBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): RoomPkFinishDialog {
            val arg = Bundle()
            arg.putSerializable("RoomPkBean", pkBean)
            val fragment = RoomPkFinishDialog()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Overrides the base dialog's width so the dialog spans the full width of its parent.
     */
    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Reads the bean stored by newInstance; if the dialog is created without those arguments, the
     * first access throws, so always build it through newInstance.
     */
    private val roomPkBean: RoomPkBean by lazy { requireArguments().getSerializable("RoomPkBean") as RoomPkBean }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun init() {
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }

        binding.tvRedTitle.text = roomPkBean.cTitle.subAndReplaceDot(7)
        binding.tvRedAmount.text = roomPkBean.cAmount.toString()
        // The red win badge needs a non-zero winUid equal to cUid, so a draw (winUid 0) never
        // shows it, even when cUid is also 0.
        binding.ivRedWin.visibility = if (roomPkBean.cUid == roomPkBean.winUid && roomPkBean.winUid != 0L) View.VISIBLE else View.GONE
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.cAvatar, binding.ivRedAvatar, R.drawable.default_avatar)

        binding.tvBlueTitle.text = roomPkBean.aTitle.subAndReplaceDot(7)
        binding.tvBlueAmount.text = roomPkBean.aAmount.toString()
        // For example, with cUid 5 the blue badge shows for winUid 8 and stays hidden for winUid 5
        // or 0.
        binding.ivBlueWin.visibility = if (roomPkBean.cUid == roomPkBean.winUid || roomPkBean.winUid == 0L) View.GONE else View.VISIBLE
        ImageLoader2.loadWithPlaceholder(context, roomPkBean.aAvatar, binding.ivBlueAvatar, R.drawable.default_avatar)

        // Only the first ranking entry is shown; an empty list skips this block and leaves those
        // views as the layout defines them.
        roomPkBean.csRank.getOrNull(0)?.let {
            binding.tvRichNick.text = it.nick.subAndReplaceDot(7)
            binding.tvRichValue.text = "神豪值:${it.amount}"
            ImageLoader2.loadWithPlaceholder(context, it.avatar, binding.ivRichAvatar, R.drawable.default_avatar)
        }
        roomPkBean.crRank.getOrNull(0)?.let {
            binding.tvCharmNick.text = it.nick.subAndReplaceDot(7)
            binding.tvCharmValue.text = "魅力值:${it.amount}"
            ImageLoader2.loadWithPlaceholder(context, it.avatar, binding.ivCharmAvatar, R.drawable.default_avatar)
        }

        // Zero is tested before cUid, so a draw takes priority in the theme choice; each branch
        // only swaps drawables on the same five views.
        when (roomPkBean.winUid) {
            0L -> {
                //平局
                binding.viewContentBg.setBackgroundResource(R.drawable.bg_719cea_radius_10)
                binding.viewResultBg.setBackgroundResource(R.drawable.bg_room_pk_finish_deuce)
                binding.viewRichRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_deuce)
                binding.viewCharmRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_deuce)
                binding.ivClose.setImageResource(R.drawable.ic_room_pk_finish_close_deuce)
            }
            roomPkBean.cUid -> {
                //本房间胜利
                binding.viewContentBg.setBackgroundResource(R.drawable.bg_edbf89_radius_10)
                binding.viewResultBg.setBackgroundResource(R.drawable.bg_room_pk_finish_win)
                binding.viewRichRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_win)
                binding.viewCharmRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_win)
                binding.ivClose.setImageResource(R.drawable.ic_room_pk_finish_close_win)
            }
            else -> {
                //本房间失败
                binding.viewContentBg.setBackgroundResource(R.drawable.bg_bfabf6_radius_10)
                binding.viewResultBg.setBackgroundResource(R.drawable.bg_room_pk_finish_failed)
                binding.viewRichRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_failed)
                binding.viewCharmRankBg.setBackgroundResource(R.drawable.bg_room_pk_finish_rank_failed)
                binding.ivClose.setImageResource(R.drawable.ic_room_pk_finish_close_failed)
            }
        }
    }
}
