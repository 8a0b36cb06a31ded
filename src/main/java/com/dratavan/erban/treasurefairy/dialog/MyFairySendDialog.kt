/*
 * Shows a centered confirmation dialog that either gives one fairy card to a user or asks that
 * user for one, depending on the isSend argument. The arguments come from the bundle built by
 * newInstance and are read lazily. The confirm button calls the activity-scoped FairyViewModel.
 * The dialog then waits for sendFairyResult before it closes and calls the listener registered
 * through setOnSendListener.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.base.Event
import com.dratavan.erban.databinding.TreasureFairyDialogMyFairySendBinding
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.utils.SpanTextBuilder
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

class MyFairySendDialog : BaseDialog<TreasureFairyDialogMyFairySendBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()

    private var sendListener: (() -> Unit)? = null

    /**
     * Read lazily on first use in init, so the arguments must already be attached; a missing entry
     * makes the cast throw instead of giving null.
     */
    private val userInfo: SimpleUserInfo by lazy {
        requireArguments().getSerializable("userInfo") as SimpleUserInfo
    }

    private val fairyInfo: FairyInfo by lazy {
        requireArguments().getSerializable("fairyInfo") as FairyInfo
    }

    /**
     * An absent key reads as false, which puts the dialog in ask mode.
     */
    private val isSend: Boolean by lazy {
        requireArguments().getBoolean("isSend")
    }

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    override var gravity = Gravity.CENTER

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivFairyIcon.loadImageUrl(fairyInfo.elfPicUrl)

        // The message is built from three spans: a white lead-in, the nick in pale yellow, and a
        // white tail. The lead-in and tail change with isSend, so one layout serves both the give
        // prompt and the ask prompt.
        binding.tvContent.text = SpanTextBuilder()
            .append(if (isSend) "确定赠送“" else "确定向“",
                ForegroundColorSpan(Color.WHITE))
            .append(userInfo.nick.toString(), ForegroundColorSpan(Color.parseColor("#FEF8AA")))
            .append("”${if (isSend) "" else "索要"}1张“${fairyInfo.elfName}”精灵卡吗？",
                ForegroundColorSpan(Color.WHITE))
            .build()

        binding.tvSend.text = if (isSend) "赠 送" else "索 要"

        binding.ivClose.setOnClickListener { dismissOnClick(it) }
        binding.tvSend.setOnClickListener { onSendClick(it) }

        // The observer is tied to the view lifecycle, so it is removed when the view goes away.
        // The LiveData belongs to an activity-scoped view model and outlives this dialog.
        viewModel.sendFairyResult.observe(viewLifecycleOwner, Observer { onSendResult(it) })
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSendClick(view: View) {
        // 防止重复点击
        binding.tvSend.isEnabled = false
        // Both calls take the fairy id and the target uid; only the direction of the request
        // differs.
        if (isSend) {
            viewModel.sendFairy(fairyInfo.elfId, userInfo.uid)
        } else {
            viewModel.askForFairy(fairyInfo.elfId, userInfo.uid)
        }
    }

    private fun onSendResult(event: Event<Boolean>) {
        // The button is re-enabled on every result, so after a failed or already-handled result
        // the user can tap again.
        binding.tvSend.isEnabled = true
        // Only a true content closes the dialog; false or null leaves it open. The dialog is
        // dismissed before the listener runs.
        if (event.getContentIfNotHandled() == true) {
            dismissAllowingStateLoss()
            sendListener?.invoke()
        }
    }

    fun setOnSendListener(onSendListener: () -> Unit) {
        sendListener = onSendListener
    }

    companion object Factory {

        /**
         * The caller's bundle is added after userInfo, so it must supply fairyInfo and isSend. Any
         * userInfo key it contains replaces the user passed here.
         */
        fun newInstance(bundle: Bundle, userInfo: SimpleUserInfo): MyFairySendDialog {
            val args = Bundle().apply {
                putSerializable("userInfo", userInfo)
                putAll(bundle)
            }
            return MyFairySendDialog().apply { arguments = args }
        }

    }

}
