/*
 * Binds the whole data object to a DatingAllNotifyInfo and packs it back by converting the bean.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.DatingAllNotifyInfo;

/**
 * The server-wide dating notice (first 73, second 731) that every room shows as a banner.
 */
public class DatingAllNotifyAttachment extends CustomAttachment {

    private DatingAllNotifyInfo datingAllNotifyInfo;

    public DatingAllNotifyAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Unlike DatingAttachment, the info is the data object itself rather than a nested key, so
        // its fields sit at the top level of data.
        datingAllNotifyInfo = JSON.parseObject(data.toJSONString(), DatingAllNotifyInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(datingAllNotifyInfo);
    }

    public DatingAllNotifyInfo getDatingAllNotifyInfo() {
        return datingAllNotifyInfo;
    }
}
