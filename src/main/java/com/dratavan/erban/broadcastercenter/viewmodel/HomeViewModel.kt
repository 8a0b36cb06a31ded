/*
 * Holds the broadcaster center's center info and anchor info. Each value is filled by a coroutine
 * started through safeLaunch, and each is set to null when its onError handler runs. Center info
 * is requested on creation only when the current uid is nonzero. Anchor info is requested only
 * when requestAnchorInfo is called.
 */
package com.dratavan.erban.broadcastercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterCenterInfo
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterModel
import com.dratavan.xchat_android_core.home.model.HomeModelKt
import com.dratavan.xchat_android_core.room.bean.AnchorInfo

class HomeViewModel : BaseViewModel() {

    private val centerInfoData = MutableLiveData<BroadcasterCenterInfo>()
    val centerInfo: MutableLiveData<BroadcasterCenterInfo> = centerInfoData

    private val anchorInfoData = MutableLiveData<AnchorInfo>()
    val anchorInfo: LiveData<AnchorInfo> = anchorInfoData

    /**
     * With a uid of 0 no request is made, and centerInfo has no value until
     * updateBroadcasterCenterInfo is called.
     */
    init {
        if (AuthModel.get().currentUid != 0L) {
            updateBroadcasterCenterInfo()
        }
    }

    fun requestAnchorInfo() {
        safeLaunch(onError = {
            anchorInfoData.value = null
        }) {
            anchorInfoData.value = HomeModelKt.requestAnchorInfo()
        }
    }

    fun updateBroadcasterCenterInfo(){
        safeLaunch(onError = {
            centerInfoData.value = null
        }) {
            centerInfoData.value = BroadcasterModel.getBroadcasterCenterInfo()
        }
    }
}
