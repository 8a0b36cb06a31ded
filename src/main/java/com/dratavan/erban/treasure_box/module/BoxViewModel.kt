/*
 * Loads box draw records and box rules through BoxModel and publishes each outcome, success or
 * failure, as a ListResult on a read-only LiveData backed by a private MutableLiveData.
 */
package com.dratavan.erban.treasure_box.module

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.erban.base.BaseViewModel
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.box.BoxModel
import com.dratavan.xchat_android_core.box.BoxRecordInfo
import com.dratavan.xchat_android_core.box.BoxRuleInfo

class BoxViewModel : BaseViewModel() {

    private val _drawRecords = MutableLiveData<ListResult<BoxRecordInfo>>()
    val drawRecords: LiveData<ListResult<BoxRecordInfo>> = _drawRecords

    private val _boxRules = MutableLiveData<ListResult<BoxRuleInfo>>()
    val boxRules: LiveData<ListResult<BoxRuleInfo>> = _boxRules

    fun getDrawRecord(page: Int, pageSize: Int) {
        // Failures still post a result tagged with the requested page, so observers can tell which
        // page failed.
        safeLaunch(onError = { _drawRecords.value = ListResult.failed(page) }) {
            val data = BoxModel.getDrawRecord(page, pageSize)
            _drawRecords.value = ListResult.success(data, page)
        }
    }

    fun getOpenBoxRule(boxType: Int) {
        // Rules are not paged, so both outcomes are tagged as page 1.
        safeLaunch(onError = { _boxRules.value = ListResult.failed(1) }) {
            val data = BoxModel.getOpenBoxRule(boxType)
            _boxRules.value = ListResult.success(data, 1)
        }
    }
}
