/*
 * Holds two LiveData streams for a home live screen, the top info and a list of sort tabs. Each
 * one is filled by a one-shot HomeModelKt request run inside safeLaunch. Only this class writes
 * the private MutableLiveData fields, and observers get read-only views of them.
 */
package com.dratavan.erban.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.home.bean.HomeLiveTopInfo
import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo
import com.dratavan.xchat_android_core.home.model.HomeModelKt

class LiveViewModel : BaseViewModel() {
    private val liveSortListData = MutableLiveData<ListResult<SingleRoomSortInfo>>()
    val sortListData: LiveData<ListResult<SingleRoomSortInfo>> = liveSortListData


    private val liveTopInfoData = MutableLiveData<HomeLiveTopInfo>()
    val liveTopInfo: LiveData<HomeLiveTopInfo> = liveTopInfoData

    fun requestHomeLiveTopInfo() {
        // If the request fails, the top info is set to null, so observers must handle a null
        // value.
        safeLaunch(onError = { liveTopInfoData.value = null }) {
            liveTopInfoData.value = HomeModelKt.requestHomeLiveTopInfo()
        }
    }


    fun requestSingleRoomSortList() {
        // The failure path still publishes the fixed 推荐 entry, so the sort list holds at least one
        // item either way.
        safeLaunch(onError = {
            liveSortListData.value = ListResult.success(
                    listOf(SingleRoomSortInfo(null, "推荐")), 1
            )
        }) {
            val sortList = HomeModelKt.requestSingleRoomSortList()
            val resultList = arrayListOf<SingleRoomSortInfo>()
            // The null-id 推荐 entry always goes first, ahead of the server's list. A null response
            // leaves it as the only item.
            resultList.add(SingleRoomSortInfo(null, "推荐"))
            if (sortList != null) {
                resultList.addAll(sortList)
            }
            liveSortListData.value = ListResult.success(resultList, 1)
        }
    }
}
