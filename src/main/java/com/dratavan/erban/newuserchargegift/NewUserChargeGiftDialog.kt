/*
 * Shows new-user first-charge packages in a full-width activity styled as a dialog, with the
 * selected package's rewards, a live countdown to the offer's end, and a charge button. init wires
 * the listeners and the reward list, then loads the offer from PayModel. The result fills the tabs
 * through bindGoodsTabs and starts the countdown, which closes the screen when time runs out.
 * selectedGoods and goodsList are shared by the tab listener, showGoods and the charge button.
 * EventBus registration in init is paired with unregistering in onDestroy, and a
 * NewUserChargeEvent closes the screen.
 */
package com.dratavan.erban.newuserchargegift

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.trello.rxlifecycle3.android.ActivityEvent
import com.dratavan.erban.R
import com.dratavan.erban.avroom.firstcharge.SelectPayTypeDialog
import com.dratavan.erban.bank_card.activity.AddBankCardAgreementActivity
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.erban.databinding.DialogNewUserChargeGiftBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.setting.ModifyPwdActivity
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods
import com.dratavan.xchat_android_core.pay.bean.FirstChargeReward
import com.dratavan.xchat_android_core.pay.bean.PaymentResult
import com.dratavan.xchat_android_core.pay.event.NewUserChargeEvent
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.AccountUtils
import com.dratavan.xchat_android_library.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ViewLayout(R.layout.dialog_new_user_charge_gift)
class NewUserChargeGiftDialog : BaseViewBindingActivity<DialogNewUserChargeGiftBinding>() {
    /**
     * The package last passed to showGoods; it stays null until data arrives, so a charge click
     * before then only shows a toast.
     */
    private var selectedGoods: FirstChargeGoods? = null
    /**
     * Indexed by tab position, so the n-th radio button in the group maps to the n-th package.
     */
    private var goodsList: List<FirstChargeGoods>? = null
    /**
     * Must be created before the data request returns, because showGoods writes into it; init
     * builds it before subscribing.
     */
    private lateinit var rewardAdapter: RewardAdapter
    private lateinit var rewardDelegate: RecyclerDelegate<FirstChargeReward>

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun startCountdown(limitTime: Long) {
        // Minutes left rounded up, plus one: 90 seconds left gives 2 + 1 = 3 ticks, so the last
        // tick falls at or after the deadline. A deadline already passed gives zero or less and
        // no timer starts.
        val count = (limitTime - CurrentTimeUtils.getCurrentTime() + 59999) / 1000 / 60 + 1// 剩余分钟数
        if (count <= 0)
            return
        // Starts at once with no initial delay, so the label is filled straight away, then ticks
        // every minute. Completing all ticks also finishes the screen, and the DESTROY binding
        // stops ticks after the activity is gone.
        Observable.intervalRange(0, count, 0, 1, TimeUnit.MINUTES)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { finish() }
                .subscribe({
                    // Remaining time is recomputed from the clock on each tick instead of being
                    // counted down, so a delayed tick still shows the right value.
                    val countdown = limitTime - CurrentTimeUtils.getCurrentTime()
                    if (countdown <= 0) {
                        // Clears the limited-charge flag on the cached login user, if one is
                        // cached, so the offer is treated as over before closing.
                        UserModel.get().cacheLoginUserInfo?.isShowLimitCharge = false
                        finish()
                    } else {
                        binding.tvCountdown.text = "限时${TimeUtil.getElapseTimeForNewUserCharge(countdown)}"
                    }
                }, {
                    it.printStackTrace()
                })
    }

    /**
     * A null package is ignored and the previous selection stays. An already-charged package stays
     * selectable, but its charge button is disabled.
     */
    private fun showGoods(goods: FirstChargeGoods?) {
        if (goods != null) {
            selectedGoods = goods
            binding.tvTitle.text = goods.chargeProdTitle
            binding.btnCharge.isEnabled = !goods.isFinishCharge
            rewardAdapter.setNewData(goods.firstChargeRewardList)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindGoodsTabs(list: List<FirstChargeGoods>) {
        goodsList = list
        // The first package is shown at once, even if it is already charged. Checking a tab below
        // calls the group listener set in init, which switches the display. For example, with
        // packages [charged, not charged], package 0 is shown first, then tab 2 is checked and
        // package 1 replaces it. If all are charged, no tab is checked.
        showGoods(list.getOrNull(0))
        var notFinishedChecked = false
        // At most four tabs exist. Packages past the fourth get no tab, and tabs without a package
        // are hidden.
        val tabs: List<RadioButton> = listOf(binding.rbCharge1, binding.rbCharge2, binding.rbCharge3, binding.rbCharge4)
        tabs.forEachIndexed { index, radioButton ->
            val goods = list.getOrNull(index)
            if (goods == null) {
                radioButton.visibility = View.GONE
            } else {
                if (!goods.isFinishCharge && !notFinishedChecked) {
                    radioButton.isChecked = true
                    notFinishedChecked = true
                }
                radioButton.visibility = View.VISIBLE
                radioButton.text = "${goods.chargeMoney}元"
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Height is the screen minus the status bar, so the window fills the area below it.
        val screenHeight = ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(context)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenHeight)
        window.setGravity(Gravity.CENTER)
        EventBus.getDefault().register(this)
        binding.rgCharge.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            showGoods(goodsList?.getOrNull(index))
        }
        binding.btnCharge.setOnClickListener {
            // A local copy lets the null check smart-cast the mutable field.
            val goods = selectedGoods
            if (goods == null) {
                "请选择充值产品!".toast()
            } else {
                // Passes the product id and a yuan-prefixed price label, then logs the click with
                // the same amount.
                SelectPayTypeDialog.newInstance(goods.chargeProdId, "¥${goods.chargeMoney}").show(this)
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_NUGIFT_POP_CLICK,
                        "新人专享礼物弹窗充值点击",
                        mapOf("charge_money" to "${goods.chargeMoney}元"))
            }
        }
        rewardAdapter = RewardAdapter()
        rewardDelegate = RecyclerDelegate.Builder<FirstChargeReward>()
                .setAdapter(rewardAdapter)
                .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
                .setRecyclerView(binding.rvReward)
                .build()
        // The progress dialog is dismissed on both success and failure. On failure the error
        // message is toasted and the screen closes.
        dialogManager.showProgressDialog(this)
        PayModel.get().getNewUserChargeInfo()
                .compose(bindToLifecycle())
                .subscribe({
                    it.limitFirstChargeTaskList.let(this::bindGoodsTabs)
                    startCountdown(it.limitEndTime)
                    dialogManager.dismissDialog()
                }, {
                    it.printStackTrace()
                    dialogManager.dismissDialog()
                    ToastUtils.showToast(it.message)
                    finish()
                })

        // The empty listener consumes taps on the content, so only taps outside it reach the
        // root's close listener.
        binding.layoutContent.setOnClickListener { }
        val close = View.OnClickListener {
            finish()
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_NUGIFT_POP_CLOSE_CLICK,
                    "新人专享礼物弹窗关闭点击")
        }
        binding.root.setOnClickListener(close)
        binding.ivClose.setOnClickListener(close)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The progress dialog is dismissed before any result check, so it closes even on cancel.
        dialogManager.dismissDialog()
        if (resultCode != RESULT_OK) {
            return
        }
        // For request 1000, the payment code is parsed as an integer. 30006 prompts binding a bank
        // card, 10108 prompts real-name certification in a web page, and any other code toasts the
        // message and requests wallet info with no observer.
        if (requestCode == 1000 && data != null && data.extras != null) {
            val paymentResult = data.getParcelableExtra<PaymentResult>("key_pay_result")
            paymentResult?.apply {
                when (AccountUtils.parseInteger(paymentResult.code)) {
                    30006 -> {
                        dialogManager.showOkCancelDialog(getString(R.string.tips_need_bind_bank_card_first), object : ConfirmDialog.OkListener {
                            override fun onOk() {
                                AddBankCardAgreementActivity.start(this@NewUserChargeGiftDialog)
                            }

                        })
                    }
                    10108 -> {
                        dialogManager.showOkCancelDialog(getString(R.string.tips_need_to_certification), getString(R.string.go_to_certification), object : ConfirmDialog.OkListener {
                            override fun onOk() {
                                CommonWebViewActivity.start(this@NewUserChargeGiftDialog, UriProvider.getTutuRealNamePage())
                            }

                        })

                    }
                    else -> {
                        toast(msg)
                        PayModel.get().getWalletInfo(AuthModel.get().currentUid).subscribe()
                    }
                }
            }
        }
        // Checked separately from request 1000: any OK result for request 200 opens the password
        // screen.
        if (requestCode == 200) {
            ModifyPwdActivity.start(this, 3)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, NewUserChargeGiftDialog::class.java))
        }
    }

    /**
     * Delivered on the main thread. Any such event closes the screen, whatever it holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserChargeEvent(event: NewUserChargeEvent) {
        finish()
    }



}
