/*
 * Shows a centred, full-width dialog with two pages, prizes at index 0 and records at index 1,
 * where a radio group and a ViewPager drive each other. Checking a tab moves the pager, and
 * selecting a page checks the tab. The tab ids in both listeners must therefore stay paired with
 * the order of the adapter's fragment list. The close icon dismisses the dialog.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogForestRecordBinding
import com.dratavan.erban.home.adapter.RoomVPAdapter
import com.dratavan.erban.treasurefairy.fragment.ForestPrizesFragment
import com.dratavan.erban.treasurefairy.fragment.ForestRecordFragment

class ForestRecordDialog : BaseDialog<TreasureFairyDialogForestRecordBinding>() {

    override var width = WindowManager.LayoutParams.MATCH_PARENT

    override var height = WindowManager.LayoutParams.WRAP_CONTENT

    override var gravity = Gravity.CENTER

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener(::onCloseClick)
        binding.radioGroup.setOnCheckedChangeListener(::onTabChecked)
        // Keep the selected tab in sync with the swiped page
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.radioGroup.check(R.id.rb_prizes)
                    1 -> binding.radioGroup.check(R.id.rb_record)
                }
            }
        })
        // The fragment order here fixes the page indexes that onPageSelected and onTabChecked map
        // to tab ids, so adding or reordering pages means updating both `when` blocks.
        binding.viewPager.adapter = RoomVPAdapter(childFragmentManager, arrayListOf(ForestPrizesFragment.newInstance(), ForestRecordFragment.newInstance()))
    }

    private fun onCloseClick(v: View) {
        // Allowing state loss means closing does not throw if the host's state has already been
        // saved; the dismissal may simply not be restored.
        dismissAllowingStateLoss()
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // Tapping a tab checks it, which moves the pager, and then onPageSelected checks the same
        // id again. That second check finds the id already checked, so the two listeners do not
        // loop.
        when (checkedId) {
            R.id.rb_prizes -> binding.viewPager.currentItem = 0
            R.id.rb_record -> binding.viewPager.currentItem = 1
        }
    }

    companion object {
        /**
         * The argument Bundle is empty, and nothing in this class reads arguments.
         */
        fun newInstance(): ForestRecordDialog {
            val args = Bundle()
            val fragment = ForestRecordDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
