/*
 * Carries a page load's outcome; both factories flag a refresh only when the page key is 1, and
 * failed leaves data null.
 */
package com.dratavan.xchat_android_core.bean.response

/**
 * function:数据加载的统一接口结果
 */
data class ListResult<T>(
    val isSuccess: Boolean,
    val isRefresh: Boolean,
    val data: List<T>? = null) {

    companion object {

        fun <T> failed(nextPageKey: Int) = ListResult<T>(false, nextPageKey == 1)

        fun <T> success(data: List<T>?, nextPageKey: Int) = ListResult(true, nextPageKey == 1, data)

    }
}
