/*
 * Shows the user's elves for one of three tiers, with the gift that tier can be exchanged for, and
 * plays a compound animation when an exchange succeeds. All data comes from the activity-scoped
 * FairyViewModel. init starts the loads and observes the results, which are rendered by showElves
 * and showGift. The prev and next arrows change level and re-render from the cached values. A
 * successful exchange result triggers playAnimation, whose listener hides the compound view while
 * the video plays and, when it ends, restores the view and opens the result dialog.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.TreasureFairyFragmentExchangeFairyBinding
import com.dratavan.erban.image.loadImageUrl
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.dialog.ExchangeFairyResultDialog
import com.dratavan.erban.ui.widget.SimpleAnimListener
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo
import com.dratavan.xchat_android_core.treasurefairy.MyFairyInfo
import com.dratavan.xchat_android_library.utils.FastClickUtils

class ExchangeFairyFragment : BaseViewBindingFragment<TreasureFairyFragmentExchangeFairyBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()
    /**
     * Tier from 1 to 3; it picks the elf list, the matching gift, the artwork and the animation
     * file.
     */
    private var level = 1
    /**
     * Lazy so binding is read only after the view exists; slot i shows the count of elf i in the
     * tier's list.
     */
    private val numberViews by lazy {
        arrayListOf(binding.tvElfNum1, binding.tvElfNum2, binding.tvElfNum3, binding.tvElfNum4, binding.tvElfNum5)
    }

    companion object {

        fun newInstance() = ExchangeFairyFragment().apply {
            arguments = Bundle()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showGift(gifts: List<ExchangeGiftInfo>) {
        // If no gift has this level, the previous gift's views and click listener stay in place.
        val gift: ExchangeGiftInfo = gifts.firstOrNull { it.level == level } ?: return
        loadImageUrl(binding.ivGift, gift.rewardPicUrl)
        binding.tvGiftName.text = gift.rewardName
        binding.tvGiftPrice.text = "${gift.rewardShowValue}钻"
        // Rebound on every render so the button always exchanges the gift of the current level.
        binding.btnExchange.setOnClickListener { onGiftClick(gift) }
    }

    private fun onGiftClick(gift: ExchangeGiftInfo) {
        // Taps within 1,000 ms of the last one are dropped, so a double tap sends one request.
        if (FastClickUtils.isFastClick(1_000)) return
        viewModel.exchangeGift(gift.itemId)
    }

    @SuppressLint("SetTextI18n")
    private fun showElves(info: MyFairyInfo) {
        var canExchange = true
        // Only the arrow facing the edge is hidden at levels 1 and 3; level 2 shows both arrows.
        val elves = when (level) {
            1 -> {
                binding.ivPrevious.isInvisible = true
                binding.ivFairyLevel.setImageResource(R.drawable.treasure_fairy_ic_exchange_fairy_base)
                binding.viewCompoundTemp.setBackgroundResource(R.drawable.selector_bg_fairy_exchange_compound_base)
                info.lowElves
            }
            2 -> {
                binding.ivNext.isVisible = true
                binding.ivPrevious.isVisible = true
                binding.ivFairyLevel.setImageResource(R.drawable.treasure_fairy_ic_exchange_fairy_epic)
                binding.viewCompoundTemp.setBackgroundResource(R.drawable.selector_bg_fairy_exchange_compound_epic)
                info.middleElves
            }
            else -> {
                binding.ivNext.isInvisible = true
                binding.ivFairyLevel.setImageResource(R.drawable.treasure_fairy_ic_exchange_fairy_legend)
                binding.viewCompoundTemp.setBackgroundResource(R.drawable.selector_bg_fairy_exchange_compound_legend)
                info.highElves
            }
        }
        elves?.let { list ->
            // Every slot shows its elf count; a missing elf counts as zero
            numberViews.forEachIndexed { index, numberView ->
                val number = list.getOrNull(index)?.elfNum ?: 0
                numberView.text = "$number"
                // For three elves with counts 2, 1 and 4, slots four and five read 0 and the
                // exchange controls are disabled.
                if (number < 1) canExchange = false
            }
        }
        setButtonsEnabled(canExchange)
    }

    private fun refreshData() {
        // Uses the values already held by the LiveData rather than requesting a reload.
        viewModel.getMyFairyInfo().value?.let { showElves(it) }
        viewModel.getExchangeGifts().value?.let { showGift(it) }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivPrevious.setOnClickListener {
            level--
            refreshData()
        }
        binding.ivNext.setOnClickListener {
            level++
            refreshData()
        }
        // Disabled until showElves has checked the counts.
        setButtonsEnabled(false)
        viewModel.loadMyFairyInfo()
        viewModel.loadExchangeGiftList()
        viewModel.getMyFairyInfo().observe(viewLifecycleOwner) {
            it?.let(::showElves)
        }
        viewModel.getExchangeGifts().observe(viewLifecycleOwner) {
            it?.let(::showGift)
        }
        viewModel.getExchangedGift().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                // Each new exchange starts with a fresh budget of three retries.
                retryCount = 0
                playAnimation()
            }
        }
    }

    private fun setButtonsEnabled(isEnabled: Boolean) {
        binding.btnExchange.isEnabled = isEnabled
        binding.viewCompoundTemp.isEnabled = isEnabled
    }

    /**
     * Counts failures across the recursive retries of a single playback.
     */
    private var retryCount = 0
    private fun playAnimation() {
        // Local to each call, so a retry starts with playback marked as not yet started.
        var isPlaying = false
        binding.animView.startPlay(requireContext().assets, when {
            level == 1 -> "vap/fairy_compound_base.mp4"
            level == 2 -> "vap/fairy_compound_epic.mp4"
            else -> "vap/fairy_compound_legend.mp4"
        })
        binding.animView.setAnimListener(object : SimpleAnimListener() {
            override fun onVideoStart() {
                if (isDestroyView) return
                isPlaying = true
                // View.post runs the visibility change on the UI thread, whatever thread the
                // callback arrives on.
                binding.viewCompoundTemp.post { hideCompoundResult() }
            }

            override fun onVideoComplete() {
                if (isDestroyView) return
                binding.viewCompoundTemp.post { showCompoundResult() }
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                if (isDestroyView) return
                retryCount++
                // Retry at most three times, and only if playback never started
                if (retryCount <= 3 && !binding.animView.isRunning && !isPlaying) {
                    // A 50 ms delay before each retry lets the failed playback settle.
                    binding.viewCompoundTemp.postDelayed({
                        playAnimation()
                    }, 50)
                }
            }

        })
    }

    private fun hideCompoundResult() {
        if (isDestroyView) return
        binding.viewCompoundTemp.visibility = View.INVISIBLE
        binding.groupNum.visibility = View.INVISIBLE
    }

    private fun showCompoundResult() {
        if (isDestroyView) return
        binding.viewCompoundTemp.visibility = View.VISIBLE
        binding.groupNum.visibility = View.VISIBLE
        // The dialog opens only after the video completes, and the compound view is already
        // visible again.
        ExchangeFairyResultDialog.newInstance()
                .show(context)
    }
}
