/*
 * Displays the single-room PK rules fetched from SingleRoomPKModel, with a close button that
 * dismisses the dialog. The request is bound to the dialog lifecycle. Its result fills the rule
 * text through doOnSuccess, and failures are shown as a toast through doOnError. The empty
 * subscribe callbacks exist only to start the request.
 */
package com.dratavan.erban.avroom.singleroompk

import android.view.View
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogSingleRoomPkRuleBinding
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel
import com.dratavan.xchat_android_core.utils.toast

class SingleRoomPkRuleDialog : BaseDialog<DialogSingleRoomPkRuleBinding>() {

    override fun init() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        SingleRoomPKModel.singleRoomPkRule
            .compose(bindToLifecycle())
            .doOnSuccess { onRuleLoaded(it) }
            .doOnError { onRuleError(it) }
            .subscribe({ }, { })
    }

    private fun onCloseClick(it: View) {
        dismissAllowingStateLoss()
    }

    private fun onRuleLoaded(it: String) {
        // The rule text arrives with escaped line breaks
        binding.tvRule.text = it.replace("\\n", "\n").replace("\\r", "\r")
    }

    private fun onRuleError(it: Throwable?) {
        toast(it?.message)
    }

    companion object {
        fun create(): SingleRoomPkRuleDialog {
            return SingleRoomPkRuleDialog()
        }
    }
}
