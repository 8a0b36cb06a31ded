/*
 * Pages through the rooms that SingleRoomPKModel says may be invited, for the current room and a
 * keyword, and hands the picked room back as the activity result. RecyclerDelegate receives each
 * page together with the refresh flag and shows the empty view. loadRooms runs with refresh true
 * on start and on each search tap, and with false from the adapter's load-more. A row's select
 * button sets RESULT_OK with the room under the extra key that SingleRoomPKCreateActivity reads.
 */
package com.dratavan.erban.avroom.singleroompk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivitySingleRoomPkSearchBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel

/**
 * 搜索可邀请个播PK的房间；点「选择」把房间交回 SingleRoomPKCreateActivity
 */
class SingleRoomPKSearchActivity : BaseViewBindingActivity<ActivitySingleRoomPkSearchBinding>() {

    private lateinit var rvDelegate: RecyclerDelegate<SimpleRoomInfo>
    private val adapter = SingleRoomPKSearchAdapter()
    private val pageSize = 20
    private var page = 1
    /**
     * Read from the field only on a search tap, so load-more keeps paging the last searched
     * keyword. It is null on the first load.
     */
    private var keyword: String? = null

    override fun init() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        rvDelegate = RecyclerDelegate.Builder<SimpleRoomInfo>()
                .setPageSize(pageSize)
                .setEmptyView(EmptyViews.createCommonEmptyView(this, "暂无搜索内容"))
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(adapter)
                .build()
        adapter.setOnLoadMoreListener({ loadRooms(false) }, binding.recyclerView)
        adapter.setOnItemChildClickListener { _, view, position ->
            val room = adapter.getItem(position)
            if (room != null && view.id == R.id.tv_select) {
                setResult(Activity.RESULT_OK, Intent().putExtra("SimpleRoomInfo", room))
                finish()
            }
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            keyword = binding.editSearch.text?.toString()
            loadRooms(true)
        }
        loadRooms(true)
    }

    @SuppressLint("CheckResult")
    private fun loadRooms(refresh: Boolean) {
        // A refresh asks for page 1. A load-more asks for the next page, for example 3 after pages
        // 1 and 2.
        page = if (refresh) 1 else page + 1
        SingleRoomPKModel.searchPermitRoom(keyword, AvRoomDataManager.get().roomUid, page, pageSize)
                .compose(bindToLifecycle())
                .subscribe({ rvDelegate.loadData(it, refresh) }, {
                    // A failed load-more steps page back, so the next one asks for the same page
                    // again.
                    if (!refresh) page--
                    rvDelegate.loadErr(refresh)
                })
    }

    companion object {
        const val REQUEST_CODE = 65451

        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, SingleRoomPKSearchActivity::class.java), REQUEST_CODE)
        }
    }
}
