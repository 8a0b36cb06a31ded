/*
 * Fetches the joined defend details for one main uid from DefendTeamModel inside safeLaunch, then
 * publishes the result through details.
 */
package com.dratavan.erban.defendteam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.defendteam.DefendTeamModel
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendDetailsInfo

class DefendTeamTaskViewModel : BaseViewModel() {

    private val detailsData = MutableLiveData<JoinedDefendDetailsInfo>()
    /**
     * A read-only view of the data, so only this ViewModel sets its value.
     */
    val details: LiveData<JoinedDefendDetailsInfo> = detailsData

    fun requestDetailsInfo(mainUid: Long) {
        safeLaunch {
            detailsData.value = DefendTeamModel.getJoinedDefendDetailsInfo(mainUid)
        }
    }
}
