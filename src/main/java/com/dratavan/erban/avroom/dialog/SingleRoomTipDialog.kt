/*
 * A tip dialog that closes when its root view is tapped. Its window flags let touches outside it
 * reach the screen beneath and keep it from taking focus.
 */
package com.dratavan.erban.avroom.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogSingleRoomTipBinding

class SingleRoomTipDialog : BaseDialog<DialogSingleRoomTipBinding>() {

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        binding.root.setOnClickListener { onRootClicked(it) }
        // If dialog is null at this point, no flags are set.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun onRootClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
