/*
 * Shows an incoming room PK invitation built from a serialized RoomPkBean and lets the user accept
 * or reject it within a ten-second window. newInstance stores the bean in the arguments bundle,
 * and pkBean reads it lazily the first time init uses it. init fills in the title, the duration
 * and the optional description. It then starts a countdown that updates a label every second and
 * dismisses the dialog when it ends, and it wires up the two buttons. Either button stops the
 * countdown and sends the answer through SingleRoomPKModel, and the dialog closes whether that
 * request succeeds or fails.
 */
package com.dratavan.erban.avroom.singleroompk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogSingleRoomPkReceivedBinding
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SingleRoomPkReceivedDialog : BaseDialog<DialogSingleRoomPkReceivedBinding>() {

    /**
     * Reads the bean that newInstance stored under the same key, so showing this dialog without
     * those arguments makes requireArguments throw.
     */
    private val pkBean: RoomPkBean by lazy {
        requireArguments().getSerializable("RoomPkBean") as RoomPkBean
    }

    /**
     * Kept so that a button press can cancel the auto-dismiss before the reply is sent.
     */
    private var countdownDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun init() {

        binding.tvInviteTitle.text = subAndReplaceDot(pkBean.inviteRoomTitle, 7)
        binding.tvDuration.text = pkBean.pkDuration.toString() + "分钟"
        if (!pkBean.pkDesc.isNullOrEmpty()) {
            binding.tvDescTitle.visibility = View.VISIBLE
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = pkBean.pkDesc
        }

        // 10-second countdown, the dialog closes itself when it runs out
        countdownDisposable = Observable.intervalRange(0, 10, 0, 1, TimeUnit.SECONDS)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                onCountdownComplete()
            }
            .subscribe {
                onCountdownTick(it)
            }

        binding.btnAccept.setOnClickListener { onAcceptClick(it) }

        binding.btnReject.setOnClickListener { onRejectClick(it) }
    }

    private fun onCountdownTick(l: Long) {
        // Ticks arrive as 0 through 9, so the label reads 10 on the first tick and 1 on the last,
        // and completion then dismisses the dialog.
        binding.tvCountdown.text = (10 - l).toString()
    }

    private fun onCountdownComplete() {
        dismissAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    private fun respondToPk(accept: Boolean) {
        countdownDisposable?.dispose()
        // The reply is tied to the current room's uid from AvRoomDataManager and to the
        // invitation's roundId.
        SingleRoomPKModel.acceptRoomPK(accept, AvRoomDataManager.get().roomUid, pkBean.roundId)
            .compose(bindToLifecycle())
            .subscribe(
                { onRespondSuccess(it) },
                { onRespondError(it) }
            )
    }

    private fun onRespondSuccess(it: String) {
        dismissAllowingStateLoss()
    }

    private fun onRespondError(it: Throwable) {
        toast(it.message)
        // The dialog closes after an error as well, so a failed reply is only reported by the
        // toast.
        dismissAllowingStateLoss()
    }

    private fun onAcceptClick(it: View) {
        respondToPk(true)
    }

    private fun onRejectClick(it: View) {
        respondToPk(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): SingleRoomPkReceivedDialog {
            val b = Bundle()
            b.putSerializable("RoomPkBean", pkBean)
            return SingleRoomPkReceivedDialog().apply {
                arguments = b
            }
        }
    }
}
