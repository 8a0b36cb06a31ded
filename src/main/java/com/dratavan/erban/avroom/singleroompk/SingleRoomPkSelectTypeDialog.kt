/*
 * Presents a full-width sheet anchored to the bottom of the screen for choosing how to start a
 * single-room PK: read the rules, go to the create screen, or ask for a random match. Choosing
 * create launches SingleRoomPKCreateActivity and closes the sheet at once. Choosing match calls
 * SingleRoomPKModel and closes the sheet only after the request succeeds. On success the response
 * is read as a long, posted as a ShowPkMatchEvent and stored as the room's pkMatchStartTime. On
 * failure a toast is shown and the sheet stays open for another try.
 */
package com.dratavan.erban.avroom.singleroompk

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogSingleRoomSelectTypeBinding
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.ShowPkMatchEvent
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel
import com.dratavan.xchat_android_core.utils.toast
import org.greenrobot.eventbus.EventBus

class SingleRoomPkSelectTypeDialog : BaseDialog<DialogSingleRoomSelectTypeBinding>() {

    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    override var gravity: Int = Gravity.BOTTOM

    @SuppressLint("CheckResult")
    override fun init() {

        binding.ivHelp.setOnClickListener { onRuleClick(it) }

        binding.ivInvite.setOnClickListener { onCreateClick(it) }

        binding.ivRandom.setOnClickListener { onMatchClick(it) }
    }

    private fun onRuleClick(it: View) {
        // The rules dialog opens on top of this sheet without dismissing it.
        SingleRoomPkRuleDialog.create().show(requireContext())
    }

    private fun onCreateClick(it: View) {
        SingleRoomPKCreateActivity.start(requireContext())
        dismissAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    private fun onMatchClick(it: View) {
        SingleRoomPKModel.initSingleRoomPkMatch()
            .compose(bindToLifecycle())
            .subscribe(
                { onMatchSuccess(it) },
                { onMatchError(it) }
            )
    }

    private fun onMatchSuccess(it: String) {
        EventBus.getDefault().post(ShowPkMatchEvent(it.toLong()))
        AvRoomDataManager.get().pkMatchStartTime = it.toLong()
        dismissAllowingStateLoss()
    }

    private fun onMatchError(it: Throwable) {
        toast(it.message)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SingleRoomPkSelectTypeDialog {
            return SingleRoomPkSelectTypeDialog()
        }
    }
}
