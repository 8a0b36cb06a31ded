/*
 * Loads a user's gift wall for a given type and publishes the list through giftInfo. Nothing is
 * fetched on creation. When the onError handler runs, the list becomes null and the error message
 * is shown as a toast.
 */
package com.dratavan.erban.broadcastercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterModel
import com.dratavan.xchat_android_core.broadcastercenter.RankGiftInfo
import com.dratavan.xchat_android_core.utils.toast

class RankGiftViewModel : BaseViewModel() {

    private val giftInfoData = MutableLiveData<List<RankGiftInfo>>()
    val giftInfo: LiveData<List<RankGiftInfo>> = giftInfoData

    fun updateGiftInfo(uid: Long, type: Int) {
        safeLaunch(onError = {
            giftInfoData.value = null
            toast(it.message)
        }) {
            giftInfoData.value = BroadcasterModel.getBroadcasterGiftWall(uid, type)
        }
    }

}
