/*
 * Callback whose implementers handle either a result value or an error code with a message.
 */
package com.dratavan.xchat_android_library.common.base.callback;

/**
 * 异步结果回调：成功时给出数据，失败时给出错误码与原因
 */
public interface CallBack<T> {

    void onSuccess(T data);

    void onFail(int code, String error);
}
