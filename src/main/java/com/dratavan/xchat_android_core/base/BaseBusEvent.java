/*
 * Generic immutable event wrapper. The payload is fixed at construction and may be null.
 */
package com.dratavan.xchat_android_core.base;

/**
 * 总线上携带数据的事件
 */
public class BaseBusEvent<T> {

    private final T data;

    public BaseBusEvent(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
