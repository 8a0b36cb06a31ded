/*
 * Lists ranked users for one of two rank types and opens a user's gift grid when a row is tapped.
 * The rbAll tab asks RankViewModel for type 2 and the rbWeek tab for type 1. The observed rankInfo
 * list replaces the contents of the RecyclerDelegate. On a tap, the view model's current rankType
 * goes with the row's uid to BroadcasterGiftActivity, so the gift page matches the selected tab.
 */
package com.dratavan.erban.broadcastercenter

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.broadcastercenter.adapter.RankAdapter
import com.dratavan.erban.broadcastercenter.viewmodel.RankViewModel
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityBroadcasterRankBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.broadcastercenter.RankUserInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_broadcaster_rank)
class BroadcasterRankActivity : BaseViewBindingActivity<ActivityBroadcasterRankBinding>() {
    private val viewModel by viewModels<RankViewModel>()
    private lateinit var rvDelegate: RecyclerDelegate<RankUserInfo>

    override fun init() {
        initTitleBar("礼物榜单", true)
        // rbAll maps to type 2 and rbWeek to type 1; the same numbers reach
        // BroadcasterGiftActivity as its "type" extra.
        binding.rbAll.setOnClickListener {
            onTabTwoClick(it)
        }
        binding.rbWeek.setOnClickListener {
            onTabOneClick(it)
        }
        rvDelegate = RecyclerDelegate.Builder<RankUserInfo>()
            .setLayoutManager(LinearLayoutManager(this))
            .setRecyclerView(binding.rvRank)
            .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无数据"))
            .setAdapter(RankAdapter())
            .build()
        // The listener is attached to the adapter created inside the delegate, so the delegate
        // must be built first.
        rvDelegate.adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        viewModel.rankInfo.observe(this) { rankList ->
            updateRankList(rankList)
        }
    }

    private fun updateRankList(rankList: List<RankUserInfo>?) {
        rvDelegate.setNewData(rankList)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null item for the position skips navigation.
        rvDelegate.adapter.getItem(position)?.let {
            // rankType is read at tap time, so it reflects the last tab request made through the
            // view model.
            BroadcasterGiftActivity.start(this, it.uid, viewModel.rankType)
        }
    }

    private fun onTabOneClick(it: View) {
        viewModel.updateRankInfo(1)
    }

    private fun onTabTwoClick(it: View) {
        viewModel.updateRankInfo(2)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BroadcasterRankActivity::class.java)
            context.startActivity(intent)
        }
    }
}
