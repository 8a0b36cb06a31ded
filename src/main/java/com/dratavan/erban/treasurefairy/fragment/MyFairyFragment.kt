/*
 * Shows the player's own fairies of one tier in five fixed item views and opens a dialog about a
 * fairy when one of its buttons is tapped. The tier comes from the "fairyType" argument set by
 * newInstance; it is given to each item view and also picks which list to read from the shared
 * activity-scoped FairyViewModel. Click listeners are attached once, and each update of
 * amFairyInfo then refills the slots by position.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.TreasureFairyFragmentMyFairyBinding
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.dialog.MyFairySearchFriendsDialog

class MyFairyFragment : BaseViewBindingFragment<TreasureFairyFragmentMyFairyBinding>() {

    /**
     * A missing argument falls back to 1, the low-elf tier.
     */
    private val fairyType by lazy {
        requireArguments().getInt("fairyType", 1)
    }
    private val viewModel by activityViewModels<FairyViewModel>()

    @SuppressLint("CheckResult")
    override fun init() {
        val amFairies = arrayListOf(
            binding.fairyItem1, binding.fairyItem2, binding.fairyItem3, binding.fairyItem4, binding.fairyItem5
        )

        for (itemView in amFairies) {
            itemView.setFairyType(fairyType)
            itemView.setOnItemClickListener { v, fairyInfo ->
                if (fairyInfo == null) return@setOnItemClickListener
                when (v.id) {
                    R.id.iv_fairy_detail -> {
                        // Both buttons open the same dialog; only the boolean differs, false for
                        // the detail button and true for the send button.
                        MyFairySearchFriendsDialog.Factory.newInstance(fairyInfo, false)
                            .show(context)
                    }
                    R.id.iv_fairy_send -> {
                        MyFairySearchFriendsDialog.Factory.newInstance(fairyInfo, true)
                            .show(context)
                    }
                }
            }
        }

        viewModel.amFairyInfo.observe(viewLifecycleOwner) { data ->
            data ?: return@observe

            // 1: low elves, 2: middle elves, otherwise high elves
            val fairyInfos = when (fairyType) {
                1 -> data.lowElves
                2 -> data.middleElves
                else -> data.highElves
            }
            // A null list returns early, so the slots keep whatever they showed before.
            fairyInfos ?: return@observe

            // getOrNull hands null to slots past the end of the list, so with 3 fairies, slots 4
            // and 5 get null.
            for ((i, itemView) in amFairies.withIndex()) {
                itemView.setFairyInfo(fairyInfos.getOrNull(i))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(fairyType: Int): MyFairyFragment {
            val args = Bundle()
            args.putInt("fairyType", fairyType)
            return MyFairyFragment().also { it.arguments = args }
        }
    }
}
