/*
 * Shows a centered dialog that lists the gift from the latest exchange, read from the
 * activity-scoped FairyViewModel. init takes the current value of the exchanged-gift holder once,
 * without observing it, so later updates do not refresh the list. When no value is present, the
 * dialog dismisses itself right away. Otherwise it builds a RecyclerDelegate over a one-item list.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.databinding.TreasureFairyDialogTestFairyResultBinding
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ExchangeFairyResultAdapter
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo

class ExchangeFairyResultDialog: BaseDialog<TreasureFairyDialogTestFairyResultBinding>() {
    override var width: Int = WindowManager.LayoutParams.MATCH_PARENT
    override var height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    override var gravity: Int = Gravity.CENTER
    /**
     * Both lateinit fields are assigned only after the null check in init, so they stay
     * uninitialized when the dialog closes early.
     */
    private lateinit var rvDelegate: RecyclerDelegate<ExchangeGiftInfo>
    private lateinit var prizeAdapter: ExchangeFairyResultAdapter
    private val viewModel: FairyViewModel by activityViewModels()

    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener(this::onCloseClicked)
        val result = viewModel.getExchangedGift().value
        // A null value means there is nothing to show: the close listener is already set, but the
        // dialog leaves before any list setup.
        if (result == null) {
            dismissAllowingStateLoss()
            return
        }
        prizeAdapter = ExchangeFairyResultAdapter()
        rvDelegate = RecyclerDelegate.Builder<ExchangeGiftInfo>()
                .setAdapter(prizeAdapter)
                .setRecyclerView(binding.rvPrize)
                .setLayoutManager(LinearLayoutManager(context)).build()
        // The adapter always receives exactly one item here, the content read through peekContent.
        rvDelegate.setNewData(listOf(result.peekContent()))
    }

    companion object {
        fun newInstance() : ExchangeFairyResultDialog {
            val dialog = ExchangeFairyResultDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }
}
