/*
 * Shows the PK rules as a dialog with no arguments; tapping ivIcon is the only handled action, and
 * it dismisses the dialog.
 */
package com.dratavan.erban.avroom.anotherroompk

import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogRoomPkRuleBinding

/**
 * pk规则
 */
class RoomPkRuleDialog : BaseDialog<DialogRoomPkRuleBinding>() {

    companion object {
        fun newInstance(): RoomPkRuleDialog {
            return RoomPkRuleDialog()
        }
    }

    override fun init() {
        binding.ivIcon.setOnClickListener { dismissAllowingStateLoss() }
    }
}
