/*
 * A dialog for sending a red packet: it takes a count, a diamond amount and a wish, checks them
 * against the cached InitInfo red envelope config, then asks for a six-digit payment password and
 * sends the packet. init() reads the cached InitInfo, picks server or room mode, and sets up click
 * handlers that hold on to that same InitInfo. serverMode and giftMode are the shared state that
 * decide the limits, the tips and the type code. onSendClick opens a GiveGoldPassWordFragment with
 * this dialog as its listener, and onInputFinish then calls RedPackageModel.sendRedPackage. The
 * EventBus registration lets wallet updates refresh the balance and lets a RedPackageUtils event
 * close the dialog.
 */
package com.dratavan.erban.avroom.redpackage

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jungly.gridpasswordview.GridPasswordView
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.erban.databinding.DialogRedPackageSendBinding
import com.dratavan.erban.pay.password.GiveGoldPassWordFragment
import com.dratavan.erban.ui.login.BindPhoneActivity
import com.dratavan.erban.ui.pay.ChargeActivity
import com.dratavan.erban.ui.setting.ModifyPwdActivity
import com.dratavan.erban.ui.webview.DialogWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.initial.InitialModel
import com.dratavan.xchat_android_core.initial.bean.InitInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent
import com.dratavan.xchat_android_core.redpackage.RedPackageModel
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.utils.toIntOrDef
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.FastClickUtils
import com.dratavan.xchat_android_library.utils.ToastUtils
import com.dratavan.xchat_android_library.utils.crypto.DesCipher

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnPasswordChangedListener to receive the password fragment's input and TextWatcher to
 * keep the wish length counter current.
 */
@ViewLayout(R.layout.dialog_red_package_send)
class RedPackageSendDialog : BaseDialog<DialogRedPackageSendBinding>()
        , GridPasswordView.OnPasswordChangedListener
        , TextWatcher {

    // Null until a send passes validation; kept so success can dismiss it and failure can clear
    // what was typed.
    private var passwordFragment: GiveGoldPassWordFragment? = null

    // True for server-wide packets; only applyServerConfig and applyRoomConfig change it, and
    // onSendClick reads it to pick limits.
    private var serverMode = false

    private var giftMode = false

    // Lazy, so the ConfirmDialog is only built from context when a send first shows progress.
    private val dialogManager: ConfirmDialog by lazy { ConfirmDialog(context) }

    // Called from doOnError: hides the progress dialog, shows the error message and clears the
    // password boxes so the user can type again.
    private fun onSendFailed(throwable: Throwable) {
        dialogManager.dismissDialog()
        ToastUtils.show(throwable.message)
        this.passwordFragment?.let {
            it.passwordView?.clearPassword()
        }
    }

    private fun onSendSuccess(message: String) {
        // Both callbacks are empty, so the result and any error of this wallet refresh are ignored
        // here.
        PayModel.get().getWalletInfo(AuthModel.get().currentUid).subscribe({ }, { })
        dialogManager.dismissDialog()
        ToastUtils.show("发送成功")
        this.passwordFragment?.let {
            it.dismissAllowingStateLoss()
        }
        // The password fragment is dismissed first, then this dialog.
        dismissAllowingStateLoss()
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_SENDHONGBAO_SUCCESS, "发红包成功")
    }

    // Room packets are 1 (lucky) / 3 (gift), server-wide packets are 2 (lucky) / 4 (gift)
    private fun getRedPacketType(): Int = when (this.serverMode) {
        // Example: serverMode true with giftMode false gives 2; serverMode false with giftMode
        // true gives 3.
        true -> if (this.giftMode) 4 else 2
        else -> if (this.giftMode) 3 else 1
    }

    // Only switches the flag and the labels. The numeric limits are read again from InitInfo in
    // onSendClick. The count hint shows "min-max".
    private fun applyServerConfig(info: InitInfo) {
        this.serverMode = true
        this.binding.tvServerType.alpha = 1f
        this.binding.tvRoomType.alpha = 0.5f
        this.binding.ivServerIndicator.visibility = View.VISIBLE
        this.binding.ivRoomIndicator.visibility = View.GONE
        this.binding.tvAmountTip.text = "红包总金额不低于${info.redEnvelopeConfig.serverRedEnvelopeMinAmount}钻石，且必须为100的倍数"
        this.binding.etCount.hint = info.redEnvelopeConfig.serverRedEnvelopeMinNum.toString() + "-" + info.redEnvelopeConfig.serverRedEnvelopeMaxNum
    }

    private fun applyRoomConfig(info: InitInfo) {
        this.serverMode = false
        this.binding.tvServerType.alpha = 0.5f
        this.binding.tvRoomType.alpha = 1f
        this.binding.ivServerIndicator.visibility = View.GONE
        this.binding.ivRoomIndicator.visibility = View.VISIBLE
        this.binding.tvAmountTip.text = "红包总金额不低于${info.redEnvelopeConfig.roomRedEnvelopeMinAmount}钻石，且必须为10的倍数"
        this.binding.etCount.hint = info.redEnvelopeConfig.roomRedEnvelopeMinNum.toString() + "-" + info.redEnvelopeConfig.roomRedEnvelopeMaxNum
    }

    // The unused view parameter lets this be passed as an OnClickListener method reference.
    private fun toggleRedPacketType(view: View) {
        if (this.giftMode) {
            this.giftMode = false
            this.binding.tvTypeDesc.text = "当前为手气红包，"
            this.binding.tvChangeType.text = "改为礼物红包"
        } else {
            this.giftMode = true
            this.binding.tvTypeDesc.text = "当前为礼物红包，"
            this.binding.tvChangeType.text = "改为手气红包"
        }
    }

    // Returning true for Enter consumes the editor action, so Enter is swallowed in the wish box.
    private fun isEnterKey(view: TextView, actionId: Int, event: KeyEvent): Boolean {
        return event.keyCode == KeyEvent.KEYCODE_ENTER
    }

    private fun onChargeClick(view: View) {
        // Skips opening the charge screen when FastClickUtils reports a repeat click within its
        // 800 ms window.
        if (!FastClickUtils.isFastClick(800L)) {
            ChargeActivity.start(this.context)
        }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRuleClick(view: View) {
        DialogWebViewActivity.start(this.context, UriProvider.getRedPacketRule())
    }

    private fun onSendClick(initInfo: InitInfo, view: View) {
        // When no cached user info exists, both account checks are skipped and validation goes on.
        val currentInfo = UserModel.get().cacheLoginUserInfo
        if (currentInfo != null) {
            if (!currentInfo.isBindPhone) {
                BindPhoneActivity.start(this.context)
                return
            }

            if (!currentInfo.isBindPaymentPwd) {
                ModifyPwdActivity.start(this.context, 2)
                return
            }
        }

        val minCount = if (this.serverMode) initInfo.redEnvelopeConfig.serverRedEnvelopeMinNum else initInfo.redEnvelopeConfig.roomRedEnvelopeMinNum
        val maxCount = if (this.serverMode) initInfo.redEnvelopeConfig.serverRedEnvelopeMaxNum else initInfo.redEnvelopeConfig.roomRedEnvelopeMaxNum
        val minAmount = if (this.serverMode) initInfo.redEnvelopeConfig.serverRedEnvelopeMinAmount else initInfo.redEnvelopeConfig.roomRedEnvelopeMinAmount
        val maxAmount = if (this.serverMode) initInfo.redEnvelopeConfig.serverRedEnvelopeMaxAmount else initInfo.redEnvelopeConfig.roomRedEnvelopeMaxAmount
        // A zero rate from the config is replaced by 0.68 so the lucky-packet check below never
        // multiplies by zero.
        val rate = if (initInfo.redEnvelopeConfig.exchangeDiamondsRate == 0.0) 0.68 else initInfo.redEnvelopeConfig.exchangeDiamondsRate

        val count = binding.etCount.text.toString().toIntOrDef()
        if (count < minCount || count > maxCount) {
            ToastUtils.show("红包数量不能小于${minCount}或大于${maxCount}!")
            return
        }

        val amount = binding.etAmount.text.toString().toIntOrDef()
        // The multiple check runs before the range check. Example: a server amount of 250 fails
        // here because 250 % 100 is 50.
        if (serverMode) {
            if (amount % 100 != 0) {
                ToastUtils.show("钻石数必须为100的倍数!")
                return
            }
        } else {
            if (amount % 10 != 0) {
                ToastUtils.show("钻石数必须为10的倍数!")
                return
            }
        }

        if (amount < minAmount || amount > maxAmount) {
            ToastUtils.show("钻石数量不能小于${minAmount}或大于${maxAmount}!")
            return
        }

        // Gift packets need at least 1 diamond each: 5 over 10 packets gives 0.5 and is rejected.
        // For lucky packets the per-packet value is scaled by rate: 10 over 100 gives 0.1 * 0.68 =
        // 0.068, which is below 0.1.
        if (giftMode) {
            if (amount.toFloat() / count < 1.0f) {
                ToastUtils.show("单个红包金额过低")
                return
            }
        } else {
            if (amount.toFloat() / count * rate < 0.1) {
                ToastUtils.show("单个红包金额过低")
                return
            }
        }

        // This dialog becomes the password listener, so onInputFinish fires once six digits are
        // entered.
        val fragment = GiveGoldPassWordFragment
                .showGold(requireFragmentManager(), binding.etAmount.text.toString())
        fragment.setPasswordListener(this@RedPackageSendDialog)
        passwordFragment = fragment
    }

    // Returns early so tapping the tab that is already active does not reapply its config.
    private fun onServerTypeClick(initInfo: InitInfo, view: View) {
        if (this.serverMode) {
            return
        }
        applyServerConfig(initInfo)
    }

    private fun onRoomTypeClick(initInfo: InitInfo, view: View) {
        if (!this.serverMode) {
            return
        }
        applyRoomConfig(initInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        // Only shows the "n/20" counter; nothing here stops input past 20 characters.
        binding.tvWishLength.text = "${s.length}/20"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleRedPackageDialog(event: RedPackageUtils) {
        dismissAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Registered before the early return below; onDestroy unregisters, so the two calls stay
        // paired even when init closes the dialog.
        EventBus.getDefault().register(this)

        // The balance is filled in only if a wallet is already cached; later UpdateWalletInfoEvent
        // posts refresh it.
        val walletInfo = PayModel.get().currentWalletInfo
        walletInfo?.apply {
            binding.tvDiamondNum.text = this.diamondNum.toInt().toString()
        }

        // With no cached config, this starts a reload, shows a toast and closes, since the limits
        // cannot be checked.
        if (InitialModel.get().cacheInitInfo == null) {
            InitialModel.get().init(true)
            ToastUtils.show("获取红包信息失败,请稍后再试!")
            dismissAllowingStateLoss()
            return
        }

        val info = InitialModel.get().cacheInitInfo ?: InitInfo()
        // A position of 2 opens in server mode; any other value opens in room mode.
        if (info.redEnvelopedPosition == 2) {
            applyServerConfig(info)
        } else {
            applyRoomConfig(info)
        }

        binding.tvCharge.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvCharge.paint.isAntiAlias = true

        binding.tvChangeType.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvChangeType.paint.isAntiAlias = true
        binding.tvChangeType.setOnClickListener(this::toggleRedPacketType)

        // A redEnvelopeType of 2 starts in gift mode. callOnClick runs toggleRedPacketType so the
        // labels change too, which is why the listener is set just above.
        if (info.redEnvelopeType == 2 && !this.giftMode) {
            binding.tvChangeType.callOnClick()
        }

        binding.tvCharge.setOnClickListener(this::onChargeClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.ivRule.setOnClickListener(this::onRuleClick)
        // These lambdas capture the InitInfo from init, so later clicks use that config even if
        // the cache changes.
        binding.tvSend.setOnClickListener { this@RedPackageSendDialog.onSendClick(info, it) }
        binding.tvServerType.setOnClickListener { this@RedPackageSendDialog.onServerTypeClick(info, it) }
        binding.tvRoomType.setOnClickListener { this@RedPackageSendDialog.onRoomTypeClick(info, it) }
        binding.etWish.addTextChangedListener(this)
        // A null event returns false, so IME actions that have no key event are not consumed.
        binding.etWish.setOnEditorActionListener { v, actionId, event -> event != null && isEnterKey(v, actionId, event) }
    }

    @SuppressLint("CheckResult")
    override fun onInputFinish(psw: String) {
        val password = passwordFragment?.passwordView?.password ?: ""
        if (password.length != 6) return

        dialogManager.showProgressDialog(context)

        // An empty wish is replaced by a default greeting, and the password is passed through
        // DesCipher.DESAndBase64. Errors go to onSendFailed through doOnError, and the empty error
        // consumer keeps subscribe from rethrowing them.
        RedPackageModel.sendRedPackage(
                amount = binding.etAmount.text.toString(),
                wish = binding.etWish.text.toString().let { if (it.isEmpty()) "恭喜发财，大吉大利！" else it },
                packCount = binding.etCount.text.toString(),
                uid = AvRoomDataManager.get().mCurrentRoomInfo?.uid.toString(),
                redType = getRedPacketType(),
                password = DesCipher.DESAndBase64(password)
        ).doOnError { throwable ->
            onSendFailed(throwable)
        }.subscribe({ result ->
            onSendSuccess(result)
        }, { })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Detaches this watcher before the view is torn down.
        binding.etWish.removeTextChangedListener(this)
        super.onDestroyView()
    }

    override fun onStart() {
        // Set before super.onStart runs, so the dialog uses full width and wraps its height.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        super.onStart()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletInfoUpdate(event: UpdateWalletInfoEvent) {
        // Shows "0" when there is no cached wallet.
        binding.tvDiamondNum.text = PayModel.get().currentWalletInfo?.diamondNum?.toInt()?.toString() ?: "0"
    }

    // An empty TextWatcher callback; only afterTextChanged is used.
    override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
    }

    // An empty password change callback; only onInputFinish acts on input.
    override fun onTextChanged(psw: String) {
    }

}
