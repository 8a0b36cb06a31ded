package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class InAppSharingTeamAttachment extends CustomAttachment {

    private String uid;

    public InAppSharingTeamAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP, CUSTOM_MSG_SHARE_TEAM);
    }

    public InAppSharingTeamAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        uid = data.getString("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        return data;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
