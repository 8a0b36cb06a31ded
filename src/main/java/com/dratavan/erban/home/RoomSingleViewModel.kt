/*
 * Loads more single-anchor play entries for an id and publishes them through singleAnchorList. If
 * safeLaunch reports an error, it publishes a failed ListResult instead.
 */
package com.dratavan.erban.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.home.model.HomeModelKt

class RoomSingleViewModel : BaseViewModel() {
    private val singleAnchorListData = MutableLiveData<ListResult<HomePlayInfo>>()
    val singleAnchorList: LiveData<ListResult<HomePlayInfo>> = singleAnchorListData

    /**
     * The id may be null and is passed straight to HomeModelKt. Each call replaces the previous
     * value rather than appending to it.
     */
    fun getMoreSingleAnchorList(id: Long?) {
        safeLaunch(onError = { singleAnchorListData.value = ListResult.failed(1) }) {
            val data = HomeModelKt.getMoreSingleAnchorList(id)
            singleAnchorListData.value = ListResult.success(data, 1)
            }
    }
}
