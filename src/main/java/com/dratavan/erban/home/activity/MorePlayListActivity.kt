/*
 * Lists HomePlayInfo entries in pages of 20 from GameHomeModel.getMoreHomePlayList, shown through
 * HomeAddFriendsAdapter with pull-to-refresh and load-more. Both gestures and the first load go
 * through requestPage, which sets pageNo before calling the model. A successful page goes to the
 * delegate together with the refresh flag. A failed load-more first steps pageNo back, so that
 * page is requested again on the next attempt.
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
import com.dratavan.erban.databinding.ActivityMorePlayListBinding
import com.dratavan.erban.home.adapter.HomeAddFriendsAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.home.model.GameHomeModel
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 更多组队开黑列表
 */
@ViewLayout(R.layout.activity_more_play_list)
class MorePlayListActivity : BaseViewBindingActivity<ActivityMorePlayListBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MorePlayListActivity::class.java))
        }
    }

    /**
     * Page sent with the most recent request; it is 1 after any refresh.
     */
    private var pageNo = 1
    /**
     * Used by both the delegate's setPageSize and the request, so they agree on a full page.
     */
    private val pageSize = 20
    private lateinit var listDelegate: RecyclerDelegate<HomePlayInfo>

    @SuppressLint("CheckResult")
    override fun init() {
        initTitleBar("组队开黑")
        listDelegate = RecyclerDelegate.Builder<HomePlayInfo>()
                .setRefreshLayout(binding.swipeRefresh)
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(HomeAddFriendsAdapter())
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无房间"))
                .build()
        binding.swipeRefresh.setOnRefreshListener { requestPage(true) }
        listDelegate.getAdapter().setOnLoadMoreListener({ requestPage(false) }, binding.recyclerView)

        // The initial load counts as a refresh and requests page 1.
        requestPage(true)
    }

    @SuppressLint("CheckResult")
    private fun requestPage(refresh: Boolean) {
        pageNo = if (refresh) 1 else pageNo + 1
        GameHomeModel.get().getMoreHomePlayList(pageNo, pageSize)
                .compose(bindToLifecycle())
                .subscribe({ onDataLoaded(refresh, it) }, { onLoadFailed(refresh, it) })
    }

    private fun onDataLoaded(refresh: Boolean, list: List<HomePlayInfo>) {
        listDelegate.loadData(list, refresh)
    }

    private fun onLoadFailed(refresh: Boolean, throwable: Throwable) {
        // For example, if a load-more moved pageNo to 3 and then failed, it drops back to 2 and
        // the retry asks for 3. A failed refresh leaves pageNo at 1.
        if (!refresh) pageNo--
        listDelegate.loadErr(refresh)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    /**
     * Keeps the base status-bar setup, then applies StatusBarUtil's transparent and light-mode
     * settings on top of it.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }
}
