/*
 * Shows a full-width dialog listing box rules from the activity-scoped BoxViewModel. init sets up
 * a RecyclerDelegate with an empty view, observes boxRules, and then requests the rules with
 * getOpenBoxRule(2), so the observer is attached before the request is made. Taps on the container
 * dismiss the dialog, while the background view consumes its own taps.
 */
package com.dratavan.erban.treasure_box.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.DialogBoxRuleBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasure_box.adapter.BoxRuleListAdapter
import com.dratavan.erban.treasure_box.module.BoxViewModel
import com.dratavan.xchat_android_core.box.BoxRuleInfo

//*****************************************
// <p>
//  寶箱规则dialog
// </p>
//*****************************************

class BoxRuleDialog : BaseDialog<DialogBoxRuleBinding>() {
    private lateinit var ruleAdapter: BoxRuleListAdapter
    private lateinit var rvDelegate: RecyclerDelegate<BoxRuleInfo>
    override var width = ViewGroup.LayoutParams.MATCH_PARENT
    override var gravity = Gravity.CENTER

    private val sharedViewModel: BoxViewModel by activityViewModels()

    @SuppressLint("CheckResult")
    override fun init() {
        ruleAdapter = BoxRuleListAdapter()
        rvDelegate = RecyclerDelegate.Builder<BoxRuleInfo>()
            .setAdapter(ruleAdapter)
            .setEmptyView(EmptyViews.createCommonEmptyView(context, "暂无数据"))
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(LinearLayoutManager(context))
            .build()
        // Tied to viewLifecycleOwner, so the observer goes away with the dialog's view, and a
        // value the shared view model already holds is delivered as soon as it attaches.
        sharedViewModel.boxRules.observe(viewLifecycleOwner, { result->
            rvDelegate.loadData(result)
        })
        sharedViewModel.getOpenBoxRule(2)
        binding.container.setOnClickListener { dismissAllowingStateLoss() }
        binding.backgroundView.setOnClickListener { /*拦截点击事件*/ }
    }


    companion object Factory {
        fun createInstance() = BoxRuleDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
