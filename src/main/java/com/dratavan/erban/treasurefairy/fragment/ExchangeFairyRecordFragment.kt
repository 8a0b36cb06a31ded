/*
 * Lists the user's past fairy exchanges in a paged list. It uses the activity-scoped
 * FairyViewModel. Each page requested through loadPage is returned through getExchangeFairyRecord,
 * then handed to RecyclerDelegate, which fills the adapter and shows an empty view.
 */
package com.dratavan.erban.treasurefairy.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.TreasureFairyFragmentExchangeRecordFairyBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasurefairy.FairyViewModel
import com.dratavan.erban.treasurefairy.adapter.ExchangeFairyRecordAdapter
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo

class ExchangeFairyRecordFragment : BaseViewBindingFragment<TreasureFairyFragmentExchangeRecordFairyBinding>() {

    private val viewModel: FairyViewModel by activityViewModels()
    private val pageSize = 20
    /**
     * Pages are numbered from 1; a refresh resets the page to 1, and load-more adds one.
     */
    private var page = 1
    private lateinit var prizeAdapter: ExchangeFairyRecordAdapter
    private lateinit var rvDelegate: RecyclerDelegate<ExchangeGiftInfo>

    companion object {
        fun newInstance() = ExchangeFairyRecordFragment().apply {
            arguments = Bundle()
        }
    }

    @SuppressLint("CheckResult")
    override fun init() {
        val adapter = ExchangeFairyRecordAdapter().also {
            prizeAdapter = it
        }
        rvDelegate = RecyclerDelegate.Builder<ExchangeGiftInfo>()
                .setAdapter(adapter)
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createTreasureEmptyView(context))
                .setRecyclerView(binding.recyclerView)
                .setLayoutManager(LinearLayoutManager(context))
                .build()
        viewModel.getExchangeFairyRecord().observe(viewLifecycleOwner) {
            // Every page result goes through the delegate, which is configured with the same
            // pageSize used in the request.
            rvDelegate.loadData(it)
        }
        adapter.setOnLoadMoreListener({
            loadPage(false)
        }, binding.recyclerView)
        loadPage(true)
    }

    private fun loadPage(isFirstOrRefresh: Boolean) {
        // For example, after two load-more calls page is 3, and a refresh sets it back to 1.
        page = if (isFirstOrRefresh) 1 else page + 1
        viewModel.loadExchangeFairyRecord(page, pageSize)
    }
}
