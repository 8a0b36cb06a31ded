/*
 * Shown when leaving a room, this dialog fetches one recommended room for the current room id and
 * then either displays it or closes itself. init wires the buttons and starts the request. onStart
 * sets the window dim to zero, and onRecommendLoaded raises it to 0.5 only for a real result.
 * Every exit path except entering the recommended room (close, an empty result, a request error)
 * dismisses and then calls the exit listener. The listener therefore has to be set before any of
 * these happens for the caller's leave logic to run.
 */
package com.dratavan.erban.avroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.CompoundButton
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogExitRoomRecommendBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.model.AvRoomModel
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 退出房间推荐其他房间
 */
@ViewLayout(R.layout.dialog_exit_room_recommend)
class ExitRoomRecommendDialog : BaseDialog<DialogExitRoomRecommendBinding>() {

    companion object {

        fun create(): ExitRoomRecommendDialog {
            return ExitRoomRecommendDialog()
        }
    }

    /**
     * Set only after a result with a non-zero roomId; while it is null, the enter button shows a
     * loading toast instead of navigating.
     */
    private var playInfo: HomePlayInfo? = null

    private var exitListener: (() -> Unit)? = null

    @SuppressLint("CheckResult")
    override fun init() {
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.enterButton.setOnClickListener { onEnterRoomClicked(it) }
        binding.notShowAgainCheck.setOnCheckedChangeListener { buttonView, isChecked -> onNotShowAgainChanged(buttonView, isChecked) }

        // The request is tied to the dialog's lifecycle through bindToLifecycle, and a success or
        // an error each lead to one of the two handlers below.
        AvRoomModel.get()
            .getRecommendRoom(AvRoomDataManager.get().roomId.toString())
            .compose(bindToLifecycle())
            .subscribe(
                { onRecommendLoaded(it) },
                { onRecommendError(it) }
            )
    }

    override fun onStart() {
        super.onStart()
        // The dim is zeroed on every start; only a loaded recommendation later raises it to 0.5,
        // so the screen behind is not darkened before then.
        dialog?.window?.run {
            val params = attributes
            params.dimAmount = 0f
            attributes = params
        }
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
        exitListener?.invoke()
    }

    private fun onEnterRoomClicked(view: View) {
        val entry = playInfo
        if (entry == null) {
            toast("数据加载中,请稍后!")
        } else {
            dismissAllowingStateLoss()
            // Navigation uses the recommendation's uid, not its roomId, and this path never calls
            // the exit listener.
            AVRoomActivity.startRoom(context, entry.uid)
        }
    }

    private fun onNotShowAgainChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The value is stored inverted: checking the box writes false under this key, and
        // unchecking it writes true.
        SharedPreferenceUtils.put("show_exit_room_recommend_dialog", !isChecked)
    }

    private fun onRecommendLoaded(playInfo: HomePlayInfo) {
        // A roomId of 0 counts as no recommendation, so the dialog closes and the exit flow
        // continues as if close had been pressed.
        if (playInfo.roomId != 0L) {
            dialog?.window?.run {
                val params = attributes
                params.dimAmount = 0.5f
                attributes = params
            }
            this.playInfo = playInfo
            binding.root.visibility = View.VISIBLE
            binding.titleText.text = playInfo.title
            binding.onlineText.text = playInfo.onlineNum.toString()
            ImageLoader2.loadImageIfAlive(context, playInfo.avatar, binding.avatarView)
            // The same avatar URL feeds both the avatar view and the banner, and the banner load
            // passes the extra arguments 20 and 2 to ImageLoader2.
            ImageLoader2.loadTransformed(context, playInfo.avatar, binding.bannerView, 20, 2)
            binding.animView.setColor(Color.WHITE)
            binding.animView.startAnimation()
        } else {
            dismissAllowingStateLoss()
            exitListener?.invoke()
        }
    }

    private fun onRecommendError(throwable: Throwable) {
        dismissAllowingStateLoss()
        exitListener?.invoke()
    }

    fun setExitListener(listener: () -> Unit) {
        exitListener = listener
    }


}
