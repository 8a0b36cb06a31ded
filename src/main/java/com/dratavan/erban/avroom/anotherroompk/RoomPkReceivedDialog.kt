/*
 * Presents another room's PK invitation, with its title, duration and optional description, and
 * lets this room accept or reject it within 30 seconds. init starts a countdown timer and a
 * chat-room event subscription. Pressing either button cancels the timer and sends the answer
 * through RoomPKModel. The dialog closes on success, on error, when the timer runs out, or when a
 * ROOM_PK_ACCEPT event arrives, and onDestroyView disposes both subscriptions.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogRoomPkReceivedBinding
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.manager.IMNetEaseManager
import com.dratavan.xchat_android_core.manager.RoomEvent
import com.dratavan.xchat_android_core.room.anotherroompk.RoomPKModel
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 其他房间邀请你pk
 */
class RoomPkReceivedDialog : BaseDialog<DialogRoomPkReceivedBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(pkBean: RoomPkBean): RoomPkReceivedDialog {
            val arg = Bundle()
            arg.putSerializable("RoomPkBean", pkBean)
            val fragment = RoomPkReceivedDialog()
            fragment.arguments = arg
            return fragment
        }
    }

    private val pkBean: RoomPkBean by lazy { requireArguments().getSerializable("RoomPkBean") as RoomPkBean }

    private var timerSubscription: Disposable? = null
    private var chatEventSubscription: Disposable? = null

    @SuppressLint("CheckResult")
    override fun init() {
        binding.tvRoomTitle.text = pkBean.inviteRoomTitle.subAndReplaceDot(7)
        binding.tvPkDuration.text = "${pkBean.pkDuration}分钟"
        // The description label and text become visible only for a non-empty pkDesc; otherwise
        // they keep their layout visibility.
        if (!pkBean.pkDesc.isNullOrEmpty()) {
            binding.tvDescTitle.visibility = View.VISIBLE
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = pkBean.pkDesc
        }

        //30秒倒计时，结束后自动关闭
        timerSubscription = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { onTimerComplete() }
                .subscribe { t -> onCountdownTick(t) }

        //接受pk
        binding.tvAccept.setOnClickListener { respondToPk(true) }
        //拒绝
        binding.tvReject.setOnClickListener { respondToPk(false) }

        //聊天室事件监听
        chatEventSubscription = IMNetEaseManager.get().chatRoomEventObservable
                .subscribe { event -> onRoomEvent(event) }
    }

    /**
     * The event subscription has no lifecycle binding, so disposing it here stops onRoomEvent from
     * running after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerSubscription?.dispose()
        chatEventSubscription?.dispose()
    }

    @SuppressLint("CheckResult")
    private fun respondToPk(permission: Boolean) {
        // Stopping the timer first keeps the auto-close from dismissing the dialog while the
        // answer is still pending.
        timerSubscription?.dispose()
        // permission true accepts and false rejects; the request carries the current room's uid
        // and the invitation's roundId.
        RoomPKModel.acceptRoomPK(permission, AvRoomDataManager.get().roomUid, pkBean.roundId)
                .compose(bindToLifecycle())
                .subscribe({ onAcceptSuccess(it) }, { onAcceptError(it) })
    }

    private fun onAcceptSuccess(msg: String) {
        dismissAllowingStateLoss()
    }

    /**
     * Shows the error message as a toast and still closes the dialog.
     */
    private fun onAcceptError(t: Throwable) {
        toast(t.message)
        dismissAllowingStateLoss()
    }

    private fun onTimerComplete() {
        dismissAllowingStateLoss()
    }

    /**
     * intervalRange emits 0 through 29, the first at once and then one per second, so the label
     * counts 30 down to 1 and onTimerComplete follows the last tick.
     */
    private fun onCountdownTick(t: Long) {
        binding.tvCountdown.text = (30 - t).toString()
    }

    private fun onRoomEvent(event: RoomEvent?) {
        if (event != null) {
            when (event.event) {
                // ROOM_PK_ACCEPT closes the invitation from outside; other events are ignored.
                RoomEvent.ROOM_PK_ACCEPT -> {
                    //关闭
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
