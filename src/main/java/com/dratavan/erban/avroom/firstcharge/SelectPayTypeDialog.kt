/*
 * Bottom dialog for choosing Alipay or WeChat to pay for a recharge product, then starting
 * PaymentActivity with the product id. newInstance stores the product id and the display text in
 * the arguments, which the lazy fields read on first use. init requests wallet info;
 * applyDefaultPayType then arranges and checks the channel buttons and sets payType, which
 * onConfirmClick requires before going on. One channel may be held aside in extraPayTypeView until
 * the "more" button puts it back.
 */
package com.dratavan.erban.avroom.firstcharge

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogSelectPayTypeBinding
import com.dratavan.erban.ui.pay.PaymentActivity
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.bean.WalletInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.ToastUtils

/**
 * 充值界面-选择充值方式
 */
@ViewLayout(R.layout.dialog_select_pay_type)
class SelectPayTypeDialog : BaseDialog<DialogSelectPayTypeBinding>() {
    /**
     * Lazy, so the arguments are read only after newInstance has set them; a missing key gives an
     * empty string.
     */
    private val chargeProdId: String by lazy {
        requireArguments().getString("chargeProdId", "")
    }
    private val descText: String by lazy {
        requireArguments().getString("descText", "")
    }
    /**
     * Empty until wallet info arrives, and it stays empty if that request fails, so confirm keeps
     * refusing.
     */
    private var payType: String = ""
    /**
     * Set only for default pay values 1 and 2, to the button removed from llPayType.
     */
    private var extraPayTypeView: View? = null

    companion object {
        fun newInstance(chargeProdId: String, descText: String): SelectPayTypeDialog {
            return SelectPayTypeDialog().apply {
                val bundle = Bundle()
                bundle.putString("chargeProdId", chargeProdId)
                bundle.putString("descText", descText)
                arguments = bundle
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        // Bound to the dialog's lifecycle; on failure the message is toasted and no pay type is
        // applied.
        PayModel.get().getWalletInfo()
            .compose(bindToLifecycle())
            .subscribe({ walletInfo -> applyDefaultPayType(walletInfo) }) { throwable ->
                ToastUtils.show(throwable.message)
                throwable.printStackTrace()
            }
        binding.tvDesc.text = descText
        binding.tvConfirm.setOnClickListener(this::onConfirmClick)
        binding.tvMorePayType.setOnClickListener(this::onExtraPayTypeClick)
        binding.ivClose.setOnClickListener(this::onCancelClick)
    }

    override fun onStart() {
        // Fills the screen width and anchors to the bottom; both are set before super.onStart
        // runs.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setGravity(Gravity.BOTTOM)
        super.onStart()
    }

    private fun onConfirmClick(view: View) {
        if (payType.isEmpty()) {
            ToastUtils.show("数据初始化中,请稍后~")
            return
        }
        // The channel is picked from the checked rbAlipay, not from payType; payType only serves
        // as a "loaded" flag here.
        if (binding.rbAlipay.isChecked) {
            // The channel strings "alipay_v2" and "wx" are the same values applyDefaultPayType
            // stores in payType.
            PaymentActivity.startCharge(
                requireActivity(),
                "alipay_v2",
                chargeProdId
            )
        } else {
            PaymentActivity.startCharge(
                requireActivity(),
                "wx",
                chargeProdId
            )
        }
        dismissAllowingStateLoss()
    }

    private fun onExtraPayTypeClick(view: View) {
        // Appends the held-aside button at the end of llPayType and hides the "more" button, so it
        // cannot be added twice. Nothing happens when no button was held aside.
        if (extraPayTypeView != null) {
            binding.llPayType.addView(extraPayTypeView)
            binding.tvMorePayType.visibility = View.GONE
        }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun applyDefaultPayType(walletInfo: WalletInfo) {
        // The channel row is made visible only once wallet info is known.
        binding.llPayType.visibility = View.VISIBLE
        // 1 shows only rbWechat checked and hides rbAlipay behind the "more" button; 2 is the reverse for rbWechat. 4
        // checks rbWechat and moves rbAlipay to the end of the container; any other value checks rbAlipay.
        when (walletInfo.getDefaultPay()) {
            1 -> {
                payType = "alipay_v2"
                extraPayTypeView = binding.rbAlipay
                binding.llPayType.removeView(binding.rbAlipay)
                binding.rbWechat.setChecked(true)
                binding.tvMorePayType.visibility = View.VISIBLE
            }
            2 -> {
                payType = "wx"
                extraPayTypeView = binding.rbWechat
                binding.llPayType.removeView(binding.rbWechat)
                binding.rbAlipay.setChecked(true)
                binding.tvMorePayType.visibility = View.VISIBLE
            }
            4 -> {
                payType = "wx"
                binding.rbWechat.setChecked(true)
                binding.llPayType.removeView(binding.rbAlipay)
                binding.llPayType.addView(binding.rbAlipay)
            }
            else -> {
                payType = "alipay_v2"
                binding.rbAlipay.setChecked(true)
            }
        }
    }
}
