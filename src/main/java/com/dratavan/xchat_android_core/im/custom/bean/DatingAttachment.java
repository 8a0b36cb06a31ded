/*
 * Holds one DatingNotifyInfo nested under the datingNotifyInfo key; DatingPublishAttachment
 * carries a list of the same type under another key.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.DatingNotifyInfo;

public class DatingAttachment extends CustomAttachment {

    private DatingNotifyInfo datingNotifyInfo;

    /**
     * Fixes first to CUSTOM_MSG_DATING, so a sender only has to pick the sub-type.
     */
    public DatingAttachment(int second) {
        super(CUSTOM_MSG_DATING, second);
    }

    public DatingAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent key gives a null string, and so a null info.
        datingNotifyInfo = JSON.parseObject(data.getString("datingNotifyInfo"), DatingNotifyInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("datingNotifyInfo", JSON.toJSON(datingNotifyInfo));
        return data;
    }

    public DatingNotifyInfo getDatingNotifyInfo() {
        return datingNotifyInfo;
    }

    /**
     * Lets a sender fill the info before packing, because packing reads this field.
     */
    public void setDatingNotifyInfo(DatingNotifyInfo datingNotifyInfo) {
        this.datingNotifyInfo = datingNotifyInfo;
    }
}
