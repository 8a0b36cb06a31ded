/*
 * Kotlin extensions that apply RxHelper's Single transformers through compose, so the steps read
 * as a chain on the request.
 */
package com.dratavan.xchat_android_core.utils.net

import com.dratavan.xchat_android_core.bean.response.ServiceResult
import io.reactivex.Single

/**
 * 请求放到 io 线程，结果回到主线程
 */
fun <T> Single<T>.io2main(): Single<T> = compose(RxHelper.handleSchedulers<T>())

fun <T> Single<ServiceResult<T>>.handleBeanData(): Single<T> = compose(RxHelper.handleBeanData<T>())

/**
 * The result is always a String, whatever type T the data has.
 */
fun <T> Single<ServiceResult<T>>.handleStringData(): Single<String> = compose(RxHelper.handleStringData<T>())
