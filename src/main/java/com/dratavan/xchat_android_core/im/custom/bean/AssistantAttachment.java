/*
 * Holds a titled assistant message with a router type and value, read from and written to flat
 * keys of the same names.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class AssistantAttachment extends CustomAttachment {

    public String title;
    public String msg;
    public int routerType;
    public String routerValue;

    public AssistantAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        title = data.getString("title");
        msg = data.getString("msg");
        // getIntValue yields 0 when routerType is absent, while the string fields come back null.
        routerType = data.getIntValue("routerType");
        routerValue = data.getString("routerValue");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("msg", msg);
        data.put("routerType", routerType);
        data.put("routerValue", routerValue);
        return data;
    }
}
