/*
 * Shows who sent a room red packet and opens it when the user taps the open button. The open
 * request goes through RedPackageModel. On success, the packet's id and the open time are stored
 * in DemoCache's map, and the button is replaced by the amount got. On failure, the error's
 * message is shown as a toast and the user can try again.
 */
package com.dratavan.erban.avroom.redpackage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogRedPackageOpenBinding
import com.dratavan.xchat_android_core.DemoCache
import com.dratavan.xchat_android_core.redpackage.RedPackageModel
import com.dratavan.xchat_android_core.redpackage.RedPackageNotifyInfo

/**
 * A red packet sent in the room: who sent it and the open button; opening it shows what was got
 * (or why not, e.g. none left).
 */
class RedPackageOpenDialog : BaseDialog<DialogRedPackageOpenBinding>() {

    companion object {
        fun newInstance(notifyInfo: RedPackageNotifyInfo): RedPackageOpenDialog {
            val dialog = RedPackageOpenDialog()
            dialog.arguments = Bundle().apply { putSerializable("notifyInfo", notifyInfo) }
            return dialog
        }
    }

    private val notifyInfo: RedPackageNotifyInfo by lazy {
        // The key must match the one newInstance stores. The lazy read happens on first use, in
        // init.
        requireArguments().getSerializable("notifyInfo") as RedPackageNotifyInfo
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun init() {
        binding.tvSender.text = "${notifyInfo.sendUserNick}的红包"
        binding.tvResult.visibility = View.GONE
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnOpen.setOnClickListener {
            // The button stays disabled until the request answers, so repeated taps send one open
            // request. The error branch enables it again.
            binding.btnOpen.isEnabled = false
            RedPackageModel.openRedPackage(notifyInfo.redEnvelopeId)
                .subscribe({ msg ->
                    val opened = DemoCache.readRedPackage() ?: HashMap()
                    opened[notifyInfo.redEnvelopeId] = System.currentTimeMillis()
                    DemoCache.saveRedPackage(opened)
                    binding.btnOpen.visibility = View.GONE
                    binding.tvResult.visibility = View.VISIBLE
                    binding.tvResult.text = "抢到 ${msg.amount}"
                }, { e ->
                    binding.btnOpen.isEnabled = true
                    toast(e.message)
                })
        }
    }
}
