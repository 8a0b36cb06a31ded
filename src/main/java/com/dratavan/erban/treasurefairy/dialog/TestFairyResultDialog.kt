/*
 * Shows a single FairyInfo result in a full-width, content-height dialog centred on screen. create
 * stores the item as a Serializable argument, and fairyInfo reads it back lazily. init then
 * renders the item as a one-row list and calls resetSelection on the activity-scoped
 * FairyViewModel.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogTestFairyResultBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.TestFairyResultAdapter
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

class TestFairyResultDialog : BaseDialog<TreasureFairyDialogTestFairyResultBinding>() {

    companion object Factory {
        fun create(fairyInfo: FairyInfo) = TestFairyResultDialog().apply {
            arguments = Bundle().apply {
                putSerializable("fairyInfo", fairyInfo)
            }
        }
    }

    /**
     * -2 and -1 are the Android layout values WRAP_CONTENT and MATCH_PARENT.
     */
    override var height: Int = -2
    override var width: Int = -1
    override var gravity: Int = Gravity.CENTER

    private val fairyInfo by lazy {
        // Evaluated on first use in init. The cast throws when the argument is absent, so the
        // dialog must be built through create.
        requireArguments().getSerializable("fairyInfo") as FairyInfo
    }
    private lateinit var rvDelegate: RecyclerDelegate<FairyInfo>
    private lateinit var prizeAdapter: TestFairyResultAdapter
    private val viewModel by activityViewModels<FairyViewModel>()

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener {
            // Allowing state loss lets the close button dismiss even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        prizeAdapter = TestFairyResultAdapter()

        rvDelegate = RecyclerDelegate.Builder<FairyInfo>()
            .setAdapter(prizeAdapter)
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(LinearLayoutManager(context))
            .build()
        rvDelegate.setNewData(mutableListOf(fairyInfo))

        // The view model is shared with the activity, so this call acts on the host screen's
        // state, not only on this dialog's.
        viewModel.resetSelection()
    }

}
