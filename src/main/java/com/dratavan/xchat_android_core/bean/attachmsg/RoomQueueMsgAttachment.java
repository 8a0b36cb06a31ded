/*
 * Custom message attachment for mic and room-management notices. parseData reads six fields from
 * the incoming JSON and packData writes the same six keys back, so both methods must change
 * together whenever a field is added or renamed.
 */
package com.dratavan.xchat_android_core.bean.attachmsg;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * 麦位与房间管理的通知（抱下麦、踢出房间等）：被操作的用户、操作者与麦位
 */
public class RoomQueueMsgAttachment extends CustomAttachment {

    /**
     * uid is held as a String, while handleUid is a long, and both are copied as stored.
     */
    public String uid;
    public String targetNick;
    public long handleUid;
    public String handleNick;
    public int micPosition;
    public int groupType;

    public RoomQueueMsgAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString leaves a missing key as null, while getLongValue and getIntValue
        // turn a missing key into 0.
        uid = data.getString("uid");
        targetNick = data.getString("targetNick");
        handleUid = data.getLongValue("handleUid");
        handleNick = data.getString("handleNick");
        micPosition = data.getIntValue("micPosition");
        groupType = data.getIntValue("groupType");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("uid", uid);
        data.put("targetNick", targetNick);
        data.put("handleUid", handleUid);
        data.put("handleNick", handleNick);
        data.put("micPosition", micPosition);
        data.put("groupType", groupType);
        return data;
    }
}
