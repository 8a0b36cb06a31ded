/*
 * Bottom-sheet picker, opened for a result by RoomPKCreateActivity, that lists rooms available as
 * PK opponents page by page. loadRooms fetches a page for the current keyword and hands it to
 * RecyclerDelegate, which fills the adapter and handles empty and error states. Scrolling to the
 * end requests the next page. Checking a row makes it the only selection and enables confirm,
 * which returns the chosen room under the "SimpleRoomInfo" extra with RESULT_OK.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityRoomPkSearchBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.RoomPKModel
import com.dratavan.xchat_android_core.room.anotherroompk.SimpleRoomInfo
import com.dratavan.xchat_android_core.utils.toast

class RoomPKSearchActivity : BaseViewBindingActivity<ActivityRoomPkSearchBinding>() {

    private lateinit var rvDelegate: RecyclerDelegate<SimpleRoomInfo>
    private val adapter = RoomPKSearchAdapter()
    /**
     * The same size goes to both the request and RecyclerDelegate.
     */
    private val pageSize = 20
    /**
     * One-based page of the last request. loadRooms advances it before asking, so after a refresh
     * and two load-mores it is 3.
     */
    private var page = 1
    private var selectedRoom: SimpleRoomInfo? = null
    /**
     * Kept between calls, so later pages use the keyword of the last search rather than the text
     * typed now. It is null on the first load.
     */
    private var keyword: String? = null

    @SuppressLint("CheckResult")
    private fun loadRooms(refresh: Boolean) {
        page = if (refresh) 1 else page + 1
        RoomPKModel.searchPermitRoom(keyword, AvRoomDataManager.get().roomUid, page, pageSize)
                .compose(bindToLifecycle())
                .subscribe({ onRoomsLoaded(refresh, it) }, { onLoadError(refresh, it) })
    }

    override fun init() {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        this.rvDelegate = RecyclerDelegate.Builder<SimpleRoomInfo>()
                .setPageSize(this.pageSize)
                .setEmptyView(EmptyViews.createCommonEmptyView(this, "暂无搜索内容"))
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.recyclerView)
                .setAdapter(this.adapter)
                .build()
        // Reaching the end of the list calls loadRooms(false) for the next page.
        this.adapter.setOnLoadMoreListener({ onLoadMore() }, this.binding.recyclerView)
        this.adapter.setOnItemChildClickListener(this::onItemChildClicked)
        binding.ivBack.setOnClickListener(this::onBackClicked)
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked)
        binding.tvSearch.setOnClickListener(this::onSearchButtonClicked)
        loadRooms(true)
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onLoadMore() {
        this.loadRooms(false)
    }

    /**
     * A failed load-more rolls the page number back, so the next load-more asks for the same page again.
     */
    private fun onLoadError(refresh: Boolean, t: Throwable) {
        if (!refresh) page--
        this.rvDelegate.loadErr(refresh)
    }

    private fun onRoomsLoaded(refresh: Boolean, infos: MutableList<SimpleRoomInfo>?) {
        this.rvDelegate.loadData(infos, refresh)
    }

    private fun onItemChildClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.adapter.getItem(position)?.let { data ->
            when (view.id) {
                R.id.check_box -> {
                    data.also { dataItem ->
                        val checked = (view as CheckBox).isChecked
                        // Enforces single selection. Only the tapped row keeps isChecked, and only
                        // if its box is now checked; unchecking a box clears every row.
                        this.adapter.data.forEach { targetData ->
                            targetData.isChecked = targetData.roomUid == dataItem.roomUid && checked
                        }
                        binding.tvConfirm.isEnabled = checked
                        // selectedRoom and the confirm button follow the state of the tapped box.
                        selectedRoom = if (!checked) null else dataItem
                        // Rebinding all rows is what updates the other check boxes, because the
                        // adapter reads isChecked in convert.
                        this.adapter.notifyDataSetChanged()
                    }
                }
                R.id.iv_avatar -> {
                    // Opens the user page with the row's roomUid.
                    UserInfoActivity.Starter.start(this, data.roomUid)
                }
                else -> {
                }
            }
        }
    }

    private fun onConfirmClicked(v: View) {
        val room = selectedRoom
        // Guards against confirm being pressed without a selection.
        if (room == null) {
            toast("请选择PK对象")
            return
        }
        // The extra key and request code 65450 must match what
        // RoomPKCreateActivity.onActivityResult reads.
        setResult(Activity.RESULT_OK, Intent().putExtra("SimpleRoomInfo", room))
        finish()
    }

    private fun onSearchButtonClicked(v: View) {
        // The typed text becomes the keyword for this search and for later pages, and the list
        // restarts at page 1.
        keyword = binding.etSearch.text?.toString()
        loadRooms(true)
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivityForResult(Intent(activity, RoomPKSearchActivity::class.java), 65450)
        }
    }
}
