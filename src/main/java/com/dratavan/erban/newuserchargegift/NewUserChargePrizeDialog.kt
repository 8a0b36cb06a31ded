package com.dratavan.erban.newuserchargegift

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
class NewUserChargePrizeDialog protected constructor() : BaseBindingDialog<DialogNewUserChargePrizeBinding>(null) {
    private var rewardList: List<FirstChargeReward>? = null
    private var chargeMoney: String? = null

    private lateinit var rvDelegate: RecyclerDelegate<FirstChargeReward>

    override fun init() {
        rvDelegate = RecyclerDelegate.Builder<FirstChargeReward>()
                .setAdapter(RewardAdapter())
                .setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
                .setRecyclerView(binding.rvReward)
                .build()
        binding.ivClose.setOnClickListener {
            dismissSafely()
        }
        // Set during init, so rewardList must be assigned before the dialog builds its view; a
        // later change is not shown.
        rvDelegate.setData(rewardList)
        // Logged once each time the dialog initialises; chargeMoney may be null here.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_NUGIFT_POP_FINISH_CLICK,
                "新人专享礼物弹窗充值完成后弹窗",
                mapOf("charge_money" to chargeMoney))
    }
}
