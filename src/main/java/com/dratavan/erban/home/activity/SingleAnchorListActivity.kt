/*
 * Shows a single, unpaged list of HomePlayInfo anchors from GameHomeModel.moreSingleAnchorList and
 * opens a room when a row is tapped. init builds the delegate with no page size and no load-more
 * listener. Pull-to-refresh is therefore the only way to reload, and it reruns loadData. Each
 * successful load replaces the whole list through setNewData, and a failure is reported to the
 * delegate as a refresh error. A tap records a statistics event and then starts AVRoomActivity for
 * the tapped entry's uid.
 */
package com.dratavan.erban.home.activity

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivitySingleAnchorListBinding
import com.dratavan.erban.home.adapter.SingleAnchorListAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.home.model.GameHomeModel
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_single_anchor_list)
class SingleAnchorListActivity : BaseViewBindingActivity<ActivitySingleAnchorListBinding>() {

    companion object

    /**
     * Assigned in init before any request is made or any listener can fire.
     */
    private lateinit var listDelegate: RecyclerDelegate<HomePlayInfo>

    @SuppressLint("CheckResult")
    override fun init() {
        initTitleBar("人气主播")
        listDelegate = RecyclerDelegate.Builder<HomePlayInfo>()
                .setRefreshLayout(binding.swipeRefresh)
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(SingleAnchorListAdapter())
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无人气主播"))
                .build()
        // The lambda forwards to onItemClick, which reads the row from the delegate's adapter, not
        // from the adapter argument.
        listDelegate.getAdapter().setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }
        loadData()
    }

    @SuppressLint("CheckResult")
    private fun loadData() {
        // Fetches the complete list in one request, so there is no page number to track.
        GameHomeModel.get().moreSingleAnchorList
                .compose(bindToLifecycle())
                .subscribe({ showData(it) }, { onLoadFailed(it) })
    }

    private fun showData(list: List<HomePlayInfo>) {
        // Hands over the complete list with setNewData each time instead of a paged loadData.
        listDelegate.setNewData(list)
    }

    private fun onLoadFailed(throwable: Throwable) {
        // Always passes true, because every load here is a full reload.
        listDelegate.loadErr(true)
    }

    private fun onRefresh() {
        // A refresh needs no extra state; it simply sends the same request again.
        loadData()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem can return null for a position with no row, and a click on such a position
        // does nothing.
        val data = listDelegate.getAdapter().getItem(position)
        data?.let {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_INTO_LTJY_ROOM_CLICK, // 人气主播点击埋点
                    "首页_进入人气主播房间")
            // Opens the room keyed by the entry's uid and passes 1 as the type argument.
            AVRoomActivity.startRoomFromType(this, data.uid, 1)
        }
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    /**
     * Runs the base setup first, then applies the transparent, light-mode status bar.
     */
    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }
}
