/*
 * Shows a defend team's page: the team badge, the manifesto, a member count, a top-three podium
 * that can switch between total and weekly ranking, and a paged member list. Data comes from the
 * activity-scoped DefendTeamViewModel. Its teamInfo drives the header and podium, and its members
 * result feeds the RecyclerDelegate. Requests go out with the fragment's page counter. The
 * manifesto edit action is wired only when the team's mainUid is the signed-in user.
 */
package com.dratavan.erban.defendteam.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.FragmentDefendTeamMyBinding
import com.dratavan.erban.defendteam.DefendTeamEditDescActivity
import com.dratavan.erban.defendteam.adapter.TeamMemberAdapter
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.defendteam.bean.MemberInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.fragment_defend_team_my)
class DefendTeamMyFragment : BaseViewBindingFragment<FragmentDefendTeamMyBinding>() {

    companion object {

        fun newInstance(): DefendTeamMyFragment {
            val args = Bundle()
            val fragment = DefendTeamMyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var rvDelegate: RecyclerDelegate<MemberInfo>

    private var page = 1

    private val pageSize = 20

    private val memberAdapter = TeamMemberAdapter()

    private val viewModel: DefendTeamViewModel by activityViewModels()

    /**
     * Fills the three podium slots from the first three entries of list, and getOrNull turns a
     * null or shorter list into placeholders for the slots that are left. For example, a
     * two-member list fills slots 0 and 1 and gives slot 2 the default avatar and placeholder
     * text.
     */
    fun showTopMembers(list: MutableList<MemberInfo>?) {
        val rankAvatarArray =
            arrayOf(binding.rankAvatar1, binding.rankAvatar2, binding.rankAvatar3)
        val rankNameArray = arrayOf(binding.rankName1, binding.rankName2, binding.rankName3)
        for (index in 0..2) {
            val member = list?.getOrNull(index)
            if (member != null) {
                ImageLoader2.loadImageIfAlive(context, member.avatar, rankAvatarArray[index])
                rankNameArray[index].text = member.nick
                rankAvatarArray[index].setOnClickListener {
                    UserInfoActivity.Starter.start(context, member.uid)
                }
            } else {
                rankAvatarArray[index].setImageResource(R.drawable.default_avatar)
                rankNameArray[index].text = "虚位以待"
                // Removing the listener stops a slot that earlier held a member from still opening
                // that member's profile.
                rankAvatarArray[index].setOnClickListener(null)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initiate() {
        // Only the owner gets this click handler, and it passes the current manifesto, or null if
        // teamInfo has none yet.
        if (viewModel.mainUid == AuthModel.get().currentUid) {
            binding.editDescView.setOnClickListener {
                DefendTeamEditDescActivity.start(
                    requireContext(),
                    viewModel.teamInfo.value?.guardsTeamOwnerInfoDto?.manifesto
                )
            }
        }
        viewModel.teamInfo.observe(this) { info ->
            binding.memberTitleView.text = "守护团成员 (${info.totalNum})"
            info.guardsTeamOwnerInfoDto?.let {
                ImageLoader2.loadImageIfAlive(context, it.badgePic, binding.badgeView)
                binding.manifestoView.text = it.manifesto
            }
            //初始化排名列表
            showTopMembers(if (binding.totalRankRadio.isChecked) info.totalRankList else info.weekRankList)
            // Registered again on every teamInfo update, so the closure reads the newest rank
            // lists instead of those from an earlier emission.
            binding.rankRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_rank_total -> {
                        showTopMembers(info.totalRankList)
                    }
                    R.id.rb_rank_week -> {
                        showTopMembers(info.weekRankList)
                    }
                }
            }
        }

        viewModel.requestMemberListInfo(page, pageSize)

        rvDelegate =
            RecyclerDelegate.Builder<MemberInfo>()
                .layoutManager(LinearLayoutManager(context))
                .recyclerView(binding.recyclerView)
                .pageSize(pageSize)
                .emptyView(EmptyViews.createKtvEmptyView(context, "暂无守护者"))
                .adapter(memberAdapter)
                .build()

        // Tapping the title restarts paging from page 1 and requests that page again.
        binding.memberTitleView.setOnClickListener {
            page = 1
            viewModel.requestMemberListInfo(page, pageSize)
        }

        binding.rankButton.setOnClickListener {
            // The ranking page URL depends on whether the weekly radio is checked and on the team
            // owner's uid.
            CommonWebViewActivity.start(
                requireContext(),
                UriProvider.getDefendTeamRankUrl(binding.weekRankRadio.isChecked, viewModel.mainUid)
            )
        }

        // Each load-more advances page before requesting it, so the first load-more asks for page
        // 2.
        memberAdapter.setOnLoadMoreListener(
            {
                page++
                viewModel.requestMemberListInfo(page, pageSize)
            }, binding.recyclerView
        )

        // The empty view is added only to create a footer container, which is then styled as a
        // shadowed, rounded bottom edge for the list.
        memberAdapter.addFooterView(View(context))
        memberAdapter.footerLayout.setBackgroundResource(R.drawable.bg_corner_shadow_bottom_12)
        memberAdapter.footerLayout.apply {
            // The footer is 15dp tall with 15dp side margins and a 10dp bottom margin, each
            // converted to pixels through dip2px.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(15f)
            ).apply {
                marginStart = ScreenUtil.dip2px(15f)
                marginEnd = ScreenUtil.dip2px(15f)
                bottomMargin = ScreenUtil.dip2px(10f)
            }
        }

        // Null results are skipped, and non-null pages go to the delegate.
        viewModel.members.observe(this) { result ->
            result?.let { rvDelegate.loadData(it) }
        }
    }
}
