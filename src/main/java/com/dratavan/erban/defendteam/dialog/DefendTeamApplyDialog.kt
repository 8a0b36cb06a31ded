/*
 * Bottom-sheet dialog that lets the user join a defend team by sending a gift. On init it asks the
 * activity-shared view model for gift info, binds the cover, gold price and diamond label when the
 * info arrives, and caches it in gift. Apply sends that cached gift once to the view model's
 * mainUid. On success it requests fresh team info, shows DefendTeamJoinedDialog and dismisses
 * itself. Tapping apply before any gift info has arrived only shows a toast.
 */
package com.dratavan.erban.defendteam.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.extension.util.loadImageDefault
import com.dratavan.erban.databinding.DialogDefendTeamApplyBinding
import com.dratavan.erban.defendteam.viewmodel.DefendTeamViewModel
import com.dratavan.erban.ui.pay.ChargeActivity
import com.dratavan.xchat_android_core.defendteam.bean.DefendGiftInfo
import com.dratavan.xchat_android_core.gift.GiftModel
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo
import com.dratavan.xchat_android_core.utils.net.handleBeanData
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.dialog_defend_team_apply)
class DefendTeamApplyDialog : BaseDialog<DialogDefendTeamApplyBinding>() {

    /**
     * Scoped to the hosting activity, so DefendTeamJoinedDialog sees the same giftInfo, teamInfo
     * and mainUid.
     */
    private val viewModel by activityViewModels<DefendTeamViewModel>()

    /**
     * Stays null until the first non-null giftInfo is bound, and onApplyClick uses that null as
     * its "still loading" signal.
     */
    private var gift: DefendGiftInfo? = null

    @SuppressLint("SetTextI18n")
    override fun init() {
        // The request goes out before observing, but LiveData still hands the latest value to the
        // observer once the dialog is started.
        viewModel.requestDefendGiftInfo()
        viewModel.giftInfo.observe(this) {
            bindGiftInfo(it)
        }

        binding.tvCharge.setOnClickListener {
            onChargeClick()
        }

        binding.ivClose.setOnClickListener {
            onCloseClick()
        }

        binding.tvApply.setOnClickListener {
            onApplyClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ErbanBottomSheetDialog)
    }

    override fun onStart() {
        // The window spans the full width at the bottom and wraps its content height, and a tap
        // outside cancels it.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun bindGiftInfo(giftInfo: DefendGiftInfo?) {
        // A null giftInfo changes nothing, so the views and the cached gift keep their previous
        // values.
        giftInfo?.let {
            loadImageDefault(binding.ivGiftCover, giftInfo.picUrl)
            binding.tvGoldPrice.text = it.goldPrice
            binding.tvDiamondsPrice.text = "${it.diamonds}钻石"
            gift = it
        }
    }

    private fun onChargeClick() {
        ChargeActivity.start(requireContext())
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onApplyClick() {
        gift?.let {
            // Sends a count of 1 of the cached gift to mainUid, and bindToLifecycle drops the
            // callbacks once the dialog's lifecycle ends.
            GiftModel.get()
                .sendDefendTeamGift(it.giftId, viewModel.mainUid.toString(), 1)
                .compose(bindToLifecycle())
                .handleBeanData().subscribe(
                    { info ->
                        onGiftSent(info)
                    },
                    { e ->
                        showError(e)
                    }
                )
        } ?: run {
            "数据初始化中,请稍后~".toast()
        }
    }

    private fun onGiftSent(multiReceiverInfo: GiftMultiReceiverInfo) {
        // The team info refresh feeds the joined dialog's teamInfo observer, and the joined dialog
        // is shown before this one is dismissed.
        viewModel.requestDefendTeamInfo(viewModel.mainUid)
        DefendTeamJoinedDialog.newInstance().show(requireActivity())
        dismissAllowingStateLoss()
    }

    private fun showError(throwable: Throwable) {
        // The message can be null, and it is passed on to toast as it is.
        throwable.message.toast()
    }

    companion object {

        fun newInstance(): DefendTeamApplyDialog {
            val bundle = Bundle()
            val fragment = DefendTeamApplyDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
