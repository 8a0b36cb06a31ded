/*
 * Shows a centered two-page dialog for exchange history, with one page from
 * ExchangeFairyRecordFragment and one from ExchangeDebrisRecordFragment. A radio group and the
 * pager mirror each other: checking rb_prizes or rb_record sets page 0 or 1, and selecting page 0
 * or 1 checks the matching button. Unlike the exchange dialog, it holds no view model and loads
 * nothing itself. init only wires the listeners and sets the adapter.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogExchangeRecordBinding
import com.dratavan.erban.home.adapter.RoomVPAdapter
import com.dratavan.erban.treasurefairy.fragment.ExchangeDebrisRecordFragment
import com.dratavan.erban.treasurefairy.fragment.ExchangeFairyRecordFragment

class ExchangeRecordDialog : BaseDialog<TreasureFairyDialogExchangeRecordBinding>() {
    override var width: Int = RelativeLayout.LayoutParams.MATCH_PARENT
    override var height: Int = RelativeLayout.LayoutParams.WRAP_CONTENT
    override var gravity: Int = Gravity.CENTER

    private fun onCloseClicked(v: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Any other checked id leaves the current page as it is.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rb_prizes -> {
                binding.viewPager.currentItem = 0
            }
            R.id.rb_record -> {
                binding.viewPager.currentItem = 1
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        binding.ivClose.setOnClickListener(this::onCloseClicked)
        binding.radioGroup.setOnCheckedChangeListener(this::onTabChecked)
        // Keep the tab selection in sync with the swiped page
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            // Positions beyond 1 check no button, so this mapping must grow with any page added to
            // the adapter.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        binding.radioGroup.check(R.id.rb_prizes)
                    }
                    1 -> {
                        binding.radioGroup.check(R.id.rb_record)
                    }
                }
            }
        })
        // The list order must match the tab mapping above: the fairy-record page at 0 for
        // rb_prizes, and the debris-record page at 1 for rb_record.
        binding.viewPager.adapter = RoomVPAdapter(childFragmentManager, listOf(ExchangeFairyRecordFragment.newInstance(), ExchangeDebrisRecordFragment.newInstance()))
    }

    companion object {
        fun newInstance() : ExchangeRecordDialog {
            val dialog = ExchangeRecordDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }
}
