/*
 * Activity that offers up to three first-recharge packages as tabs and passes the chosen one to
 * SelectPayTypeDialog for payment. init registers with EventBus, wires the tabs and the pay
 * button, and loads the package list, bound to the lifecycle. setGoodsList then labels or hides
 * tabs by list size and shows the first package. Each tab click resets all tabs, highlights one
 * and calls showGoods, the only place selectedGoods is set. The screen closes on a load failure or
 * when a FirstChargeEvent is posted, and it unregisters from EventBus in onDestroy.
 */
package com.dratavan.erban.avroom.firstcharge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.databinding.DialogFirstChargeBinding
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward
import com.dratavan.xchat_android_core.pay.event.FirstChargeEvent
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首充Dialog
 */
@ViewLayout(R.layout.dialog_first_charge)
class FirstChargeDialog : BaseViewBindingActivity<DialogFirstChargeBinding>() {
  /**
   * Null until the list loads; a tab click before then finds no package and changes only the tab
   * styling.
   */
  private var goods: List<FirstChargeGoods>? = null
  /**
   * The last package shown; onPayClick reads it, and it keeps its previous value when a clicked
   * tab has no package.
   */
  private var selectedGoods: FirstChargeGoods? = null
  private lateinit var rewardDelegate: RecyclerDelegate<FirstChargeReward>
  private lateinit var rewardAdapter: RewardAdapter

  companion object {
    @JvmStatic
    fun start(context: Context) {
      val intent = Intent(context, FirstChargeDialog::class.java)
      context.startActivity(intent)
    }
  }

  @SuppressLint("CheckResult")
  override fun init() {
    // Paired with the unregister in onDestroy; without it the activity would stay registered after
    // it is destroyed.
    EventBus.getDefault().register(this)
    binding.rbPlanA.setOnClickListener(this::onFirstTabClick)
    binding.rbPlanB.setOnClickListener(this::onSecondTabClick)
    binding.rbPlanC.setOnClickListener(this::onThirdTabClick)
    binding.ivCharge.setOnClickListener(this::onPayClick)

    rewardAdapter = RewardAdapter()
    val layoutManager = FlexboxLayoutManager(context).apply {
      setAlignItems(4)
      setJustifyContent(5)
    }
    rewardDelegate = RecyclerDelegate.Builder<FirstChargeReward>()
      .setAdapter(rewardAdapter)
      .setLayoutManager(layoutManager)
      .setRecyclerView(binding.recyclerView)
      .build()


    // On error the message is toasted and the screen closes, because nothing can be bought without
    // the list.
    PayModel.get().firstChargeList
      .compose(bindToLifecycle())
      .subscribe({ firstChargeGoods ->
        setGoodsList(firstChargeGoods)
      }) { throwable ->
        throwable.printStackTrace()
        ToastUtils.show(throwable.message)
        finish()
      }
  }

  /**
   * All three tab handlers follow this pattern: clear every tab to 18sp, mark this one checked at
   * 22sp, then show the package at its index (0, 1 or 2). getOrNull gives null for a missing
   * index, and showGoods ignores null.
   */
  private fun onFirstTabClick(view: View) {
    resetCheckedTabs()
    binding.rbPlanA.let {
      it.setChecked(true)
      it.textSize = 22F
    }
    showGoods(goods?.getOrNull(0))
  }

  private fun onSecondTabClick(view: View) {
    resetCheckedTabs()
    binding.rbPlanB.let {
      it.setChecked(true)
      it.textSize = 22F
    }
    showGoods(goods?.getOrNull(1))
  }

  private fun onThirdTabClick(view: View) {
    resetCheckedTabs()
    binding.rbPlanC.let {
      it.setChecked(true)
      it.textSize = 22F
    }
    showGoods(goods?.getOrNull(2))
  }

  private fun onPayClick(view: View) {
    // Copied to a local so the null check smart-casts for the call below.
    val goods = selectedGoods
    if (goods == null) {
      "请选择充值产品!".toast()
    } else {
      // The dialog's description text is "¥" plus chargeMoney, e.g. "¥6".
      SelectPayTypeDialog.newInstance(
        goods.chargeProdId, "¥" + goods.chargeMoney
      ).show(this)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun setGoodsList(firstChargeGoods: List<FirstChargeGoods>) {
    goods = firstChargeGoods
    binding.rbPlanA.setChecked(true)
    showGoods(goods?.getOrNull(0))
    when (firstChargeGoods.size) {
      1 -> {
        binding.rbPlanB.visibility = View.GONE
        binding.rbPlanC.visibility = View.GONE
        binding.rbPlanA.text = firstChargeGoods[0].chargeMoney + "元"
      }
      2 -> {
        binding.rbPlanC.visibility = View.GONE
        binding.rbPlanA.text = firstChargeGoods[0].chargeMoney + "元"
        binding.rbPlanB.text = firstChargeGoods[1].chargeMoney + "元"
      }
      3 -> {
        binding.rbPlanA.text = firstChargeGoods[0].chargeMoney + "元"
        binding.rbPlanB.text = firstChargeGoods[1].chargeMoney + "元"
        binding.rbPlanC.text = firstChargeGoods[2].chargeMoney + "元"
      }
      else -> {
      }
    }
  }

  /**
   * Puts every tab back to unchecked at 18sp before one is highlighted.
   */
  private fun resetCheckedTabs() {
    binding.rbPlanA.let {
      it.setChecked(false)
      it.textSize = 18F
    }
    binding.rbPlanB.let {
      it.setChecked(false)
      it.textSize = 18F
    }
    binding.rbPlanC.let {
      it.setChecked(false)
      it.textSize = 18F
    }
  }

  private fun showGoods(chargeGoods: FirstChargeGoods?) {
    if (chargeGoods != null) {
      selectedGoods = chargeGoods
      var chargeProdDesc = chargeGoods.chargeProdDesc
      // Turns literal backslash-n and backslash-r sequences from the data into real line breaks,
      // e.g. "A\\nB" is shown on two lines.
      chargeProdDesc = chargeProdDesc.replace("\\n", "\n")
      chargeProdDesc = chargeProdDesc.replace("\\r", "\r")
      binding.tvDesc.text = chargeProdDesc
      binding.tvTitle.text = chargeGoods.chargeProdTitle
      rewardAdapter.setNewData(chargeGoods.firstChargeRewardList)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * Runs on the main thread. Any FirstChargeEvent closes the screen, and the event's content is
   * not read.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFirstRechargeEvent(event: FirstChargeEvent?) {
    finish()
  }
}
