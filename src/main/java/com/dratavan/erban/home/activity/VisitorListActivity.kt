/*
 * Shows visitor records as a paged, pull-to-refresh list of VisitorInfo from
 * UserModel.getVisitorUserList. init builds the delegate, routes load-more and refresh through
 * small wrappers to requestPage, and starts with page 1. requestPage sets the shared pageNo before
 * each call. Each result goes to the delegate with the refresh flag, and any failure is passed on
 * as loadErr(true).
 */
package com.dratavan.erban.home.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityVisitorListBinding
import com.dratavan.erban.home.adapter.VisitorListAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.user.bean.VisitorInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 访客列表
 */
@ViewLayout(R.layout.activity_visitor_list)
class VisitorListActivity : BaseViewBindingActivity<ActivityVisitorListBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VisitorListActivity::class.java))
        }
    }


    private lateinit var listDelegate: RecyclerDelegate<VisitorInfo>
    /**
     * 1-based page of the most recent request; a refresh resets it and load-more increments it.
     */
    private var pageNo = 1
    /**
     * Serves as both the delegate's page size and the size sent in each request.
     */
    private val pageSize = 20

    @SuppressLint("CheckResult")
    override fun init() {
        initTitleBar("访客记录")
        listDelegate = RecyclerDelegate.Builder<VisitorInfo>()
                .setRefreshLayout(binding.swipeRefresh)
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(VisitorListAdapter())
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂未有人到访"))
                .build()

        listDelegate.getAdapter().setOnLoadMoreListener({ onLoadMore() }, binding.recyclerView)
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }

        requestPage(true)
    }

    @SuppressLint("CheckResult")
    private fun requestPage(refresh: Boolean) {
        // For example, after pages 1 and 2 have loaded, load-more requests page 3, and pulling to
        // refresh goes back to 1.
        pageNo = if (refresh) 1 else pageNo + 1
        UserModel.get().getVisitorUserList(pageNo, pageSize)
                .compose(bindToLifecycle())
                .subscribe({ onDataLoaded(refresh, it) }, { onLoadFailed(it) })
    }

    private fun onLoadMore() {
        requestPage(false)
    }

    private fun onRefresh() {
        requestPage(true)
    }

    private fun onDataLoaded(refresh: Boolean, list: List<VisitorInfo>) {
        listDelegate.loadData(list, refresh)
    }

    private fun onLoadFailed(throwable: Throwable) {
        // Passes true whichever request failed, because this callback receives no refresh flag.
        listDelegate.loadErr(true)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    /**
     * Keeps the base setup, then makes the status bar transparent in light mode through
     * StatusBarUtil.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }
}
