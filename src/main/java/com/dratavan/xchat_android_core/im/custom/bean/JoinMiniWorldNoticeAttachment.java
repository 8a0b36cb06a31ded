/*
 * Carries three flat fields under same-named keys: a nickname, a world name and a numeric uid.
 * Only getters exist, so within the class these values are assigned only in parseData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class JoinMiniWorldNoticeAttachment extends CustomAttachment {

    private String nick;
    private String worldName;
    private long uid;

    public JoinMiniWorldNoticeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        worldName = data.getString("worldName");
        // getLongValue gives 0 when "uid" is missing, while nick and worldName come back null.
        uid = data.getLongValue("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("worldName", worldName);
        data.put("uid", uid);
        return data;
    }

    public String getNick() {
        return nick;
    }

    public String getWorldName() {
        return worldName;
    }

    public long getUid() {
        return uid;
    }
}
