/*
 * Wraps the list of HomeDynamicInfo items returned by the feed request.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

/**
 * <p> 首页动态接口请求返回 </p>
 *
 */

public class HomeDynamicResult {
    /**
     * A package-private field that stays null until setData is called.
     */
    List<HomeDynamicInfo> data;

    public List<HomeDynamicInfo> getData() {
        return data;
    }

    public void setData(List<HomeDynamicInfo> data) {
        this.data = data;
    }
}
