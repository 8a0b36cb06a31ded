/*
 * Dialog that shows a first-recharge reward message and its reward items in a flexbox list. Both
 * come from the constructor and are applied once in init, and tapping ivKnow closes the dialog.
 */
package com.dratavan.erban.avroom.firstcharge

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.databinding.DialogFirstChargePrizeBinding
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 首充奖励Dialog
 */
@ViewLayout(R.layout.dialog_first_charge_prize)
class FirstChargePrizeDialog(
  context: Context,
  private val text: String?,
  private val rewards: List<FirstChargeReward>?
) : BaseBindingDialog<DialogFirstChargePrizeBinding>(context) {

  private lateinit var rvDelegate: RecyclerDelegate<FirstChargeReward>

  override fun init() {
    val layoutManager = FlexboxLayoutManager(context).apply {
      setAlignItems(4)
      setJustifyContent(5)
    }
    rvDelegate = RecyclerDelegate.Builder<FirstChargeReward>()
      .setAdapter(RewardAdapter())
      .setLayoutManager(layoutManager)
      .setRecyclerView(binding.recyclerView)
      .build()

    binding.ivKnow.setOnClickListener(this::onCloseClick)
    binding.tvDesc.text = text
    // rewards may be null and is passed to the delegate as it is.
    rvDelegate.setData(rewards)
  }

  private fun onCloseClick(view: View) {
    dismissSafely()
  }
}
