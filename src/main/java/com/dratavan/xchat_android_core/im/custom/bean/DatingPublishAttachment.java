/*
 * Holds a list of DatingNotifyInfo under datingNotifyInfos; the parser picks this class for the
 * dating publish-result sub-type.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.DatingNotifyInfo;
import java.util.List;

public class DatingPublishAttachment extends CustomAttachment {

    private List<DatingNotifyInfo> datingNotifyInfos;

    public DatingPublishAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        datingNotifyInfos = JSON.parseArray(data.getString("datingNotifyInfos"), DatingNotifyInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // JSON.toJSON turns the list into a JSONArray, which getString reads back as text when
        // parsing.
        data.put("datingNotifyInfos", JSON.toJSON(datingNotifyInfos));
        return data;
    }

    public List<DatingNotifyInfo> getDatingNotifyInfos() {
        return datingNotifyInfos;
    }
}
