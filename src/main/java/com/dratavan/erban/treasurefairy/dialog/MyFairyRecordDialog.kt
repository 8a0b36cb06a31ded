/*
 * Shows a centred, full-width dialog with a paged list of sent records, held in the
 * activity-scoped FairyViewModel. init wraps the adapter, list and empty view in a
 * RecyclerDelegate. It then subscribes to sendFairyList and requests page 1. Reaching the list's
 * end calls loadPage(false) for the next page, and results arrive only through the observer.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyDialogMyFairyRecordBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.MyFairyRecordAdapter
import com.dratavan.xchat_android_core.treasurefairy.SendFairyInfo

//发送记录
class MyFairyRecordDialog : BaseDialog<TreasureFairyDialogMyFairyRecordBinding>() {
    private val viewModel by activityViewModels<FairyViewModel>()
    private lateinit var rvDelegate: RecyclerDelegate<SendFairyInfo>
    private lateinit var recordAdapter: MyFairyRecordAdapter

    override var gravity: Int = Gravity.CENTER

    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    @SuppressLint("CheckResult")
    override fun init() {
        recordAdapter = MyFairyRecordAdapter()
        rvDelegate = RecyclerDelegate.Builder<SendFairyInfo>()
            .setAdapter(recordAdapter)
            .setRecyclerView(binding.recyclerView)
            .setEmptyView(EmptyViews.createTreasureEmptyView(this.context))
            .setLayoutManager(LinearLayoutManager(context))
            .build()
        // Each emission goes to loadData. Because the ViewModel belongs to the activity, a list it
        // already holds is delivered as soon as this observer registers.
        viewModel.sendFairyList.observe(viewLifecycleOwner) {
            rvDelegate.loadData(it)
        }
        recordAdapter.setOnLoadMoreListener({
            loadPage(false)
        }, binding.recyclerView)

        loadPage(true)
    }

    /**
     * The page last requested, reset to 1 on refresh.
     */
    private var pageNo: Int = 1
    private val pageSize = 20
    private fun loadPage(isRefreshing: Boolean) {
        // Example: after a refresh pageNo is 1, and two load-more callbacks then ask for pages 2
        // and 3, 20 rows each. pageNo advances before the request whether or not it succeeds.
        pageNo = if (isRefreshing) 1 else pageNo + 1
        viewModel.loadSendFairyList(pageNo, pageSize)
    }

    companion object {
        /**
         * The Bundle is empty, and this dialog reads no arguments.
         */
        fun newInstance(): MyFairyRecordDialog {
            val args = Bundle()
            val fragment = MyFairyRecordDialog()
            fragment.arguments = args
            return fragment
        }
    }

}
