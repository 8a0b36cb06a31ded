/*
 * Dialog shown after a user joins a defend team. It observes the activity-shared view model's
 * teamInfo and shows the owner's nick and badge picture. Close only dismisses it. Task dismisses
 * it and opens DefendTeamTaskActivity for mainUid. Ignore calls wearBadge for mainUid with true
 * and then dismisses. Whenever its view is torn down, it requests team info for mainUid again.
 */
package com.dratavan.erban.defendteam.dialog

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.extension.util.loadImageDefault
import com.dratavan.erban.databinding.DialogDefendTeamJoinedBinding
import com.dratavan.erban.defendteam.DefendTeamTaskActivity
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.xchat_android_core.defendteam.bean.DefendTeamInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.dialog_defend_team_joined)
class DefendTeamJoinedDialog : BaseDialog<DialogDefendTeamJoinedBinding>() {

    private val viewModel by activityViewModels<DefendTeamViewModel>()

    override fun init() {
        binding.ivClose.setOnClickListener {
            onCloseClick()
        }

        binding.tvTask.setOnClickListener {
            onTaskClick()
        }

        binding.tvIgnore.setOnClickListener {
            onIgnoreClick()
        }

        // DefendTeamApplyDialog requests team info just before showing this dialog, so the owner
        // details can arrive after it is open, and each later value rebinds them.
        viewModel.teamInfo.observe(this) {
            bindOwnerInfo(it)
        }
    }


    /**
     * This runs for every way out of the dialog, including close, task and ignore, so each ends
     * with a new team info request.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Reload the team info once this dialog is gone
        viewModel.requestDefendTeamInfo(viewModel.mainUid)
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onTaskClick() {
        dismissAllowingStateLoss()
        DefendTeamTaskActivity.start(requireContext(), viewModel.mainUid)
    }

    private fun onIgnoreClick() {
        // The badge request is made before closing, and the onDestroyView reload follows it.
        viewModel.wearBadge(viewModel.mainUid, true)
        dismissAllowingStateLoss()
    }

    private fun bindOwnerInfo(teamInfo: DefendTeamInfo?) {
        teamInfo?.let {
            // Views are bound only when both teamInfo and its owner object are non-null; otherwise
            // they keep their layout defaults.
            it.guardsTeamOwnerInfoDto?.run {
                binding.tvName.text = nick
                loadImageDefault(binding.ivBadge, badgePic)
            }
        }
    }

    companion object {
        fun newInstance(): DefendTeamJoinedDialog {
            val bundle = Bundle()
            val fragment = DefendTeamJoinedDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
