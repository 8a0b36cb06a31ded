/*
 * Custom view showing the top three contributors of a room PK, with an amount label and a round
 * avatar per slot, filled from a rank list by bindRankList. resetPlaceholders switches the slot
 * backgrounds and the empty-slot avatar to the charm styling. bindRankList reads that choice
 * through defaultAvatarRes, so resetPlaceholders takes effect on empty slots only if it is called
 * before binding. Tapping an avatar posts the uid stored in its tag to RoomEventBus.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.dratavan.erban.R
import com.dratavan.erban.common.widget.CircleImageView
import com.dratavan.erban.databinding.LayoutRoomPkRankListViewBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.room.anotherroompk.ShowUserInfoDialogEvent
import com.dratavan.xchat_android_library.rxbus.RoomEventBus

class RoomPKRankListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutRoomPkRankListViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Index i in both arrays is rank i+1, and bindRankList loops over exactly these three slots.
     */
    private val valueViews: Array<TextView> = arrayOf(binding.tvValue1, binding.tvValue2, binding.tvValue3)
    private val avatarViews: Array<CircleImageView> = arrayOf(binding.ivAvatar1, binding.ivAvatar2, binding.ivAvatar3)

    /**
     * Placeholder for slots whose avatar URL is null or empty; resetPlaceholders replaces it.
     */
    private var defaultAvatarRes = R.drawable.bg_room_pk_rank_contribute_default

    init {
        addView(binding.root)
        for (avatarView in this.avatarViews) {
            // The tag is set by bindRankList. An empty slot has a null tag, so tapping it posts
            // nothing.
            avatarView.setOnClickListener { v ->
                v.tag?.toString()?.let { uid ->
                    RoomEventBus.get().post(ShowUserInfoDialogEvent(uid))
                }
            }
        }
    }

    fun resetPlaceholders() {
        binding.tvValue1.setBackgroundResource(R.drawable.bg_room_pk_charm)
        binding.tvValue2.setBackgroundResource(R.drawable.bg_room_pk_charm)
        binding.tvValue3.setBackgroundResource(R.drawable.bg_room_pk_charm)
        binding.viewRankBg1.setBackgroundResource(R.drawable.bg_room_pk_rank_charm1)
        binding.viewRankBg2.setBackgroundResource(R.drawable.bg_room_pk_rank_charm2)
        binding.viewRankBg3.setBackgroundResource(R.drawable.bg_room_pk_rank_charm2)
        binding.ivAvatar1.setImageResource(R.drawable.bg_room_pk_rank_charm_default)
        binding.ivAvatar2.setImageResource(R.drawable.bg_room_pk_rank_charm_default)
        binding.ivAvatar3.setImageResource(R.drawable.bg_room_pk_rank_charm_default)
        defaultAvatarRes = R.drawable.bg_room_pk_rank_charm_default
    }

    fun bindRankList(rankList: List<RoomPkBean.RankBean>?) {
        for (i in 0..2) {
            // A null list, or one shorter than three, leaves the remaining slots empty: the amount
            // is "0" and the placeholder avatar is shown. For example, a one-entry list fills only
            // slot 1.
            val rankBean = rankList?.getOrNull(i)
            valueViews[i].text = rankBean?.amount ?: "0"
            // Visibility is decided by comparing the shown text with "0".
            valueViews[i].visibility = if ("0" == valueViews[i].text) View.GONE else View.VISIBLE
            ImageLoader2.loadWithPlaceholder(
                    context,
                    rankBean?.avatar,
                    avatarViews[i],
                    if (rankBean?.avatar.isNullOrEmpty()) defaultAvatarRes else R.drawable.default_avatar
            )
            avatarViews[i].tag = rankBean?.uid
        }
    }
}
