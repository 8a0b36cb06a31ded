/*
 * Shows a centered confirmation dialog with a message, an OK button and a close button, configured
 * through chained setters that each return the same instance. init copies tipMsg and okMsg into
 * the views only once, so the setters must be called before init runs.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogFairyCommonBinding

class FairyCommonDialog : BaseDialog<DialogFairyCommonBinding>() {

    override var width: Int = RelativeLayout.LayoutParams.MATCH_PARENT
    override var height: Int = RelativeLayout.LayoutParams.WRAP_CONTENT
    override var gravity: Int = Gravity.CENTER

    private var listener: ActionListener? = null
    private var tipMsg: String = ""
    private var okMsg: String = ""

    /**
     * onCancel has an empty default, so implementers only need to supply onOk.
     */
    interface ActionListener {
        fun onCancel() {}
        fun onOk()
    }

    private fun onCancelClicked(v: View) {
        dismissAllowingStateLoss()
        listener?.onCancel()
    }

    /**
     * OK only notifies the listener and does not dismiss the dialog, leaving closing to the
     * listener. Cancel, by contrast, dismisses first and then notifies.
     */
    private fun onOkClicked(v: View) {
        listener?.onOk()
    }

    fun setOkMsg(okMsg: String): FairyCommonDialog {
        this.okMsg = okMsg
        return this
    }

    fun setListener(onActionListener: ActionListener): FairyCommonDialog {
        this.listener = onActionListener
        return this
    }

    fun setTipMsg(tipMsg: String): FairyCommonDialog {
        this.tipMsg = tipMsg
        return this
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.tvTitle.text = tipMsg
        binding.tvJoin.text = okMsg
        binding.tvClose.setOnClickListener(this::onCancelClicked)
        binding.tvJoin.setOnClickListener(this::onOkClicked)
    }

    companion object
}
