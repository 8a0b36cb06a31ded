/*
 * Simple bean holding one text value, in a field named context, with a getter and setter.
 */
package com.dratavan.xchat_android_core.bean;

/**
 * 个人页座驾列表末尾的按钮文字
 */
public class CarButtonInfo {

    private String context;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
