/*
 * A Serializable holder for one JSON text, kept unparsed. It reads null until set.
 */
package com.dratavan.xchat_android_core.initial;

import java.io.Serializable;

/**
 * 启动配置里的表情资源：json 为表情列表的描述
 */
public class FaceComponent implements Serializable {

    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
