/*
 * Shows a full-width dialog listing box draw records in a paged RecyclerView. loadPage asks the
 * activity-scoped BoxViewModel for a page, and the dialog renders whatever drawRecords emits
 * through the RecyclerDelegate, which also supplies the empty view. The first page is requested at
 * the end of init, after the observer is attached, and later pages come from the adapter's
 * load-more callback.
 */
package com.dratavan.erban.treasure_box.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.DialogBoxRecordBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.treasure_box.adapter.BoxRecordListAdapter
import com.dratavan.erban.treasure_box.module.BoxViewModel
import com.dratavan.xchat_android_core.box.BoxRecordInfo

//*****************************************
// <p>
//  寶箱纪录dialog
// </p>
//*****************************************

class BoxRecordDialog : BaseDialog<DialogBoxRecordBinding>() {
    private lateinit var recordAdapter: BoxRecordListAdapter
    private lateinit var rvDelegate: RecyclerDelegate<BoxRecordInfo>
    override var width = ViewGroup.LayoutParams.MATCH_PARENT
    override var gravity = Gravity.CENTER

    /**
     * Scoped to the host activity, so dialogs in the same activity get the same BoxViewModel and
     * its LiveData.
     */
    private val sharedViewModel: BoxViewModel by activityViewModels()

    private var pageNumber = 1
    private val pageSize = 20

    @SuppressLint("CheckResult")
    override fun init() {
        recordAdapter = BoxRecordListAdapter()
        rvDelegate = RecyclerDelegate.Builder<BoxRecordInfo>()
            .setAdapter(recordAdapter)
            .setEmptyView(EmptyViews.createCommonEmptyView(context, "暂无数据"))
            .setRecyclerView(binding.recyclerView)
            .setLayoutManager(LinearLayoutManager(context))
            .build()
        sharedViewModel.drawRecords.observe(viewLifecycleOwner) { result->
            rvDelegate.loadData(result)
        }
        recordAdapter.setOnLoadMoreListener({
            loadPage(false)
        }, binding.recyclerView)
        loadPage(true)
        binding.container.setOnClickListener { dismissAllowingStateLoss() }
        binding.backgroundView.setOnClickListener { /*拦截点击事件*/ }
    }

    fun loadPage(isRefresh: Boolean) {
        // A refresh resets to page 1; otherwise the counter is bumped first, so successive loads
        // request pages 1, 2, 3, each of pageSize 20.
        pageNumber = if (isRefresh) 1 else ++pageNumber
        sharedViewModel.getDrawRecord(pageNumber, pageSize)
    }


    companion object Factory {
        fun createInstance() = BoxRecordDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
