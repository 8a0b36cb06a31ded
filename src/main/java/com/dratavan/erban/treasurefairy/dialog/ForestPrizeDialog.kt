/*
 * Shows the prizes from the latest draw stored in the shared FairyViewModel, peeked rather than
 * consumed, and split by whether propType equals 1. Opened without the flag, it lists only the
 * propType-1 prizes when any exist; if a multi-prize draw also held other prizes, it opens a
 * second instance with the flag set to list those. A result with no propType-1 prize is listed
 * whole. Only the instance that lists the non-propType-1 prizes clears the stored result.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogForestPrizeBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ForestPrizeAdapter
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo

class ForestPrizeDialog : BaseDialog<TreasureFairyDialogForestPrizeBinding>() {

    companion object {

        fun newInstance(isFairy: Boolean = false): ForestPrizeDialog {
            val args = Bundle()
            args.putBoolean("isFairy", isFairy)
            val dialog = ForestPrizeDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    override var height = ViewGroup.LayoutParams.WRAP_CONTENT

    override var gravity = Gravity.CENTER

    private val viewModel by activityViewModels<FairyViewModel>()

    private lateinit var rvDelegate: RecyclerDelegate<PrizeInfo>

    private lateinit var prizeAdapter: ForestPrizeAdapter

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        // With no stored result, or an empty one, the dialog shows only its close button.
        val prizes = viewModel.drawResult.value?.peekContent() ?: return
        if (prizes.isEmpty()) return
        val isSingle = prizes.size == 1
        val hasFairy = prizes.any { it.propType != null && it.propType == 1 }
        // The default of true applies only when the key is absent, and newInstance always writes
        // it. Example: for [type 1, type 2, type 2], the first instance gets isFairyOnly false,
        // lists the one type-1 prize, and opens a flagged second instance that lists the two
        // others.
        val isFairyOnly = requireArguments().getBoolean("isFairy", true) || !hasFairy
        if (isFairyOnly) {
            viewModel.clearDrawResult()
        }
        binding.tvTitle.text = if (isFairyOnly) "恭喜获得" else "意外发现"
        if (!isFairyOnly && !isSingle && hasFairy && prizes.any { it.propType == null || it.propType != 1 }) {
            newInstance(true).show(context)
        }

        val prizeList = ArrayList<PrizeInfo>()
        prizes.forEach {
            val isFairyPrize = it.propType != null && it.propType == 1
            if (isFairyOnly) {
                if (!isFairyPrize) {
                    prizeList.add(it)
                }
            } else {
                if (isFairyPrize) {
                    prizeList.add(it)
                }
            }
        }
        val isSingleItem = prizeList.size == 1
        if (!isSingleItem) {
            // Any count other than one, zero included, gets the 318 x 383 dp background and a
            // three-column grid; exactly one item keeps the layout's own size and a linear list.
            binding.viewBg.layoutParams = binding.viewBg.layoutParams.apply {
                this.width = ScreenUtil.dip2px(318f)
                this.height = ScreenUtil.dip2px(383f)
            }
            binding.viewBg.setBackgroundResource(R.drawable.treasure_fairy_bg_forest_prize)
        }

        prizeAdapter = ForestPrizeAdapter(isSingleItem)
        rvDelegate = RecyclerDelegate.Builder<PrizeInfo>()
            .setAdapter(prizeAdapter)
            .setRecyclerView(binding.rvPrize)
            .setLayoutManager(
                if (isSingleItem) LinearLayoutManager(context)
                else GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
            )
            .build()
        rvDelegate.setData(prizeList)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
