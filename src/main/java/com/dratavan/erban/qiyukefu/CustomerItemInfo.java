/*
 * Holds one custom field of the user data sent to the customer service SDK. It is built with
 * chained setters and turned into JSON by Gson.
 */
package com.dratavan.erban.qiyukefu;

import androidx.annotation.Keep;

@Keep
public class CustomerItemInfo {
    /**
     * 是否在页面隐藏该自定义条目：
     * true 是
     * false 否
     */
    private boolean hidden;
    /**
     * 自定义条目具体H5 URL
     */
    private String href;
    /**
     * 自定义项排序
     */
    private int index;
    private String label;
    private String value;
    private String key;

    /**
     * key has no setter; it is fixed here and names the field.
     */
    public CustomerItemInfo(String key) {
        this.key = key;
    }

    public CustomerItemInfo setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public CustomerItemInfo setHref(String href) {
        this.href = href;
        return this;
    }

    public CustomerItemInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public CustomerItemInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    public CustomerItemInfo setValue(String value) {
        this.value = value;
        return this;
    }
}
