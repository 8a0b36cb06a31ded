/*
 * Shows a four-column grid of gift entries for the user and rank type passed in the launching
 * Intent. init reads the "uid" and "type" extras, asks RankGiftViewModel to load data for them,
 * builds a RecyclerDelegate with an empty-state view, and then observes giftInfo so each emitted
 * list replaces the grid contents. start is the matching launcher; it writes the same two extra
 * keys that init reads.
 */
package com.dratavan.erban.broadcastercenter

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.broadcastercenter.adapter.RankGiftAdapter
import com.dratavan.erban.broadcastercenter.viewmodel.RankGiftViewModel
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityBroadcasterGiftBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.broadcastercenter.RankGiftInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_broadcaster_gift)
class BroadcasterGiftActivity : BaseViewBindingActivity<ActivityBroadcasterGiftBinding>() {
    private val viewModel by viewModels<RankGiftViewModel>()
    private lateinit var rvDelegate: RecyclerDelegate<RankGiftInfo>

    override fun init() {
        initTitleBar("礼物")
        // Missing extras fall back to 0. The keys must stay identical to those written in start.
        val uid = intent.getLongExtra("uid", 0)
        val type = intent.getIntExtra("type", 0)
        viewModel.updateGiftInfo(uid, type)
        rvDelegate = RecyclerDelegate.Builder<RankGiftInfo>()
            .setLayoutManager(GridLayoutManager(this, 4))
            .setRecyclerView(binding.rvGift)
            .setEmptyView(EmptyViews.createKtvEmptyView(this, "暂无数据"))
            .setAdapter(RankGiftAdapter())
            .build()
        // The observer is registered only after rvDelegate is assigned, so updateGiftList never
        // touches the lateinit field before it is set.
        viewModel.giftInfo.observe(this) { list ->
            updateGiftList(list)
        }
    }

    private fun updateGiftList(list: List<RankGiftInfo>?) {
        rvDelegate.setNewData(list)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    companion object {
        /**
         * The Intent is built here so callers pass uid and type without knowing the extra keys.
         */
        fun start(context: Context, uid: Long, type: Int) {
            val intent = Intent(context, BroadcasterGiftActivity::class.java)
            intent.putExtra("uid", uid)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
