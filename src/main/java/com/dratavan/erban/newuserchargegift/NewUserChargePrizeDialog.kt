/*
 * Shows the rewards granted after a charge in a horizontal list, with a close button, and logs one
 * statistics event with the charge amount each time init runs; the reward list and amount are
 * fixed when the dialog is built.
 */
package com.dratavan.erban.newuserchargegift

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.databinding.DialogNewUserChargePrizeBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.dialog_new_user_charge_prize)
class NewUserChargePrizeDialog(context: Context,
                               private val rewardList: List<FirstChargeReward>?,
                               private val chargeMoney: String?) : BaseBindingDialog<DialogNewUserChargePrizeBinding>(context) {

    private lateinit var rvDelegate: RecyclerDelegate<FirstChargeReward>

    override fun init() {
        // Each dialog builds its own adapter, so its list is independent of the charge screen's.
        rvDelegate = RecyclerDelegate.Builder<FirstChargeReward>()
                .setAdapter(RewardAdapter())
                .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                .setRecyclerView(binding.rvReward)
                .build()
        // The close button is the only dismiss action set up here.
        binding.ivClose.setOnClickListener {
            dismissSafely()
        }
        // Set during init from the list the dialog was made with.
        rvDelegate.setData(rewardList)
        // Logged once each time the dialog initialises, with the charge it was made with.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_NUGIFT_POP_FINISH_CLICK,
                "新人专享礼物弹窗充值完成后弹窗",
                mapOf("charge_money" to chargeMoney))
    }
}
