/*
 * Generic event holding either data or an error message. isSuccess checks only that error is null,
 * so an event built with null data still reports success.
 */
package com.dratavan.xchat_android_core.base;

/**
 * 带数据或失败原因的事件：成功时 data 不为空，失败时 error 为原因
 */
public class BaseDataEvent<T> {

    private T data;
    private String error;

    public BaseDataEvent(T data) {
        this.data = data;
    }

    public BaseDataEvent(String error) {
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public boolean isSuccess() {
        return error == null;
    }
}
