/*
 * Loads and edits a room's wish list through WishListModel and publishes each outcome as LiveData
 * for the UI. Each public method gives safeLaunch a failure lambda and a work lambda. The work
 * lambda calls WishListModel and then writes a success value. The failure lambda writes a failed
 * ListResult, false, or -2, and the add, delete and create calls also toast the error message.
 * Each private MutableLiveData is exposed read-only through a paired LiveData property.
 */
package com.dratavan.erban.avroom.wishlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.Event
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.room.wishlist.WishCreateItemInfo
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo
import com.dratavan.xchat_android_core.room.wishlist.WishListModel
import com.dratavan.xchat_android_core.utils.toast

class WishListViewModel : BaseViewModel() {

    private val wishItemList = MutableLiveData<ListResult<WishItemInfo>>()
    val wishItemListLiveData: LiveData<ListResult<WishItemInfo>> = wishItemList

    private val userList = MutableLiveData<ListResult<SimpleUserInfo>>()
    val userListLiveData: LiveData<ListResult<SimpleUserInfo>> = userList

    private val wishCreateList = MutableLiveData<ListResult<WishCreateItemInfo>>()
    val wishCreateListLiveData: LiveData<ListResult<WishCreateItemInfo>> = wishCreateList

    private val createWishSuccess = MutableLiveData<Boolean>()
    val createWishSuccessLiveData: LiveData<Boolean> = createWishSuccess

    private val addWishEvent = MutableLiveData<Event<Boolean>>()
    val addWishEventLiveData: LiveData<Event<Boolean>> = addWishEvent

    // -2 signals a failed deletion; otherwise the position of the removed item
    private val delWishPosition = MutableLiveData<Int>()
    val delWishPositionLiveData: LiveData<Int> = delWishPosition

    fun getRoomWishGiftList() = safeLaunch(
            true, {
        wishItemList.value = ListResult.failed(1)
    }){
        val data = WishListModel.getRoomWishGiftList()
        // The value is written only after the model call returns, so a throw leaves the previous
        // list in place until the failure lambda runs.
        wishItemList.value = ListResult.success(data, 1)
    }

    fun getRoomWishUserList() = safeLaunch(
            onError = {
        userList.value = ListResult.failed(1)
    }){
        val data = WishListModel.getRoomWishUserList()
        userList.value = ListResult.success(data, 1)
    }

    fun createWishList() = safeLaunch(
            true, {
        toast(it.message)
        createWishSuccess.value = false
    }){
        WishListModel.createWishGift()
        // Becomes true only when createWishGift returns without throwing; the failure lambda sets
        // false, so observers always see one of the two.
        createWishSuccess.value = true
    }

    fun getWishConfigList(level: String) = safeLaunch(
            onError = {
        wishCreateList.value = ListResult.failed(1)
    }){
        val data = WishListModel.getWishConfigList(level)
        wishCreateList.value = ListResult.success(data, 1)
    }

    fun addWishItem(giftId: String, itemId: String?, targetNum: Int) = safeLaunch(true, {
        toast(it.message)
        addWishEvent.value = Event(false)
    }) {
        WishListModel.addWishItem(giftId, itemId, targetNum)
        addWishEvent.value = Event(true)
        // The reload is a separate launch, so addWishEvent fires before the refreshed gift list
        // arrives in wishItemListLiveData.
        getRoomWishGiftList()
    }

    fun delWishItem(itemId: String, position: Int) = safeLaunch(true, {
        toast(it.message)
        delWishPosition.value = -2
    }) {
        WishListModel.delWishItem(itemId)
        // The caller's position is echoed back unchanged, e.g. delWishItem("a", 3) posts 3, so the
        // caller's list must still hold that item at index 3.
        delWishPosition.value = position
    }

}
