/*
 * Lists the decorations of one dressType, loaded through DecorationViewModel, in a pull-to-refresh
 * RecyclerView managed by RecyclerDelegate. initiate wires the loading dialog, picks a
 * single-column user-card layout for type 3 or a two-column grid otherwise, starts the first load
 * and observes its results. Buy asks for confirmation before calling buyDecoration. Send posts a
 * sticky DecorationInfoEvent and opens FansListActivity, and that sticky event is removed when the
 * fragment is destroyed.
 */
package com.dratavan.erban.decoration.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.FragmentDecorationCommonBinding
import com.dratavan.erban.decoration.adapter.DecorationCommonAdapter
import com.dratavan.erban.decoration.viewmodel.DecorationViewModel
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.relation.FansListActivity
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.decoration.DecorationInfo
import com.dratavan.xchat_android_core.decoration.DecorationInfoEvent
import com.dratavan.xchat_android_library.annotation.ViewLayout
import org.greenrobot.eventbus.EventBus

@ViewLayout(R.layout.fragment_decoration_common)
class DecorationCommonFragment: BaseViewBindingFragment<FragmentDecorationCommonBinding>() {

    companion object {

        /**
         * dressType travels in the arguments Bundle so it survives fragment recreation; it is read
         * back lazily under the same key.
         */
        fun newInstance(dressType: Int): DecorationCommonFragment {
            val bundle = Bundle().apply {
                putInt("dressType", dressType)
            }
            val fragment = DecorationCommonFragment()
            fragment.arguments = bundle
            return fragment
        }

        /** What DecorationOkListener runs on OK: the purchase of the confirmed decoration. */
        @JvmStatic
        fun onConfirmDecoration(fragment: DecorationCommonFragment, info: DecorationInfo) = fragment.doPurchase(info)
    }

    private lateinit var rvDelegate: RecyclerDelegate<DecorationInfo>
    /**
     * Read on first use, after the arguments are attached; without arguments, requireArguments
     * throws.
     */
    private val dressType: Int by lazy { requireArguments().getInt("dressType") }
    private val viewModel by viewModels<DecorationViewModel>()
    private lateinit var decorationAdapter: DecorationCommonAdapter

    /**
     * 处理内部持有的Loading状态数据
     */
    private fun handleLoading(loading: Boolean) {
        // True shows the progress dialog; false dismisses whatever dialog dialogManager is
        // currently showing.
        if (loading) {
            dialogManager.showProgressDialog(mContext)
        } else {
            dialogManager.dismissDialog()
        }
    }

    /**
     * Results do not come back here; they arrive through the decorationList observer registered in
     * initiate.
     */
    private fun refreshDecorations() {
        viewModel.getDecorationInfoList(dressType)
    }

    private fun showDecorations(result: ListResult<DecorationInfo>) {
        rvDelegate.loadData(result)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        // A position with no item yields null, and the click is ignored.
        val item = decorationAdapter.getItem(i)?:return
        when(view.id) {
            R.id.tv_buy -> {
                // The purchase runs only from the confirm button's callback; cancelling does
                // nothing.
                dialogManager.showOkCancelDialog("购买确认",
                    mContext.resources.getString(R.string.buy_decoration_info_text, item.name, item.dressDay.toString()),
                    "购买", "取消", true) { doPurchase(item) }

            }
            R.id.tv_send -> {
                // Posting the event as sticky keeps it for a subscriber that registers after
                // FansListActivity starts.
                EventBus.getDefault().postSticky(DecorationInfoEvent(item))
                FansListActivity.start(mContext, "type_decoration")
            }
        }
    }

    private fun doPurchase(info: DecorationInfo) {
        // Buys using the item's own dressType, not the fragment's.
        viewModel.buyDecoration(info.dressType, info.id)
    }

    override fun initiate() {


        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            handleLoading(it)
        }

        // Type 3 uses the user-card row layout and is paired below with a single-column
        // LinearLayoutManager.
        decorationAdapter = if(dressType == 3) {

            DecorationCommonAdapter(R.layout.item_decoration_user_card)

        } else {

            DecorationCommonAdapter()

        }

        rvDelegate = RecyclerDelegate.Builder<DecorationInfo>()
            .adapter(decorationAdapter)
            .recyclerView(binding.recyclerView)
            .refreshLayout(binding.swipeRefresh)
            .emptyView(EmptyViews.createKtvEmptyView(mContext, "暂无装扮"))
            .layoutManager(when {

                dressType == 3 -> {

                    LinearLayoutManager(mContext)

                }

                else -> {

                    GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false)

                }

            })
            .build()

        binding.swipeRefresh.setOnRefreshListener {  refreshDecorations() }

        // The request goes out before observe is called, but LiveData delivers its latest value
        // once the observer becomes active, so the first result still reaches showDecorations.
        viewModel.getDecorationInfoList(dressType)
        viewModel.decorationList.observe(viewLifecycleOwner) { showDecorations(it) }

        decorationAdapter.setOnItemChildClickListener { adapter, view, i ->

            onItemChildClick(adapter, view, i)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the sticky decoration event so a stale item is not delivered to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(DecorationInfoEvent::class.java)
    }


}
