/*
 * Lists test fairy records in a fixed-size dialog, one page at a time. init wires the adapter into
 * a RecyclerDelegate, feeds it from the activity-scoped FairyViewModel's testFairyRecord stream,
 * then requests page 1. The adapter's load-more callback requests later pages, and every result
 * reaches the list only through that observer.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyDialogTestFairyRecordBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.TestFairyRecordAdapter
import com.dratavan.xchat_android_core.treasurefairy.TestFairyRecordInfo

class TestFairyRecordDialog : BaseDialog<TreasureFairyDialogTestFairyRecordBinding>() {

    companion object {
        fun create() = TestFairyRecordDialog().apply {
            arguments = Bundle()
        }
    }

    override var height: Int = ScreenUtil.dip2px(388f)
    override var width: Int = ScreenUtil.dip2px(318f)

    private lateinit var rvDelegate: RecyclerDelegate<TestFairyRecordInfo>
    private lateinit var prizeAdapter: TestFairyRecordAdapter
    private var page = 1
    /**
     * Passed both to the delegate and to each request, so both sides agree on how many rows make a
     * full page.
     */
    private val pageSize = 20
    private val viewModel by activityViewModels<FairyViewModel>()

    @SuppressLint("CheckResult")
    override fun init() {
        prizeAdapter = TestFairyRecordAdapter()

        rvDelegate = RecyclerDelegate.Builder<TestFairyRecordInfo>()
            .setAdapter(prizeAdapter)
            .setPageSize(pageSize)
            .setRecyclerView(binding.recyclerView)
            .setEmptyView(EmptyViews.createTreasureEmptyView(context))
            .setLayoutManager(LinearLayoutManager(context))
            .build()

        // Registered before the first request. Because the view model outlives the dialog,
        // LiveData may also replay a value left from an earlier opening.
        viewModel.testFairyRecord.observe(viewLifecycleOwner) {
            rvDelegate.loadData(it)
        }

        prizeAdapter.setOnLoadMoreListener({
            loadRecords(false)
        }, binding.recyclerView)

        loadRecords(true)
    }

    private fun loadRecords(isFirst: Boolean) {
        // A first load resets the counter to 1; otherwise it advances before the request, so
        // successive load-more calls ask for pages 2, 3 and so on.
        page = if (isFirst) 1 else ++page
        viewModel.loadTestFairyRecord(page, pageSize)
    }

}
