/*
 * Runs a fairy trial: the player picks fairies from a grid into three slots, presses start,
 * watches an animation and then sees the result in a dialog. Selection, removal, reset,
 * auto-select and the trial itself are all done by the activity-scoped FairyViewModel, and this
 * fragment only redraws from its LiveData. The result is shown only after two conditions are met:
 * the trial result has arrived and a 1.8 s delay after start has passed. They may happen in either
 * order, so the two flags resultReceived and animationFinished are shared between the start
 * handler, the result observer and revealRunnable, and whichever comes second shows the dialog.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.base.Event
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentTestFairyBinding
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.TestFairyAdapter
import com.dratavan.erban.treasurefairy.dialog.TestFairyResultDialog
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo

class TestFairyFragment : BaseViewBindingFragment<TreasureFairyFragmentTestFairyBinding>() {

    private val fairyType by lazy {
        requireArguments().getInt("fairyType", 1)
    }
    private val viewModel by activityViewModels<FairyViewModel>()

    private lateinit var testFairyAdapter: TestFairyAdapter
    private lateinit var rvDelegate: RecyclerDelegate<FairyInfo>

    /**
     * Set true when a fresh result event arrives and cleared once the dialog is shown or a new
     * trial starts.
     */
    private var resultReceived = false
    private var animationFinished = false

    // Shows the result once both the animation delay has passed and the result has arrived
    private val revealRunnable = Runnable {
        // The observer has already used up the event with getContentIfNotHandled, so the dialog
        // reads it again with peekContent.
        if (resultReceived) {
            resultReceived = false
            binding.ivStart.isEnabled = true
            val result = when (fairyType) {
                1 -> viewModel.primaryTestResult.value
                else -> viewModel.advancedTestResultLive.value
            }
            result?.peekContent()?.let { fairyInfo ->
                TestFairyResultDialog.Factory.create(fairyInfo).show(context)
            }
        } else {
            // The result has not arrived yet, so record that the delay is over and let the result
            // observer show the dialog.
            animationFinished = true
        }
    }

    companion object {
        fun newInstance(fairyType: Int): TestFairyFragment {
            val fragment = TestFairyFragment()
            val args = Bundle()
            args.putInt("fairyType", fairyType)
            fragment.arguments = args
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        val amFairies = listOf(
            binding.ivAmFairy1, binding.ivAmFairy2, binding.ivAmFairy3
        )

        testFairyAdapter = TestFairyAdapter()
        // A five-column vertical grid of the player's fairies, with an empty view when there is no
        // data.
        rvDelegate = RecyclerDelegate.Builder<FairyInfo>()
            .adapter(testFairyAdapter)
            .emptyView(EmptyViews.createTreasureEmptyView(context))
            .recyclerView(binding.rv)
            .layoutManager(GridLayoutManager(context, 5, RecyclerView.VERTICAL, false))
            .build()

        viewModel.amFairyInfo.observe(viewLifecycleOwner) { data ->
            val fairyInfos = if (data == null) {
                null
            } else {
                // Type 2 trials use middle elves and every other type uses low elves; null data
                // clears the grid.
                when (fairyType) {
                    2 -> data.middleElves
                    else -> data.lowElves
                }
            }
            rvDelegate.setData(fairyInfos)
        }

        if (fairyType == 2) {
            binding.tvHint.text = "点击投入试炼传说精灵"
        }

        testFairyAdapter.setOnItemClickListener { _, _, position ->
            val fairyInfo = testFairyAdapter.getItem(position) ?: return@setOnItemClickListener
            viewModel.selectFairy(fairyInfo)
        }

        // Tapping the slot at index i asks the view model to remove the fairy in that slot.
        for ((index, itemView) in amFairies.withIndex()) {
            itemView.setOnClickListener {
                viewModel.removeFairy(index)
            }
        }

        binding.cl.setOnClickListener {
            viewModel.resetSelection()
        }

        binding.rl.setOnClickListener {
            viewModel.autoSelectFairies(testFairyAdapter.data)
        }

        if (fairyType == 2) {
            binding.frameLayout.setBackgroundResource(R.drawable.treasure_fairy_bg_test_fairy_anim_legend)
            binding.clFairyAnimLegend.setBackgroundResource(R.drawable.treasure_fairy_bg_test_fairy_legend)
        }

        binding.ivStart.setOnClickListener {
            // Nothing starts when testFairy returns false.
            if (viewModel.testFairy(fairyType)) {
                binding.ivFairyAnimEpic.startPlay(
                    requireContext().assets,
                    if (fairyType == 1) {
                        "vap/test_fairy_anim_epic.mp4"
                    } else {
                        "vap/test_fairy_anim_legend.mp4"
                    }
                )
                // Disabling start blocks a second trial until this one ends. Both flags are reset
                // because they may still hold values from a trial that was interrupted.
                binding.ivStart.isEnabled = false
                resultReceived = false
                animationFinished = false
                binding.ivStart.postDelayed(revealRunnable, 1_800L)
            }
        }

        // Tapping the animation skips the rest of the delay, but only once the result is in.
        binding.ivFairyAnimEpic.setOnClickListener {
            if (resultReceived) {
                // Removing the pending callback first stops the delayed run from firing later and
                // setting animationFinished for a result already shown.
                binding.ivStart.removeCallbacks(revealRunnable)
                revealRunnable.run()
            }
        }

        val testResultObserver = Observer<Event<FairyInfo?>> {
            // A null event, an event already handled, or a null fairy means there is no result to
            // show, so start is enabled again right away.
            if (it?.getContentIfNotHandled() == null) {
                binding.ivStart.isEnabled = true
            } else {
                resultReceived = true
                if (animationFinished) {
                    revealRunnable.run()
                }
            }
        }
        // Type 1 listens to primaryTestResult and every other type listens to
        // advancedTestResultLive, matching the source revealRunnable reads.
        when (fairyType) {
            1 -> {
                viewModel.primaryTestResult
            }
            else -> {
                viewModel.advancedTestResultLive
            }
        }.observe(viewLifecycleOwner, testResultObserver)

        viewModel.selectedFairies.observe(viewLifecycleOwner) { testFairyArray ->
            for ((index, ivAmFairy) in amFairies.withIndex()) {
                // Slot i shows the fairy image at the same index of the selected array, and is
                // cleared when the array, the fairy or its image URL is null.
                val fairyInfo = testFairyArray?.get(index)
                val elfPicUrl = fairyInfo?.elfPicUrl
                if (testFairyArray == null || fairyInfo == null || elfPicUrl == null) {
                    ivAmFairy.setImageDrawable(null)
                } else {
                    ivAmFairy.loadImageUrl(elfPicUrl)
                }
            }
            // The whole grid is redrawn after every change to the selection.
            testFairyAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
