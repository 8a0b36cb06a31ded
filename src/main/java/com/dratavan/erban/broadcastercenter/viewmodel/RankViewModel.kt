/*
 * Fetches the broadcaster rank list for a type into rankInfo, starting with type 1 on creation.
 * Each call tags its request with a new requestId, and only the newest request may publish its
 * list or its error.
 */
package com.dratavan.erban.broadcastercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterModel
import com.dratavan.xchat_android_core.broadcastercenter.RankUserInfo
import com.dratavan.xchat_android_core.utils.toast

class RankViewModel : BaseViewModel() {
    private val rankInfoData = MutableLiveData<List<RankUserInfo>>()
    val rankInfo: LiveData<List<RankUserInfo>> = rankInfoData

    /**
     * Set as soon as a request starts, so it names the type last asked for even before that list
     * arrives.
     */
    var rankType = 1
        private set

    private var requestId = 0

    init {
        updateRankInfo(1)
    }

    fun updateRankInfo(type: Int) {
        rankType = type
        // Example: type 1 starts as id 1, then type 2 as id 2. If type 1 answers last, 1 != 2, so
        // its result is dropped.
        val id = ++requestId

        safeLaunch(onError = {
            if (id == requestId) {
                rankInfoData.value = null
                toast(it.message)
            }
        }) {
            val list = BroadcasterModel.getBroadcasterRank(type)
            if (id == requestId) rankInfoData.value = list
        }
    }

    companion object
}
