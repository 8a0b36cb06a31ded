/*
 * Shows the prize list already held by the activity-scoped FairyViewModel; this dialog never loads
 * it. One prize is laid out as a single list row, and several prizes as a four-column grid.
 * onStart strips the window background and dimming so that only the content draws. Tapping the
 * container dismisses the dialog.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogHomePrizeBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.HomePrizeAdapter
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

class HomePrizeDialog : BaseDialog<TreasureFairyDialogHomePrizeBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()
    private lateinit var prizeAdapter: HomePrizeAdapter
    private lateinit var rvDelegate: RecyclerDelegate<PrizeInfo>

    override var width = WindowManager.LayoutParams.MATCH_PARENT

    @SuppressLint("CheckResult")
    override fun init() {
        binding.container.setOnClickListener(::onCloseClick)

        // This reads whatever event content the shared view model holds right now. The list must
        // therefore be posted before the dialog is shown, or nothing is displayed.
        val prizeList = viewModel.prizeListEvent.value?.peekContent()
        // Returning early leaves prizeAdapter and rvDelegate uninitialised. Nothing else in this
        // class reads them, and the container still closes the dialog.
        if (prizeList.isNullOrEmpty())
            return
        // Example: one prize gives a LinearLayoutManager and an adapter flagged as single. Five
        // prizes give a four-column grid of two rows, with four items in the first row and one in
        // the second.
        val isSinglePrize = prizeList.size == 1
        prizeAdapter = HomePrizeAdapter(isSinglePrize)
        rvDelegate = RecyclerDelegate.Builder<PrizeInfo>()
                .setAdapter(prizeAdapter)
                .setRecyclerView(binding.recyclerView)
                .setLayoutManager(if (isSinglePrize)
                    LinearLayoutManager(context)
                else
                    GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false))
                .build()
        rvDelegate.setData(prizeList)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so these settings are skipped
        // when it is null.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            // The width is the MATCH_PARENT override above; height and gravity come from the base
            // class.
            params.width = width
            params.height = height
            // A dim amount of zero leaves the screen behind undarkened.
            params.dimAmount = 0f
            params.gravity = gravity
            // The attributes are assigned back so that the window applies the edited values.
            attributes = params
        }
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    companion object factory {
        fun newInstance(): HomePrizeDialog {
            val args = Bundle()
            val fragment = HomePrizeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
