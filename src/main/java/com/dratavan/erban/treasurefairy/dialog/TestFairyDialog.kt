/*
 * Shows a bottom-anchored dialog with a radio-group tab bar over a two-page pager, where each page
 * is a TestFairyFragment created with a different number. It also has a close button and a button
 * that opens the record dialog. The tabs and the pager drive each other so they stay in step, and
 * every page switch clears the selection held in the activity-scoped FairyViewModel. On opening,
 * the dialog calls loadMyFairyInfo and clears any earlier selection.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogTestFairyBinding
import com.dratavan.erban.home.adapter.RoomVPAdapter
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.fragment.TestFairyFragment

class TestFairyDialog : BaseDialog<TreasureFairyDialogTestFairyBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()

    override var width = ViewGroup.LayoutParams.MATCH_PARENT

    override var gravity = Gravity.BOTTOM

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener { dismissOnClick(it) }
        binding.tvRecord.setOnClickListener { showRecordDialog(it) }

        binding.rgTab.setOnCheckedChangeListener { _, checkedId -> onTabChanged(checkedId) }

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Page 0 maps to rb_epic and page 1 to rb_legend, mirroring onTabChanged. Checking
                // the tab fires onTabChanged, which sets the page that is already showing.
                when (position) {
                    0 -> binding.rgTab.check(R.id.rb_epic)
                    1 -> binding.rgTab.check(R.id.rb_legend)
                }
                // This runs on every page change, whether it comes from a swipe or a tab tap, so a
                // choice made on one page never carries over to the other.
                viewModel.resetSelection()
            }
        })
        // The order of this list fixes the page positions, so it must match the index mapping in
        // both listeners.
        binding.viewPager.adapter =
            RoomVPAdapter(childFragmentManager, listOf(TestFairyFragment.newInstance(1),
                TestFairyFragment.newInstance(2)))


        // Load first, then clear any selection left in the shared view model from an earlier
        // opening.
        viewModel.loadMyFairyInfo()
        viewModel.resetSelection()
    }

    private fun dismissOnClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun showRecordDialog(view: View) {
        TestFairyRecordDialog.create()
            .show(context)
    }


    private fun onTabChanged(checkedId: Int) {
        when (checkedId) {
            // Any other id is ignored and leaves the page unchanged.
            R.id.rb_epic -> binding.viewPager.currentItem = 0
            R.id.rb_legend -> binding.viewPager.currentItem = 1
        }
    }

    companion object Factory {
        fun newInstance(): TestFairyDialog {
            // The arguments are empty because the dialog reads none.
            val bundle = Bundle()
            return TestFairyDialog().apply { arguments = bundle }
        }

    }

}
