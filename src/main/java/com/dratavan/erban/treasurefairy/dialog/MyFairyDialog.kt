/*
 * A full-width, bottom-aligned dialog with three MyFairyFragment pages, created with 1, 2 and 3,
 * that are paired with the base, epic and legend tabs. Tabs and pages drive each other, and every
 * page selection is stored in DemoCache so the dialog reopens on the last viewed page. init wires
 * the listeners, then the adapter, then restores the page, and finally asks the activity-scoped
 * view model to load fairy info. The record button opens a record dialog on top of this one.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.TreasureFairyDialogMyFairyBinding
import com.dratavan.erban.home.adapter.RoomVPAdapter
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.fragment.MyFairyFragment
import com.dratavan.xchat_android_core.DemoCache

class MyFairyDialog : BaseDialog<TreasureFairyDialogMyFairyBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()

    override var width = WindowManager.LayoutParams.MATCH_PARENT

    override var gravity = Gravity.BOTTOM

    @SuppressLint("CheckResult")
    override fun init() {
        binding.back.setOnClickListener(::onCloseClick)
        binding.record.setOnClickListener(::onRecordClick)

        binding.radioGroup.setOnCheckedChangeListener(::onTabChecked)
        // Sync the tab with the page and remember the last viewed page
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.radioGroup.check(R.id.rb_base)
                    1 -> binding.radioGroup.check(R.id.rb_epic)
                    2 -> binding.radioGroup.check(R.id.rb_legend)
                }
                // Tab taps also end up here, because they move the pager. For example, tapping the
                // epic tab leads to setCurrentItem(1), then onPageSelected(1), and the stored
                // index becomes 1.
                DemoCache.saveMyFairyIndex(position)
            }
        })
        // Page index n holds MyFairyFragment.newInstance(n + 1), so index 2 is the legend tab's
        // fragment with argument 3.
        binding.viewPager.adapter = RoomVPAdapter(childFragmentManager, arrayListOf(MyFairyFragment.newInstance(1), MyFairyFragment.newInstance(2), MyFairyFragment.newInstance(3)))
        // The saved page is restored after the adapter is attached and the listener is registered.
        // It is applied without animation, so the dialog opens directly on that page.
        binding.viewPager.setCurrentItem(DemoCache.readMyFairyIndex(), false)

        // The load is started only after the pages exist.
        viewModel.loadMyFairyInfo()
    }

    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onRecordClick(v: View) {
        // This dialog stays open underneath the record dialog.
        MyFairyRecordDialog.newInstance().show(context)
    }

    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // Unlike the restore in init, a tab tap scrolls to the page with the default
            // animation.
            R.id.rb_base -> binding.viewPager.setCurrentItem(0)
            R.id.rb_epic -> binding.viewPager.setCurrentItem(1)
            R.id.rb_legend -> binding.viewPager.setCurrentItem(2)
        }
    }

    companion object factory {
        fun newInstance(): MyFairyDialog {
            val args = Bundle()
            val fragment = MyFairyDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
