/*
 * Bottom-anchored sheet for starting a room PK. The user picks an opponent room through
 * RoomPKSearchActivity, chooses a duration with one of three preset buttons or a typed number of
 * minutes, and can add a message. selectedRoom and pkDuration are the shared state, and each
 * handler that changes either one ends by calling refreshConfirmState, which keeps the send button
 * in step. Sending checks the range, calls RoomPKModel.initiateRoomPK and closes the screen on
 * success.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.databinding.ActivityRoomPkCreateBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.widget.SimpleTextWatcher
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.RoomPKModel
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toIntOrDef
import com.dratavan.xchat_android_core.utils.toast

/**
 * 创建房间PK
 */
class RoomPKCreateActivity : BaseViewBindingActivity<ActivityRoomPkCreateBinding>() {

    /**
     * Minutes of the PK. It starts at 10 and is overwritten by the preset buttons or by the typed
     * value; 0 means there is no usable duration.
     */
    private var pkDuration = 10

    private var selectedRoom: SimpleRoomInfo? = null


    @SuppressLint("CheckResult")
    override fun init() {
        // Full width and wrap-content height, pinned to the bottom of the window, make the
        // activity show as a bottom sheet.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        binding.tvPkRule.setOnClickListener(this::onRuleClicked)
        binding.ivAddPkRoom.setOnClickListener(this::onSearchClicked)
        binding.ivRemovePkRoom.setOnClickListener(this::onRemoveRoomClicked)
        binding.rb10Minutes.setOnCheckedChangeListener(this::onPk10Checked)
        binding.rb20Minutes.setOnCheckedChangeListener(this::onPk20Checked)
        binding.rb30Minutes.setOnCheckedChangeListener(this::onPk30Checked)
        binding.etDuration.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                val value = p0?.toString()
                // Empty text is ignored so that the preset handlers, which clear this field with
                // setText(""), keep their duration. Typing "15" gives pkDuration 15, while "abc"
                // or "0" gives 0 and disables sending.
                if (!value.isNullOrEmpty()) {
                    pkDuration = value.toIntOrDef(0)
                    if (pkDuration != 0) {
                        // A typed non-zero duration unchecks the presets. clearCheck fires their
                        // listeners with checked false, which they ignore, so the typed value
                        // stands.
                        binding.rgPkDuration.clearCheck()
                    }
                    refreshConfirmState()
                }
            }
        })
        binding.tvSendInvite.setOnClickListener(this::onSendInviteClicked)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 65450: request code used by RoomPKSearchActivity.start
        if (Activity.RESULT_OK == resultCode && 65450 == requestCode) {
            (data?.getSerializableExtra("SimpleRoomInfo") as? SimpleRoomInfo)?.let { room ->
                selectedRoom = room
                // Swaps the add button for the chosen room's card; onRemoveRoomClicked reverses
                // this.
                binding.ivAddPkRoom.visibility = View.GONE
                binding.llPkRoom.visibility = View.VISIBLE
                ImageLoader2.loadImageIfAlive(this, room.avatar, binding.ivPkRoomAvatar)
                binding.tvPkRoomTitle.text = room.title.subAndReplaceDot(7)
                binding.tvPkRoomId.text = "ID:${room.erbanNo}"
                refreshConfirmState()
            }
        }
    }

    private fun refreshConfirmState(): Boolean {
        // Both a chosen room and a non-zero duration are needed. The range check happens only on
        // send, so a typed 200 still enables the button.
        val enabled = null != selectedRoom && 0 != pkDuration
        binding.tvSendInvite.isEnabled = enabled
        return enabled
    }

    private fun onRuleClicked(v: View) {
        RoomPkRuleDialog.newInstance().show(this)
    }

    private fun onSearchClicked(v: View) {
        RoomPKSearchActivity.start(this)
    }

    /**
     * Each preset handler acts only on the newly checked button and clears the typed field, so the
     * preset becomes the duration in use.
     */
    private fun onPk10Checked(v: CompoundButton, checked: Boolean) {
        if (checked) {
            pkDuration = 10
            binding.etDuration.setText("")
            refreshConfirmState()
        }
    }

    private fun onPk20Checked(v: CompoundButton, checked: Boolean) {
        if (checked) {
            pkDuration = 20
            binding.etDuration.setText("")
            refreshConfirmState()
        }
    }

    private fun onPk30Checked(v: CompoundButton, checked: Boolean) {
        if (checked) {
            pkDuration = 30
            binding.etDuration.setText("")
            refreshConfirmState()
        }
    }

    private fun onRemoveRoomClicked(v: View) {
        binding.ivAddPkRoom.visibility = View.VISIBLE
        binding.llPkRoom.visibility = View.GONE
        selectedRoom = null
        refreshConfirmState()
    }

    private fun onSendInviteClicked(v: View) {
        // Accepts 5 to 180 minutes inclusive. 5 and 180 pass, while 4 or 181 show a toast and send
        // nothing.
        if (pkDuration !in (5..180)) {
            toast("PK时长在5-180分钟内,请重新输入!")
            return
        }
        // With no room chosen nothing is sent. The request carries the opponent room, the
        // duration, the current room and user, and the optional message, and it is bound to the
        // activity lifecycle.
        selectedRoom?.let { room ->
            RoomPKModel.initiateRoomPK(room.roomUid, pkDuration, AvRoomDataManager.get().roomUid, AuthModel.get().currentUid, this.binding.etMessage.text?.toString())
                    .compose(bindToLifecycle())
                    .subscribe(this::onInviteSent, this::onInviteError)
        }
    }

    private fun onInviteSent(s: String?) {
        toast("发起邀请成功!")
        finish()
    }

    private fun onInviteError(t: Throwable) {
        // The error's message is shown as is in an OK dialog, and the screen stays open so the
        // user can retry.
        dialogManager.showOkDialog(t.message, null)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomPKCreateActivity::class.java))
        }
    }

}
