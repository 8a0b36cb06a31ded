/*
 * Serializable generic envelope with two category codes and a typed payload. The getters and
 * setters have no checks, so the codes default to 0 and data to null.
 */
package com.dratavan.xchat_android_core.bean;

import java.io.Serializable;

/**
 * 推送与自定义消息的协议头：first 为大类，second 为小类，data 为内容
 */
public class BaseProtocol<T> implements Serializable {

    private int first;
    private int second;
    private T data;

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
