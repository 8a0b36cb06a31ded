/*
 * Shows a full-width dialog anchored to the bottom of the screen. It has two swipeable pages, an
 * exchange-fairy page and an exchange-debris page, which can be reached either by swiping or
 * through a two-button radio group. A listener on each side drives the other: checking a button
 * moves the pager, and selecting a page checks the matching button, with index 0 paired to rb_epic
 * and index 1 to rb_legend. init wires these listeners, builds the pages, then asks the
 * activity-scoped FairyViewModel to load fairy info and reset its selection.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogExchangeBinding
import com.dratavan.erban.home.adapter.RoomVPAdapter
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.fragment.ExchangeDebrisFragment
import com.dratavan.erban.treasurefairy.fragment.ExchangeFairyFragment

class ExchangeFairyDialog : BaseDialog<TreasureFairyDialogExchangeBinding>() {
    override var width: Int = RelativeLayout.LayoutParams.MATCH_PARENT
    override var gravity: Int = Gravity.BOTTOM
    private val viewModel: FairyViewModel by activityViewModels()

    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onRecordClicked(v: View) {
        ExchangeRecordDialog.newInstance().show(context)
    }

    /**
     * Checked ids other than the two tab buttons are ignored, so the page stays where it is.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_epic -> {
                binding.viewPager.currentItem = 0
            }
            R.id.rb_legend -> {
                binding.viewPager.currentItem = 1
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivBack.setOnClickListener(this::onCloseClicked)
        binding.tvRecord.setOnClickListener(this::onRecordClicked)
        binding.radioGroup.setOnCheckedChangeListener(this::onTabChecked)
        // Keep the tab selection in sync with the swiped page
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.radioGroup.check(R.id.rb_epic)
                    }
                    1 -> {
                        binding.radioGroup.check(R.id.rb_legend)
                    }
                }
            }
        })
        // The order of this list fixes which page each tab shows: the fairy fragment must stay at
        // index 0 for rb_epic, and the debris fragment at index 1 for rb_legend.
        val fList = listOf(ExchangeFairyFragment.newInstance(), ExchangeDebrisFragment.newInstance())
        binding.viewPager.adapter = RoomVPAdapter(childFragmentManager, fList)
        // The view model belongs to the activity, so its state outlives this dialog, and these two
        // calls run again on every init.
        viewModel.loadMyFairyInfo()
        viewModel.resetSelection()
    }

    companion object {
        fun newInstance() : ExchangeFairyDialog {
            val dialog = ExchangeFairyDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }
}
