/*
 * Shows the user's chip exchange records as a paged vertical list with a shared empty view. Pages
 * are requested through the activity-scoped FairyViewModel. Each page arrives in the
 * exchangeDebrisRecord LiveData and is handed to the RecyclerDelegate. init registers the observer
 * and the load-more listener before requesting the first page.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentExchangeRecordDebrisBinding
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ExchangeDebrisRecordAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo

/**
 * @ Describe 碎片兑换记录
 */
class ExchangeDebrisRecordFragment : BaseViewBindingFragment<TreasureFairyFragmentExchangeRecordDebrisBinding>() {


    private lateinit var rvDelegate: RecyclerDelegate<ExchangeGiftInfo>

    private lateinit var prizeAdapter: ExchangeDebrisRecordAdapter

    private val viewModel: FairyViewModel by activityViewModels()

    /**
     * One-based page counter; requestPage changes it before each request.
     */
    private var page = 1
    /**
     * Used both for the request size and for the delegate, so both sides agree on what a full page
     * is.
     */
    private val pageSize = 20

    private fun showRecords(result: ListResult<ExchangeGiftInfo>?) {
        // A null result is ignored and leaves the list unchanged.
        result?.let { rvDelegate.loadData(it) }
    }

    private fun onLoadMore() {
        requestPage(false)
    }

    private fun requestPage(isRefresh: Boolean) {
        // Example: the first call with true asks for page 1, and later load-more calls ask for
        // pages 2, then 3, and so on.
        page = if (isRefresh) {
            1
        } else {
            page + 1
        }
        viewModel.loadExchangeDebrisRecord(page, pageSize)
    }

    @SuppressLint("CheckResult")
    override fun init() {
        prizeAdapter = ExchangeDebrisRecordAdapter()
        rvDelegate = RecyclerDelegate.Builder<ExchangeGiftInfo>()
            .adapter(prizeAdapter)
            .pageSize(pageSize)
            .recyclerView(binding.recyclerView)
            .emptyView(EmptyViews.createTreasureEmptyView(context))
            .layoutManager(LinearLayoutManager(context))
            .build()

        // Registered before requestPage(true), so the first page is observed as soon as it is
        // posted.
        viewModel.exchangeDebrisRecord.observe(viewLifecycleOwner, Observer {
            showRecords(it)
        })

        // Binds paging to this RecyclerView, so scrolling near the end calls requestPage(false).
        prizeAdapter.setOnLoadMoreListener({ onLoadMore() }, binding.recyclerView)

        requestPage(true)

    }

    companion object {
        /**
         * The bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): ExchangeDebrisRecordFragment {
            val bundle = Bundle()
            val fragment = ExchangeDebrisRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
