/*
 * Saves a new manifesto text through DefendTeamModel and reports success to observers through
 * saveResult.
 */
package com.dratavan.erban.defendteam.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.defendteam.DefendTeamModel

class EditDescViewModel : BaseViewModel() {

    private val saveResultData = MutableLiveData<Boolean>()
    val saveResult: LiveData<Boolean>
        get() = saveResultData

    fun updateDesc(desc: String) {
        safeLaunch {
            DefendTeamModel.updateManifesto(desc)
            // Only true is ever posted, and only after updateManifesto returns without throwing.
            saveResultData.value = true
        }
    }
}
