/*
 * Shows a user's guard team screen: a header with avatar, nickname and total-rank link, and a
 * radio group paired with a view pager of team fragments. Each onResume asks DefendTeamViewModel
 * for the team info of uid. The teamInfo observer then fills the header, decides whether the apply
 * button shows and builds the pager once through setupTabs. The uid extra set by start decides
 * whose team is shown, and comparing it with the logged-in uid picks owner or visitor labels and
 * pages. The radio group and pager listeners mirror each other, so either control drives the
 * other.
 */
package com.dratavan.erban.defendteam

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.base.TitleBar
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.databinding.ActivityDefendTeamBinding
import com.dratavan.erban.defendteam.dialog.DefendTeamApplyDialog
import com.dratavan.erban.defendteam.fragment.DefendTeamEmptyFragment
import com.dratavan.erban.defendteam.fragment.DefendTeamMeJoinedFragment
import com.dratavan.erban.defendteam.fragment.DefendTeamMyFragment
import com.dratavan.erban.defendteam.fragment.DefendTeamOtherJoinedFragment
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.erban.ui.widget.OnPageSelectedListener
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_defend_team)
class DefendTeamActivity : BaseViewBindingActivity<ActivityDefendTeamBinding>() {

    // Defaults to the logged-in user when no uid is passed
    private val uid: Long by lazy { intent.getLongExtra("uid", AuthModel.get().currentUid) }
    /**
     * Computed once, lazily; it is true whenever no uid extra was given, since uid then falls back
     * to the current uid.
     */
    private val isOwner: Boolean by lazy { uid == AuthModel.get().currentUid }

    private val viewModel: DefendTeamViewModel by viewModels()

    override fun init() {
        initTitleBar("守护团", true)
        mTitleBar.addAction(object : TitleBar.ImageAction(R.drawable.defend_team_ic_help) {
            override fun performAction(view: View) {
                CommonWebViewActivity.start(this@DefendTeamActivity, UriProvider.getDefendTeamHelpUrl())
            }
        })

        // Switches pages without smooth scrolling; the page listener below checks the matching
        // button, so tapping and swiping stay in step.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_my_defend_team -> {
                    binding.viewPager.setCurrentItem(0, false)
                }
                R.id.rb_joined_defend_team -> {
                    binding.viewPager.setCurrentItem(1, false)
                }
            }
        }
        binding.rankText.setOnClickListener {
            CommonWebViewActivity.start(this, UriProvider.getDefendTeamTotalRankUrl(uid))
        }

        binding.viewPager.addOnPageChangeListener(object : OnPageSelectedListener() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.radioGroup.check(R.id.rb_my_defend_team)
                    1 -> binding.radioGroup.check(R.id.rb_joined_defend_team)
                }
            }
        })

        binding.tvApplyDefend.setOnClickListener {
            DefendTeamApplyDialog.newInstance().show(this)
        }
        binding.avatarImage.setOnClickListener {
            UserInfoActivity.Starter.start(context, uid)
        }


        // Runs after every fetch triggered by onResume; null info is ignored, which leaves the
        // header as it was.
        viewModel.teamInfo.observe(this) { info ->
            info ?: return@observe

            info.guardsTeamOwnerInfoDto?.let {
                ImageLoader2.loadHead(it.avatar, binding.avatarImage)
                binding.nicknameText.text = it.nick
                // A rank of 0 means the user is not listed, so a fixed label is shown; a rank of 3
                // yields a label ending in 第3名 followed by >.
                binding.rankText.text = "守护总榜 ${if (it.guardsTotalRank == 0) "未上榜" else "第${it.guardsTotalRank}名"} >"
            }

            // Only the first emission builds the tabs; later values with a different isHave leave
            // the pager unchanged.
            setupTabs(info.isHave)

            // Apply button only for visitors who haven't joined an existing team
            val apply = !info.isJoin && !isOwner && info.isHave
            binding.tvApplyDefend.visibility = if (apply) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupTabs(hasTeam: Boolean) {
        // This check makes tab setup happen once per activity instance, so refreshes from onResume
        // don't recreate the adapter and its fragments.
        if (binding.viewPager.adapter != null) {
            return
        }

        // A visitor viewing a user without a team only sees the joined-teams page
        val hideJoined = !hasTeam && !isOwner

        binding.apply {
            rbMyDefendTeam.visibility = View.VISIBLE
            // When the joined button is gone, the first button gets the joined-team label below
            // and the pager holds a single page.
            rbJoinedDefendTeam.visibility = if (hideJoined) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if (isOwner) {
                rbMyDefendTeam.text = "我的守护团"
                rbJoinedDefendTeam.text = "我加入的守护团"
            } else {
                if (hasTeam) {
                    rbMyDefendTeam.text = "TA的守护团"
                    rbJoinedDefendTeam.text = "TA加入的守护团"
                } else {
                    rbMyDefendTeam.text = "TA加入的守护团"
                }
            }

            // Only the visible page is resumed; neighbouring fragments stay at STARTED. A visitor
            // viewing a user with no team gets only the other-joined page. Otherwise page 0 is the
            // team page or the empty page, depending on hasTeam, and page 1 is the owner's or the
            // visited user's joined list.
            viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment {
                    if (hideJoined) {
                        return DefendTeamOtherJoinedFragment.create()
                    } else {
                        return when (position) {
                            0 -> {
                                if (hasTeam) {
                                    DefendTeamMyFragment.newInstance()
                                } else {
                                    DefendTeamEmptyFragment.newInstance()
                                }
                            }
                            else -> {
                                if (isOwner) {
                                    DefendTeamMeJoinedFragment.newInstance()
                                } else {
                                    DefendTeamOtherJoinedFragment.create()
                                }
                            }
                        }
                    }
                }

                override fun getCount(): Int {
                    return if (hideJoined) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching again on each resume refreshes the header and the apply button after returning
        // from other screens, such as the help or rank pages.
        viewModel.requestDefendTeamInfo(uid)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, DefendTeamActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }
}
