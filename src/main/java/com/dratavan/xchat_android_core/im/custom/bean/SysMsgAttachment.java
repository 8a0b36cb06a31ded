/*
 * Carries a system message as a chat attachment's flat payload. parseData builds a new
 * ErbanSysMsgInfo from a text copy of the payload object, and packData converts it back, returning
 * null while it is unset.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.msg.sys.ErbanSysMsgInfo;

public class SysMsgAttachment extends CustomAttachment {

    private ErbanSysMsgInfo erbanSysMsgInfo;

    public SysMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        erbanSysMsgInfo = JSON.parseObject(data.toJSONString(), ErbanSysMsgInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(erbanSysMsgInfo);
    }

    public ErbanSysMsgInfo getErbanSysMsgInfo() {
        return erbanSysMsgInfo;
    }
}
