/*
 * Lists forest pool records page by page. The current page number is kept here, and each request
 * goes through FairyViewModel.loadForestRecord. Whatever the record LiveData emits is passed to
 * RecyclerDelegate.loadData, which handles the first page and appended pages. Reaching the end of
 * the list asks for the next page.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentForestRecordBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ForestPrizesRecordAdapter
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo
import android.os.Bundle

/**
 * 宝藏精灵的奖池记录
 */
class ForestRecordFragment : BaseViewBindingFragment<TreasureFairyFragmentForestRecordBinding>() {

    private lateinit var prizeAdapter: ForestPrizesRecordAdapter
    private lateinit var rvDelegate: RecyclerDelegate<PrizeInfo>
    /**
     * This 1-based page number is updated before each request, so it always holds the page most
     * recently asked for.
     */
    private var pageIndex = 1
    /**
     * The same size goes to the delegate and to every request, so both sides agree on how many
     * rows a full page holds.
     */
    private val pageSize = 20
    private val viewModel by activityViewModels<FairyViewModel>()

    companion object {
        fun newInstance(): ForestRecordFragment {
            val args = Bundle()
            val fragment = ForestRecordFragment().apply {
                arguments = args
            }
            return fragment
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        prizeAdapter = ForestPrizesRecordAdapter()
        rvDelegate = RecyclerDelegate.Builder<PrizeInfo>()
            .adapter(prizeAdapter)
            .pageSize(pageSize)
            .emptyView(EmptyViews.createTreasureEmptyView(context))
            .recyclerView(binding.recyclerView)
            .layoutManager(LinearLayoutManager(context))
            .build()
        // Each emission is handed to loadData as it is, whichever page it belongs to.
        viewModel.getForestRecord().observe(viewLifecycleOwner) {
            rvDelegate.loadData(it)
        }
        // 加载更多的数据
        prizeAdapter.setOnLoadMoreListener({ requestRecords(false) }, binding.recyclerView)
        // 请求初始数据
        requestRecords(true)
    }

    /**
     * 按照分页请求奖池记录
     */
    private fun requestRecords(isInit: Boolean) {
        // Example: init sets 1, then two load-more triggers request pages 2 and 3; calling with
        // true again restarts at 1.
        this.pageIndex = if (isInit) {
            1
        } else {
            pageIndex + 1
        }
        viewModel.loadForestRecord(pageIndex, pageSize)
    }

}
