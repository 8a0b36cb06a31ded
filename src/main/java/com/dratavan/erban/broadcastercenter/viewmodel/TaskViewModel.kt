/*
 * Fetches the broadcaster task info on creation and again on each updateTaskInfo call, publishing
 * it through taskInfo. When the onError handler runs, taskInfo is set to null and the error
 * message is shown as a toast.
 */
package com.dratavan.erban.broadcastercenter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterModel
import com.dratavan.xchat_android_core.broadcastercenter.TaskInfo
import com.dratavan.xchat_android_core.utils.toast

class TaskViewModel : BaseViewModel() {

    private val taskInfoData = MutableLiveData<TaskInfo>()
    val taskInfo: LiveData<TaskInfo> = taskInfoData

    init {
        updateTaskInfo()
    }

    fun updateTaskInfo() {
        safeLaunch(onError = {
            taskInfoData.value = null
            toast(it.message)
        }) {
            taskInfoData.value = BroadcasterModel.getBroadcasterTask()
        }
    }


}
