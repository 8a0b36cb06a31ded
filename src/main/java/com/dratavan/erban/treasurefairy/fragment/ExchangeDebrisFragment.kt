/*
 * Shows the user's chip count, avatar and nickname, plus a two-column grid of gifts that can be
 * exchanged for chips, and lets the user confirm and request an exchange. The fragment shares
 * FairyViewModel with its host activity, so list, chip and result data come from that model's
 * LiveData. init builds the list, starts the loads and registers observers tied to the view
 * lifecycle. Tapping a child view in an item opens a confirm dialog, whose OK calls
 * debrisExchange. The outcome comes back separately through a one-shot Event observer that shows a
 * toast.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.base.Event
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentExchangeDebrisBinding
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ExchangeDebrisAdapter
import com.dratavan.erban.treasurefairy.dialog.FairyCommonDialog
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo
import com.dratavan.xchat_android_core.treasurefairy.MyFairyInfo
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_core.utils.toast

/**
 * @ Describe 碎片兑换
 */
class ExchangeDebrisFragment : BaseViewBindingFragment<TreasureFairyFragmentExchangeDebrisBinding>() {

    /**
     * Assigned only in init, so calling submitList before init would throw an
     * uninitialized-property error.
     */
    private lateinit var rvDelegate: RecyclerDelegate<ExchangeGiftInfo>

    private lateinit var debrisAdapter: ExchangeDebrisAdapter

    /**
     * Scoped to the activity, so other fragments in the same activity read and change this same
     * model state.
     */
    private val viewModel: FairyViewModel by activityViewModels()

    private fun submitList(result: List<ExchangeGiftInfo>?) {
        rvDelegate.setData(result)
    }

    //碎片兑换
    private fun onDebrisItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        // A null item, such as a stale position, makes the tap do nothing.
        val gift = debrisAdapter.getItem(i)

        if (gift != null) {
            val fairyCommonDialog = FairyCommonDialog().apply {
                setTipMsg("你将兑换“${gift.prizeName}”")
                setOkMsg("兑换")
                setListener(object : FairyCommonDialog.ActionListener {
                    override fun onOk() {
                        // Only the request is sent here; success is reported later through the
                        // getDebrisExchangedGift observer, not by this callback.
                        viewModel.debrisExchange(gift.itemId)
                    }
                })
            }

            fairyCommonDialog.show(mContext)
        }
    }

    private fun showChipNum(myFairyInfo: MyFairyInfo?) {
        myFairyInfo?.let {
            // A null info leaves the previous count on screen instead of clearing it.
            binding.tvChipNum.text = it.chipNum.toString()
        }
    }

    private fun onExchangeResult(event: Event<ExchangeGiftInfo>?) {
        // getContentIfNotHandled yields the content only the first time, so a recreated view that
        // re-observes the last value does not toast again.
        val result = event?.getContentIfNotHandled()
        result?.let {
            toast("兑换成功~")
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {

        debrisAdapter = ExchangeDebrisAdapter()
        rvDelegate = RecyclerDelegate.Builder<ExchangeGiftInfo>()
            .adapter(debrisAdapter)
            .recyclerView(binding.recyclerView)
            .emptyView(EmptyViews.createTreasureEmptyView(context))
            .layoutManager(GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false))
            .build()

        // Loading before observing loses nothing, because LiveData gives a new observer its latest
        // value.
        viewModel.loadDebrisExchangeList()
        viewModel.debrisExchangeGifts.observe(viewLifecycleOwner, Observer {
            submitList(it)
        })

        debrisAdapter.setOnItemChildClickListener { adapter, view, i ->
            onDebrisItemChildClick(adapter, view, i)
        }

        viewModel.loadMyFairyInfo()
        viewModel.getMyFairyInfo().observe(viewLifecycleOwner, Observer {
            showChipNum(it)
        })


        // With no cached login user, the avatar and nickname are simply left unset.
        UserModel.get().cacheLoginUserInfo?.run {
            ImageLoader.loadAvatar(binding.ivAvatar, this.avatar)
            binding.tvNick.text = subAndReplaceDot(this.nick, 7)
        }


        viewModel.getDebrisExchangedGift().observe(viewLifecycleOwner, Observer {
            onExchangeResult(it)
        })


    }


    companion object {
        /**
         * The bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): ExchangeDebrisFragment {
            val bundle = Bundle()
            val fragment = ExchangeDebrisFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
