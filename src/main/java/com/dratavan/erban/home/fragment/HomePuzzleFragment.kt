/*
 * Shows a list of recommended puzzle rooms. initiate builds a PuzzleAdapter wrapped in a
 * RecyclerDelegate and loads the list from GameHomeModel. The list is fetched again whenever a
 * login-user-info or home-refresh event is posted. Tapping a row opens that room by its uid.
 * EventBus registration runs from initiate to onDestroyView, so event-driven reloads happen only
 * while the view exists.
 */
package com.dratavan.erban.home.fragment

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseFragment
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.xchat_android_core.home.bean.GameHomeInfo
import com.dratavan.xchat_android_core.home.event.RefreshHomeDataEvent
import com.dratavan.xchat_android_core.home.model.GameHomeModel
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomePuzzleFragment : BaseFragment() {

    /**
     * Both fields are set in initiate before the first load. loadPuzzleList uses rvDelegate, so it
     * must not run before initiate.
     */
    lateinit var adapter: PuzzleAdapter
    lateinit var rvDelegate: RecyclerDelegate<GameHomeInfo.RoomVosBean.DataBean>

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_play
    }

    private fun loadPuzzleList() {
        // Results and failures are handled in the doOn callbacks. The empty subscribe handlers
        // only start the request, and the empty error handler keeps RxJava from treating the
        // failure as unhandled.
        GameHomeModel.get()
                .getHomePuzzleRecommend()
                .doOnSuccess {
                    rvDelegate.loadData(it, true)
                }
                .doOnError {
                    rvDelegate.loadErr(true)
                }
                .subscribe({}, {})
    }

    override fun initiate() {
        adapter = PuzzleAdapter(R.layout.item_home_soup)
        rvDelegate = RecyclerDelegate.Builder<GameHomeInfo.RoomVosBean.DataBean>()
                .setAdapter(adapter)
                .setLayoutManager(LinearLayoutManager(mContext))
                .setRecyclerView(view?.findViewById<RecyclerView>(R.id.recycler_view))
                .setEmptyView(EmptyViews.createKtvEmptyView(context, "暂无数据"))
                .build()
        // The lambda's adapter parameter shadows the field. The item is cast to the row type the
        // delegate was built with, and its uid becomes the room id.
        adapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.getItem(position) as GameHomeInfo.RoomVosBean.DataBean
            AVRoomActivity.startRoom(activity, item.uid.toLong())
        }
        // Registered here and unregistered in onDestroyView, so the subscriptions follow the view
        // rather than the fragment.
        EventBus.getDefault().register(this)
        loadPuzzleList()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadLoginUserInfoEvent(event: LoadLoginUserInfoEvent) {
        // Both events refetch the whole list through the same path as the first load.
        loadPuzzleList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeDataEvent(event: RefreshHomeDataEvent) {
        loadPuzzleList()
    }

    companion object {

    }

    inner class PuzzleAdapter(layoutResId: Int) : BaseQuickAdapter<GameHomeInfo.RoomVosBean.DataBean, BaseViewHolder>(layoutResId) {
        /**
         * bean is nullable, so each field is read with a safe call. The puzzle title is shown
         * twice: once after the label, once on its own.
         */
        override fun convert(helper: BaseViewHolder, bean: GameHomeInfo.RoomVosBean.DataBean?) {
            helper.setText(R.id.tv_room_title, bean?.title)
            helper.setText(R.id.tv_puzzle_title, "海龟汤：${bean?.puzzleTitle}")
            helper.setText(R.id.tv_user_count, bean?.onlineNum.toString())
            helper.setText(R.id.tv_puzzle_title_bottom, bean?.puzzleTitle)
            helper.setText(R.id.tv_puzzle_soup, bean?.puzzleRiddle)
            // The avatar loads through the adapter's context, using loadImageIfAlive.
            ImageLoader2.loadImageIfAlive(mContext, bean?.avatar, helper.getView<ImageView>(R.id.iv_avatar))
        }
    }

}
