/*
 * Displays a gift given to a new user, read from the fragment arguments, and records a statistics
 * event when the dialog is shown and when it is closed. The secondary constructor puts the gift
 * into the arguments bundle, so the no-arg constructor used on re-creation can read it again.
 * giftInfo is read lazily, the first time init uses it.
 */
package com.dratavan.erban.avroom.dialog

import android.os.Bundle
import android.view.View
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogNewUserGiftBinding
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.gift.bean.GiftInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol

/**
 * 新手赠送礼物
 */
class NewUserGiftDialog() : BaseDialog<DialogNewUserGiftBinding>() {

    constructor(giftInfo: GiftInfo) : this() {
        arguments = Bundle().apply { putSerializable("giftInfo", giftInfo) }
    }

    /**
     * Throws when the dialog was built with the no-arg constructor and no arguments, because
     * requireArguments fails and the cast is to a non-null type.
     */
    private val giftInfo: GiftInfo by lazy { requireArguments().getSerializable("giftInfo") as GiftInfo }

    override fun init() {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_NUGIVE_POP_SHOW ,"房间礼物赠送弹窗曝光")
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.ivGift.loadImageUrl(giftInfo.giftUrl)
        // The label is the name, an asterisk, then the count; for example, a gift named Rose with
        // count 3 shows Rose*3.
        binding.giftNameText.text = "${giftInfo.giftName}*${giftInfo.count}"

    }

    private fun onCloseClicked(view: View) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_NUGIVE_POP_CLICK ,"房间礼物赠送弹窗关闭点击")
        dismissAllowingStateLoss()
    }
}
