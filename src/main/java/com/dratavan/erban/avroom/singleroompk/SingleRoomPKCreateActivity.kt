/*
 * Lets the user pick a room, a PK length and a message, then sends a single-room PK invitation
 * through SingleRoomPKModel. The room comes back from SingleRoomPKSearchActivity via
 * onActivityResult. The length comes either from one of three preset radio buttons or from the
 * typed field; each clears the other, and both write pkDuration. refreshConfirmState runs after
 * each change, so the send button is enabled only when a room is chosen and the length is
 * non-zero. The 5-180 range is checked only when sending.
 */
package com.dratavan.erban.avroom.singleroompk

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
import com.dratavan.erban.databinding.ActivitySingleRoomPkCreateBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.widget.SimpleTextWatcher
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toIntOrDef
import com.dratavan.xchat_android_core.utils.toast

/**
 * 发起个播PK：选一个房间、时长（10/20/30 分钟或自填 5-180）和留言，发出邀请
 */
class SingleRoomPKCreateActivity : BaseViewBindingActivity<ActivitySingleRoomPkCreateBinding>() {

    /**
     * Minutes, starting at the first preset, 10. A value of 0 stands for typed text that converted
     * to 0, which disables sending.
     */
    private var pkDuration = 10

    private var selectedRoom: SimpleRoomInfo? = null

    override fun init() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        binding.ivAddPkRoom.setOnClickListener { SingleRoomPKSearchActivity.start(this) }
        binding.ivDelPkRoom.setOnClickListener(this::onRemoveRoomClicked)
        binding.rbMin10.setOnCheckedChangeListener { v, checked -> onPresetChecked(v, checked, 10) }
        binding.rbMin20.setOnCheckedChangeListener { v, checked -> onPresetChecked(v, checked, 20) }
        binding.rbMin30.setOnCheckedChangeListener { v, checked -> onPresetChecked(v, checked, 30) }
        binding.editTime.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                val value = p0?.toString()
                // Cleared text keeps the preset that was just checked.
                if (!value.isNullOrEmpty()) {
                    // Typing 45 sets 45 and unchecks the presets. Typing 3 sets 3 and enables
                    // sending, but the range check at send time rejects it.
                    pkDuration = value.toIntOrDef(0)
                    if (pkDuration != 0) {
                        // Unchecking the preset fires its listener with checked false, which
                        // onPresetChecked ignores, so the typed length stays in pkDuration.
                        binding.rg.clearCheck()
                    }
                    refreshConfirmState()
                }
            }
        })
        binding.tvOk.setOnClickListener(this::onSendInviteClicked)
        refreshConfirmState()
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the search screen's request code with RESULT_OK is handled. The extra key must
        // match the one SingleRoomPKSearchActivity puts.
        if (Activity.RESULT_OK == resultCode && SingleRoomPKSearchActivity.REQUEST_CODE == requestCode) {
            (data?.getSerializableExtra("SimpleRoomInfo") as? SimpleRoomInfo)?.let { room ->
                selectedRoom = room
                binding.ivAddPkRoom.visibility = View.GONE
                binding.llPkRoom.visibility = View.VISIBLE
                ImageLoader2.loadImageIfAlive(this, room.avatar, binding.ivAvatar)
                binding.tvRoomTitle.text = room.title.subAndReplaceDot(7)
                binding.tvRoomId.text = "ID:${room.erbanNo}"
                refreshConfirmState()
            }
        }
    }

    private fun refreshConfirmState() {
        binding.tvOk.isEnabled = null != selectedRoom && 0 != pkDuration
    }

    private fun onPresetChecked(v: CompoundButton, checked: Boolean, minutes: Int) {
        if (checked) {
            pkDuration = minutes
            // Empties the typed field so that it does not show a length other than the one in use.
            binding.editTime.setText("")
            refreshConfirmState()
        }
    }

    private fun onRemoveRoomClicked(v: View) {
        binding.ivAddPkRoom.visibility = View.VISIBLE
        binding.llPkRoom.visibility = View.GONE
        selectedRoom = null
        refreshConfirmState()
    }

    @SuppressLint("CheckResult")
    private fun onSendInviteClicked(v: View) {
        // For example, a typed 200 passes refreshConfirmState as non-zero but stops here with the
        // toast, and nothing is sent.
        if (pkDuration !in (5..180)) {
            toast("PK时长在5-180分钟内,请重新输入!")
            return
        }
        // With no room chosen nothing happens; the button is already disabled in that case.
        // bindToLifecycle ties the request to this activity. A failure shows its message in an OK
        // dialog while the screen stays open.
        selectedRoom?.let { room ->
            SingleRoomPKModel.initiateSingleRoomPK(room.roomUid, pkDuration, AvRoomDataManager.get().roomUid,
                    AuthModel.get().currentUid, binding.editDesc.text?.toString())
                    .compose(bindToLifecycle())
                    .subscribe({
                        toast("发起邀请成功!")
                        finish()
                    }, { dialogManager.showOkDialog(it.message, null) })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SingleRoomPKCreateActivity::class.java))
        }
    }
}
