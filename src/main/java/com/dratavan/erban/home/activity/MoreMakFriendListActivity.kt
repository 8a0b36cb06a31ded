/*
 * Shows a paged, pull-to-refresh list of HomeTabMapInfo items, fetched from
 * GameHomeModel.getHomeTabMap with the fixed argument "31". init builds a RecyclerDelegate over
 * the binding's swipe layout and recycler view, routes pull-to-refresh and load-more to
 * requestPage, then asks for the first page. requestPage moves the shared pageNo counter before
 * each request. A successful page goes to the delegate with the refresh flag; a failure passes
 * only the flag, after undoing a load-more step. Requests are composed with bindToLifecycle, which
 * ties them to the activity's lifecycle.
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
import com.dratavan.erban.databinding.ActivityMoreMakFriendListBinding
import com.dratavan.erban.home.adapter.HomeMakingFriendsAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.home.bean.HomeTabMapInfo
import com.dratavan.xchat_android_core.home.model.GameHomeModel
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 更多恋爱交友列表
 */
@ViewLayout(R.layout.activity_more_mak_friend_list)
class MoreMakFriendListActivity : BaseViewBindingActivity<ActivityMoreMakFriendListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MoreMakFriendListActivity::class.java))
        }
    }

    /**
     * Number of the page last requested, starting at 1; only requestPage and onLoadFailed change
     * it.
     */
    private var pageNo = 1
    /**
     * The delegate is given the same size that is sent with each request, so both agree on what a
     * full page is.
     */
    private val pageSize = 20
    private lateinit var listDelegate: RecyclerDelegate<HomeTabMapInfo>

    @SuppressLint("CheckResult")
    override fun init() {
        initTitleBar("扩列交友")
        listDelegate = RecyclerDelegate.Builder<HomeTabMapInfo>()
                .setRefreshLayout(binding.swipeRefresh)
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(HomeMakingFriendsAdapter())
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无房间"))
                .build()
        binding.swipeRefresh.setOnRefreshListener { requestPage(true) }
        listDelegate.getAdapter().setOnLoadMoreListener({ requestPage(false) }, binding.recyclerView)

        // The first load runs as a refresh, so it requests page 1.
        requestPage(true)
    }

    @SuppressLint("CheckResult")
    private fun requestPage(refresh: Boolean) {
        // A refresh resets to page 1, and load-more asks for the next one, for example page 2
        // after page 1 has loaded.
        pageNo = if (refresh) 1 else pageNo + 1
        GameHomeModel.get().getHomeTabMap("31", pageNo, pageSize)
                .compose(bindToLifecycle())
                .subscribe({ onDataLoaded(refresh, it) }, { onLoadFailed(refresh, it) })
    }

    private fun onDataLoaded(refresh: Boolean, list: List<HomeTabMapInfo>) {
        listDelegate.loadData(list, refresh)
    }

    private fun onLoadFailed(refresh: Boolean, throwable: Throwable) {
        // Undoes the load-more step: after pages 1 and 2 have loaded, a failed request for 3 sets
        // pageNo back to 2, so the next load-more asks for 3 again.
        if (!refresh) pageNo--
        listDelegate.loadErr(refresh)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }
}
