/*
 * Bean pairing a title with a count. The count is stored as a String, so any formatting is left to
 * the code that sets it.
 */
package com.dratavan.xchat_android_core.bean;

/**
 * 个人页分组标题与数量
 */
public class GiftTitleInfo {

    private String title;
    private String num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
