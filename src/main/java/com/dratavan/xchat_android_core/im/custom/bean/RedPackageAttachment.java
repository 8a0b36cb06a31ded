/*
 * Wraps a red package notification as a chat attachment. The payload object itself is the bean,
 * flat with no wrapping key: parseData re-serializes it to text and parses that into the bean, and
 * packData converts the bean back.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.redpackage.RedPackageNotifyInfo;

public class RedPackageAttachment extends CustomAttachment {

    private RedPackageNotifyInfo redPackageNotifyInfo;

    public RedPackageAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        redPackageNotifyInfo = JSON.parseObject(data.toJSONString(), RedPackageNotifyInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(redPackageNotifyInfo);
    }

    public RedPackageNotifyInfo getRedPackageNotifyInfo() {
        return redPackageNotifyInfo;
    }
}
