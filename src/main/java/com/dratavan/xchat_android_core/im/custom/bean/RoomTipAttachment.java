/*
 * Carries a room tip naming a user and a target user by nick and uid, as four flat payload keys
 * named like the fields. The setters fill the fields before packing. The target uid and nick have
 * setters but no getters.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomTipAttachment extends CustomAttachment {

    private String nick;
    private long uid;
    private long targetUid;
    private String targetNick;

    public RoomTipAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // Missing uids read as 0 through getLongValue, while missing nicks stay null.
        uid = data.getLongValue("uid");
        targetUid = data.getLongValue("targetUid");
        targetNick = data.getString("targetNick");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("uid", uid);
        data.put("targetUid", targetUid);
        data.put("targetNick", targetNick);
        return data;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }
}
