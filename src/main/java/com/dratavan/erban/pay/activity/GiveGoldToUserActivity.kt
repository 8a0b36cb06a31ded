/*
 * Sends diamonds to one recipient, who arrives as the "user" extra. onCreate reads the recipient,
 * then init fills the views and works out the fee text from the cached redEnvelopeConfig rate. The
 * confirm button opens GiveGoldPassWordFragment with this activity as its password listener.
 * onInputFinish then submits giveGold through PayModel. On success it closes this screen and
 * starts GiveGoldSuccessActivity; on error it clears the entered password.
 */
package com.dratavan.erban.pay.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.jungly.gridpasswordview.GridPasswordView
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.pay.password.GiveGoldPassWordFragment
import com.dratavan.xchat_android_core.DemoCache
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.user.bean.UserInfo
import kotlinx.android.synthetic.main.activity_give_gold_to_user.*

class GiveGoldToUserActivity : BaseActivity(), GridPasswordView.OnPasswordChangedListener, TextWatcher {

    // Null when the extra is missing; in that case the recipient views and the confirm handler are
    // never set up.
    private var user: UserInfo? = null
    // Kept so onInputFinish can read the entered password and later clear it or dismiss the
    // fragment.
    private var passwordFragment: GiveGoldPassWordFragment? = null

    @SuppressLint("SetTextI18n")
    private fun init() {
        initTitleBar("转赠到寻梦帐号")

        if (user != null) {
            tvId.text = "Id:" + user?.erbanNo
            tvNickname.text = user?.nick
            ImageLoader2.loadAvatar(context, user?.avatar, ivAvatar)

            val initInfo = DemoCache.readInitInfo()
            // A rate of 0.0 means no fee. Any other rate switches the hint and label to mention
            // multiples of ten and a fee.
            editGold.hint = if (initInfo.redEnvelopeConfig.rate == 0.0) {
                "请输入转赠钻石数量"
            } else {
                "请输入转赠钻石数量，需为10倍数"
            }
            tv_desc.text = if (initInfo.redEnvelopeConfig.rate == 0.0) {
                "钻石"
            } else {
                "钻石，另将收取一定比例手续费"
            }

            tvSure.setOnClickListener {
                val giveNum = editGold.text.toString().toInt()
                if (giveNum <= 0) {
                    toast("请输入正确钻石数量")
                    return@setOnClickListener
                }
                // The rate is a percentage. For example, 200 diamonds at rate 5.0 gives 200 × 5.0
                // / 100 = 10.0, shown as "(5%): 10.0". The label truncates the rate, so 2.5
                // appears as 2.
                val rate = giveNum * initInfo.redEnvelopeConfig.rate / 100
                passwordFragment = GiveGoldPassWordFragment.showGoldWithDetails(supportFragmentManager, giveNum.toString(), user?.nick
                        ?: "", if (rate == 0.0) "" else "手续费:(${initInfo.redEnvelopeConfig.rate.toInt()}%): ${rate}钻石").apply {
                    // The fragment hands the password to onInputFinish, which submits the transfer.
                    setPasswordListener(this@GiveGoldToUserActivity)
                }
            }
        }

        // Falls back to "0" when either the wallet info or its canGiveGoldNum is null.
        tvCoin.text = PayModel.get().currentWalletInfo?.canGiveGoldNum?.toString() ?: "0"

        // This watcher drives the onTextChanged override below, which enables or disables the
        // confirm button.
        editGold.addTextChangedListener(this)
    }

    @SuppressLint("CheckResult")
    override fun onTextChanged(psw: String) {
    }

    // The password is read from the fragment's view, not from the psw argument. Only a
    // six-character password is submitted.
    override fun onInputFinish(psw: String) {
        val password = passwordFragment?.passwordView?.password ?: ""
        if (password.length == 6) {
            user?.let { userInfo ->
                dialogManager.showProgressDialog(context)
                // The amount is read again from editGold at submit time and sent as a string.
                PayModel.get()
                        .giveGold(userInfo.uid, editGold.text.toString(), password)
                        .compose(bindToLifecycle())
                        .doOnError { e ->
                            toast(e.message)
                            // Clearing the grid lets the user type the password again without
                            // reopening the fragment.
                            passwordFragment?.passwordView?.clearPassword()
                            dialogManager.dismissDialog()
                        }
                        .subscribe({ _ ->
                            passwordFragment?.dismissAllowingStateLoss()
                            dialogManager.dismissDialog()
                            // Because this activity finishes first, the success screen takes its
                            // place above whatever screen opened it.
                            finish()
                            GiveGoldSuccessActivity.start(context, editGold.text.toString(), userInfo.nick)
                        }, { })
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A blank amount disables the confirm button and shrinks the text; any non-blank text
        // enables the button.
        if (s == null || s.isBlank()) {
            editGold.textSize = 15f
            tvSure.isEnabled = false
        } else {
            editGold.textSize = 35f
            tvSure.isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_give_gold_to_user)
        user = intent.getSerializableExtra("user") as UserInfo?
        init()
    }

    companion object {
        fun start(context: Context, user: UserInfo) {
            val intent = Intent(context, GiveGoldToUserActivity::class.java)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }
    }
}
