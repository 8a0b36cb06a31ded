/*
 * Maps three keys onto fields, message and picUrl as strings and roomUid as a long, and packData
 * writes them back under the same names. Only getters are exposed, so the values arrive through
 * parseData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * The room effect shown when someone in a room levels up: its text, picture, and the room.
 */
public class LevelUpNoticeAttachment extends CustomAttachment {

    private String message;
    private String picUrl;
    private long roomUid;

    public LevelUpNoticeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        message = data.getString("message");
        picUrl = data.getString("picUrl");
        // getLongValue gives 0 for a missing "roomUid", so callers see room id 0 in that case.
        roomUid = data.getLongValue("roomUid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("message", message);
        data.put("picUrl", picUrl);
        data.put("roomUid", roomUid);
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getRoomUid() {
        return roomUid;
    }
}
