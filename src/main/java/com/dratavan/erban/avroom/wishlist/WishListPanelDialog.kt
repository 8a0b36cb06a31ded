/*
 * Shows a bottom-anchored, full-width panel of today's room wish gifts and the users who helped
 * with them. init wires the room-wide wish gift LiveData, two horizontal lists and the view
 * model's user and gift results. Results come back through LiveData observers, which update the
 * helper avatars, the helper count and the completion title. Tapping a gift's send button posts an
 * event to open the gift dialog for that gift and closes the panel. Every dismissal logs a close
 * event.
 */
package com.dratavan.erban.avroom.wishlist

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogWishListPanelBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.utils.SpanTextBuilder
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.ShowGiftDialogEvent
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_library.rxbus.RoomEventBus
import kotlin.math.min

class WishListPanelDialog : BaseDialog<DialogWishListPanelBinding>() {

    companion object {
        @JvmStatic
        fun create(): WishListPanelDialog {
            return WishListPanelDialog()
        }

    }
    /**
     * The view model is scoped to this dialog fragment and is created lazily on first access
     * through viewModel.
     */
    private val viewModelDelegate = viewModels<WishListViewModel>()
    private val viewModel: WishListViewModel get() = viewModelDelegate.value

    override var width = WindowManager.LayoutParams.MATCH_PARENT

    override var gravity = Gravity.BOTTOM

    //helper user & gift list
    private lateinit var rvDelegateUser: RecyclerDelegate<SimpleUserInfo>
    private lateinit var rvDelegateGift: RecyclerDelegate<WishItemInfo>

    @SuppressLint("SetTextI18n")
    override fun init() {
        //liveData
        AvRoomDataManager.get().wishGiftLiveData.observe(viewLifecycleOwner) { wishGiftList ->
            onWishGiftChanged(wishGiftList)
        }

        //adapter
        rvDelegateUser = RecyclerDelegate.Builder<SimpleUserInfo>()
            .setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            .setRecyclerView(binding.rvUsers)
            .setAdapter(WishListPanelUserAdapter())
            .build()
        rvDelegateGift = RecyclerDelegate.Builder<WishItemInfo>()
            .setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
            .setRecyclerView(binding.rvGifts)
            .setAdapter(WishListPanelGiftAdapter())
            .build()

        //liveData
        viewModel.getRoomWishUserList()
        viewModel.getRoomWishGiftList()
        viewModel.userListLiveData.observe(viewLifecycleOwner) {
            onUserListResult(it)
        }
        viewModel.wishItemListLiveData.observe(viewLifecycleOwner) {
            onGiftListResult(it)
        }

        //click
        rvDelegateGift.getAdapter().setOnItemChildClickListener { adapter, view, position ->
            onGiftItemClick(adapter, view, position)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onWishGiftChanged(wishGiftList: MutableList<WishItemInfo>?) {
        if (wishGiftList == null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * On success with a non-empty list, at most three avatars are shown, but the count and the
     * logged user_ids cover every helper. For example, 5 helpers show 3 avatars and a count of 5.
     * A failed or empty result swaps the count and avatars for the empty-user view.
     */
    private fun onUserListResult(result: ListResult<SimpleUserInfo>) {
        if (result.isSuccess && !result.data.isNullOrEmpty()) {
            val helpUsers = result.data ?: return
            // subList returns a view over the first min(3, size) items, so a list of 2 shows both.
            rvDelegateUser.setNewData(helpUsers.subList(0, min(3, helpUsers.size)) as MutableList<SimpleUserInfo>?)
            binding.tvCallNum.text = SpanTextBuilder()
                .append(helpUsers.size.toString(), ForegroundColorSpan(Color.parseColor("#FFC300")))
                .append("人已助力", ForegroundColorSpan(Color.parseColor("#999999")))
                .build()
            StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WISHLIST_PANEL_SHOW, "礼物心愿面板曝光",
                mapOf("user_ids" to helpUsers.joinToString { it.erbanNo.toString() })
            )
        } else {
            binding.tvCallNum.visibility = View.INVISIBLE
            binding.rvUsers.visibility = View.INVISIBLE
            binding.tvEmptyUser.visibility = View.VISIBLE
        }
    }

    /**
     * The gift list gets every result, failed ones included, before the title is chosen.
     */
    private fun onGiftListResult(result: ListResult<WishItemInfo>) {
        rvDelegateGift.loadData(result)
        if (result.isSuccess && !result.data.isNullOrEmpty()) {
            val totalList = result.data ?: return
            // A gift counts as done once actualNum reaches targetNum. With 4 gifts and 1 met, the
            // title shows (1/4).
            val completedList = totalList.filter { it.actualNum >= it.targetNum }
            binding.tvWishTitle.text = "今日心愿礼物(${completedList.size}/${totalList.size})"
        } else {
            binding.tvWishTitle.text = "今日心愿礼物"
        }
    }

    private fun onGiftItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem may return null for a stale position, in which case the click does nothing.
        val item = rvDelegateGift.getAdapter().getItem(position)
        if (item != null) {
            RoomEventBus.get().post(ShowGiftDialogEvent().setGiftId(item.giftId))
            // The panel is dismissed after the event is posted, so the gift dialog can take over.
            // The dismissal also triggers the close statistic in onDismiss.
            dismissAllowingStateLoss()
            StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_WISHLIST_PANEL_CLICK, "礼物心愿面板赠送点击",
                mapOf("gift_name" to item.giftName)
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WISHLIST_PANEL_CLOSE_CLICK, "礼物心愿面板关闭点击")
    }

}
