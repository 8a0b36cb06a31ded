/*
 * Has no behaviour of its own: it inflates the layout named in its ViewLayout annotation through
 * the binding base class, and initiate sets nothing up.
 */
package com.dratavan.erban.defendteam.fragment

import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.FragmentDefendTeamEmptyBinding
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.fragment_defend_team_empty)
class DefendTeamEmptyFragment : BaseViewBindingFragment<FragmentDefendTeamEmptyBinding>() {

    companion object {

        fun newInstance(): DefendTeamEmptyFragment {
            return DefendTeamEmptyFragment()
        }
    }

    override fun initiate() {
    }
}
