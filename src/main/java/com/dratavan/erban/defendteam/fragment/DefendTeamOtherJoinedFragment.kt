/*
 * Shows another user's joined defend entries in a paged list, or a locked notice instead when
 * their team info is secret. It takes both the team info and the list results from a
 * DefendTeamViewModel shared with the host activity. The fragment observes team info first, and
 * each non-secret value requests the current page. Load-more raises the page and requests again,
 * and each list result is handed to the RecyclerDelegate.
 */
package com.dratavan.erban.defendteam.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.FragmentDefendTeamOtherJoinedBinding
import com.dratavan.erban.defendteam.adapter.OtherJoinedDefendTeamAdapter
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.fragment_defend_team_other_joined)
class DefendTeamOtherJoinedFragment : BaseViewBindingFragment<FragmentDefendTeamOtherJoinedBinding>() {

    /**
     * Starts at 1 and is changed only by loadNextPage, so a later team info change requests
     * whichever page is current at that moment.
     */
    private var page = 1
    private val pageSize = 20
    private val adapter = OtherJoinedDefendTeamAdapter()
    private lateinit var rvDelegate: RecyclerDelegate<JoinedDefendInfo>
    /**
     * Scoped to the activity, so this fragment reads the same teamInfo and joinedList as other
     * activity-scoped users of this ViewModel.
     */
    private val viewModel: DefendTeamViewModel by activityViewModels()

    companion object {
        fun create(): DefendTeamOtherJoinedFragment {
            return DefendTeamOtherJoinedFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    override fun initiate() {
        viewModel.teamInfo.observe(this) {
            onTeamInfoChanged(it)
        }
        // The same pageSize of 20 goes to the delegate and to every request, so both agree on the
        // page length.
        rvDelegate = RecyclerDelegate.Builder<JoinedDefendInfo>()
                .setLayoutManager(LinearLayoutManager(context))
                .setRecyclerView(binding.recyclerView).setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(context, "Ta还没有守护的主播"))
                .setAdapter(adapter).build()
        adapter.setOnLoadMoreListener({ loadNextPage() }, binding.recyclerView)
        // Observed only after rvDelegate is built, because onJoinedListLoaded reads that lateinit
        // field.
        viewModel.joinedList.observe(this) {
            onJoinedListLoaded(it)
        }
    }

    // The list is hidden and not requested while the team info is secret
    private fun onTeamInfoChanged(info: DefendTeamInfo?) {
        // A null team info is ignored, leaving both views as they were.
        info?.let {
            binding.tvLocked.visibility = if (info.isSecret) View.VISIBLE else View.GONE
            binding.recyclerView.visibility = if (info.isSecret) View.GONE else View.VISIBLE
            if (!info.isSecret) {
                viewModel.requestJoinedDefendInfoList(page, pageSize)
            }
        }
    }

    private fun loadNextPage() {
        // For example, after page 1 loads, the first load-more requests page 2 with 20 items.
        page++
        viewModel.requestJoinedDefendInfoList(page, pageSize)
    }

    private fun onJoinedListLoaded(result: ListResult<JoinedDefendInfo>) {
        rvDelegate.loadData(result)
    }
}
