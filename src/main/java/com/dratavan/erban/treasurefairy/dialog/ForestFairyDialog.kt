/*
 * Bottom sheet for catching fairies: the user steps between three ball levels, then starts a
 * single or ten-ball draw, which plays an asset video and asks the activity-scoped FairyViewModel
 * for the draw at the same time. The prize dialog must wait for both the 1900 ms animation timer
 * and the draw result, whichever comes last, and the resultReady and animationDone flags record
 * which side has finished. Ball counts come from the view model's forest info, which is loaded
 * when the dialog initialises and checked before each draw.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.base.Event
import com.dratavan.erban.databinding.TreasureFairyDialogForestBinding
import com.dratavan.erban.image.loadAvatar
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.xchat_android_core.treasurefairy.ForestInfo
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toIntOrDef
import com.dratavan.xchat_android_core.utils.toast

class ForestFairyDialog : BaseDialog<TreasureFairyDialogForestBinding>() {

    companion object launcher {

        fun newInstance(): ForestFairyDialog {
            val args = Bundle()
            val dialog = ForestFairyDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override var gravity = Gravity.BOTTOM

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Set when a prize list arrives and cleared only once the prize dialog is shown, so a tap on
     * the animation can skip ahead only after the result exists.
     */
    private var resultReady = false

    /**
     * Set when the animation timer fires before the result; onPrizeEvent then finishes at once
     * instead of waiting.
     */
    private var animationDone = false

    private val viewModel by activityViewModels<FairyViewModel>()

    /**
     * Current ball tier, 1 to 3; updateLevelUi hides the previous arrow at 1 and the next arrow at
     * 3, and no other code bounds the value.
     */
    private var ballLevel: Int = 1

    /**
     * One shared instance, so removeCallbacks can cancel the pending delayed post before the task
     * is run directly.
     */
    private val animEndTask = Runnable {
        onAnimationEnd()
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }
        binding.btnRecord.setOnClickListener { onRecordClicked(it) }
        binding.btnMyFairy.setOnClickListener { onMyFairyClicked(it) }
        binding.btnTest.setOnClickListener { onTestClicked(it) }
        binding.btnExchange.setOnClickListener { onExchangeClicked(it) }

        binding.ivPrevious.setOnClickListener { onPrevLevelClicked(it) }
        binding.ivNext.setOnClickListener { onNextLevelClicked(it) }
        binding.btnPlayOne.setOnClickListener { onPlayOneClicked(it) }
        binding.btnPlayTen.setOnClickListener { onPlayTenClicked(it) }
        binding.animView.setOnClickListener { onAnimViewClicked(it) }

        // 抓取结果
        viewModel.drawResult.observe(viewLifecycleOwner, this::onPrizeEvent)
        // 加载森林精灵信息
        viewModel.loadForestInfo()
        // 绑定森林精灵信息
        viewModel.forestInfo.observe(viewLifecycleOwner, this::onForestInfoChanged)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onRecordClicked(view: View) {
        ForestRecordDialog.newInstance().show(context)
    }

    private fun onMyFairyClicked(view: View) {
        MyFairyDialog.newInstance().show(context)
    }

    private fun onTestClicked(view: View) {
        TestFairyDialog.newInstance().show(context)
    }

    private fun onExchangeClicked(view: View) {
        ExchangeFairyDialog.newInstance().show(context)
    }

    private fun onPrevLevelClicked(view: View) {
        ballLevel--
        updateLevelUi()
    }

    private fun onNextLevelClicked(view: View) {
        ballLevel++
        updateLevelUi()
    }

    /**
     * Disabling both buttons blocks a second draw until onAnimationEnd or a non-list event
     * re-enables them; the 1900 ms post decides when onAnimationEnd runs, independent of the video
     * player.
     */
    private fun onPlayOneClicked(view: View) {
        if (!checkBallCount(1)) return
        setButtonsEnabled(false)
        binding.animView.startPlay(requireContext().assets, "vap/fairy_anim_once.mp4")
        binding.animView.postDelayed(animEndTask, 1900)
        viewModel.drawForestFairy(1, ballLevel)
    }

    private fun onPlayTenClicked(view: View) {
        if (!checkBallCount(10)) return
        setButtonsEnabled(false)
        binding.animView.startPlay(requireContext().assets, "vap/fairy_anim_ten.mp4")
        binding.animView.postDelayed(animEndTask, 1900)
        viewModel.drawForestFairy(10, ballLevel)
    }

    /**
     * A tap skips the rest of the animation only once the result is in; removing the posted task
     * first keeps onAnimationEnd from running a second time at 1900 ms.
     */
    private fun onAnimViewClicked(view: View) {
        if (!resultReady) return
        binding.animView.removeCallbacks(animEndTask)
        animEndTask.run()
    }

    /**
     * Example: a result at 800 ms sets resultReady, and the timer at 1900 ms shows the prizes; a
     * result at 2500 ms finds animationDone already set and shows them immediately. A null event
     * or non-list content cancels the timer and re-enables the buttons with no prize dialog.
     */
    private fun onPrizeEvent(event: Event<*>?) {
        val prize = event?.getContentIfNotHandled() as? List<*>
        if (prize != null) {
            resultReady = true
            if (animationDone) {
                animEndTask.run()
            }
        } else {
            binding.animView.removeCallbacks(animEndTask)
            animationDone = false
            setButtonsEnabled(true)
        }
    }

    /**
     * Both flags are reset before the dialog is shown so the next draw starts clean;
     * ForestPrizeDialog reads the prizes from the shared view model rather than receiving them.
     */
    private fun onAnimationEnd() {
        if (resultReady) {
            resultReady = false
            animationDone = false
            setButtonsEnabled(true)
            ForestPrizeDialog.newInstance().show(context)
        } else {
            animationDone = true
        }
    }

    private fun onForestInfoChanged(info: ForestInfo?) {
        info ?: return
        binding.ivAvatar.loadAvatar(info.avatar)
        binding.tvNick.text = info.nick.subAndReplaceDot(7)
        binding.tvLowBallNum.text = info.lowBallNum
        binding.tvMiddleBallNum.text = info.middleBallNum
        binding.tvHighBallNum.text = info.highBallNum
    }

    @SuppressLint("SetTextI18n")
    private fun updateLevelUi() {
        // Levels 1 and 3 leave the arrow on the other side untouched, since they are reached only
        // by stepping from 2, which made both arrows visible.
        when (ballLevel) {
            1 -> {
                binding.ivPrevious.visibility = View.INVISIBLE
                binding.tvOneCost.text = "(初级球X1)"
                binding.tvTenCost.text = "(初级球X10)"
                binding.tvDesc.text = "使用初级球有一定几率抓到初级精灵"
                binding.layoutBg.setBackgroundResource(R.drawable.treasure_fairy_bg_forest_base)
            }
            2 -> {
                binding.ivNext.visibility = View.VISIBLE
                binding.ivPrevious.visibility = View.VISIBLE
                binding.tvOneCost.text = "(超级球X1)"
                binding.tvTenCost.text = "(超级球X10)"
                binding.tvDesc.text = "使用超级球有一定几率抓到史诗精灵"
                binding.layoutBg.setBackgroundResource(R.drawable.treasure_fairy_bg_forest_epic)
            }
            3 -> {
                binding.ivNext.visibility = View.INVISIBLE
                binding.tvOneCost.text = "(大师球X1)"
                binding.tvTenCost.text = "(大师球X10)"
                binding.tvDesc.text = "使用大师球必定抓到传说精灵"
                binding.layoutBg.setBackgroundResource(R.drawable.treasure_fairy_bg_forest_legend)
            }
        }
    }

    private fun checkBallCount(count: Int): Boolean {
        // Missing forest info counts as zero balls, and an unparsable count falls back to 0; for
        // example, level 2 with middleBallNum "5" fails a ten-ball draw because 5 < 10. The else
        // branch covers level 3 and any other value.
        val ballCount = viewModel.forestInfo.value?.run {
            when (ballLevel) {
                1 -> lowBallNum.toIntOrDef(0)
                2 -> middleBallNum.toIntOrDef(0)
                else -> highBallNum.toIntOrDef(0)
            }
        } ?: 0
        if (ballCount < count) {
            "精灵球数量不足".toast()
            return false
        }
        return true
    }

    private fun setButtonsEnabled(enabled: Boolean) {
        binding.btnPlayOne.isEnabled = enabled
        binding.btnPlayTen.isEnabled = enabled
    }
}
