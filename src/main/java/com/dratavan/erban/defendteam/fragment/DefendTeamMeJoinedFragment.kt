/*
 * Lists the defend teams the signed-in user has joined, with paging, a wear-badge action on each
 * row and a switch for the user's secret setting. Every action goes through a DefendTeamViewModel
 * shared with the host activity. The fragment sends requests to it and redraws from the results it
 * observes there: teamInfo, secret, badge and joinedList. The page counter starts at 1, and each
 * load-more callback advances it before asking for the next page. Each page that comes back is
 * handed to the RecyclerDelegate.
 */
package com.dratavan.erban.defendteam.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.FragmentDefendTeamMeJoinedBinding
import com.dratavan.erban.defendteam.DefendTeamTaskActivity
import com.dratavan.erban.defendteam.adapter.MeJoinedDefendTeamAdapter
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.ToastUtils

@ViewLayout(R.layout.fragment_defend_team_me_joined)
class DefendTeamMeJoinedFragment : BaseViewBindingFragment<FragmentDefendTeamMeJoinedBinding>() {

    companion object {

        fun newInstance(): DefendTeamMeJoinedFragment {
            val args = Bundle()
            val fragment = DefendTeamMeJoinedFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var rvDelegate: RecyclerDelegate<JoinedDefendInfo>

    /**
     * Next page to request; it starts at 1 and in this fragment only load-more changes it.
     */
    private var page = 1

    private val pageSize = 20

    private val joinedTeamAdapter = MeJoinedDefendTeamAdapter()

    /**
     * Scoped to the activity, so teamInfo, secret and badge are shared with any other fragment
     * hosted there.
     */
    private val viewModel: DefendTeamViewModel by activityViewModels()

    override fun initiate() {

        //开关状态与隐身设置相反
        viewModel.teamInfo.observe(this) {
            if (it != null) {
                binding.switchView.setOn(!it.isSecret)
            }
        }
        // Turning the switch on sends secret = false, so the switch stays the negation of secret
        // in both directions.
        binding.switchView.setOnSwitchStateChangeListener { newState ->
            viewModel.updateUserSecret(!newState)
        }
        viewModel.secret.observe(this) {
            binding.switchView.setOn(!it)
        }

        viewModel.requestJoinedDefendInfoList(page, pageSize)

        rvDelegate =
            RecyclerDelegate.Builder<JoinedDefendInfo>()
                .layoutManager(LinearLayoutManager(context))
                .recyclerView(binding.recyclerView)
                .pageSize(pageSize)
                .emptyView(EmptyViews.createKtvEmptyView(context, "你还没有守护的主播"))
                .adapter(joinedTeamAdapter)
                .build()

        joinedTeamAdapter.setOnLoadMoreListener(
            {
                page++
                viewModel.requestJoinedDefendInfoList(page, pageSize)
            }, binding.recyclerView
        )

        joinedTeamAdapter.setOnItemClickListener { _, _, position ->
            val joinedDefendInfo = joinedTeamAdapter.getItem(position)
            if (joinedDefendInfo != null) {
                DefendTeamTaskActivity.start(requireContext(), joinedDefendInfo.uid)
            }
        }

        // A selected child view stands for a worn badge, so the click asks for the opposite state.
        joinedTeamAdapter.setOnItemChildClickListener { _, view, position ->
            joinedTeamAdapter.getItem(position)?.let {
                //佩戴勋章
                viewModel.wearBadge(it.uid, !view.isSelected)
            }
        }

        viewModel.badge.observe(this) { info ->
            if (info.isWear) {
                ToastUtils.show("佩戴成功!")
            }
            // Clears isWear on every row, then sets it only on the row whose uid matches, so at
            // most one row shows as worn. For example, rows A (worn) and B plus a result for B
            // with isWear true leave A false and B true. If no uid matches, every row ends up
            // cleared, and the safe call on the null from find skips the assignment.
            joinedTeamAdapter.data.map {
                it.apply {
                    isWear = false
                }
            }.find {
                it.uid == info.uid
            }.run {
                this?.isWear = info.isWear
            }
            joinedTeamAdapter.notifyDataSetChanged()
        }

        // Null results are ignored, and non-null pages go to the delegate.
        viewModel.joinedList.observe(this) { result ->
            result?.let { rvDelegate.loadData(it) }
        }
    }
}
