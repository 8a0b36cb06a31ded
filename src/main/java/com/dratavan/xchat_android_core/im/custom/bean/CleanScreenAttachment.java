/*
 * Records who cleared the screen: the nick, uid and role type, each under a key of the same name
 * and exposed through read-only getters.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class CleanScreenAttachment extends CustomAttachment {

    private String nick;
    private long uid;
    private int roleType;

    public CleanScreenAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        uid = data.getLongValue("uid");
        // An absent uid or roleType reads as 0, so a real 0 cannot be told apart from a missing
        // value.
        roleType = data.getIntValue("roleType");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("uid", uid);
        data.put("roleType", roleType);
        return data;
    }

    public String getNick() {
        return nick;
    }

    public long getUid() {
        return uid;
    }

    public int getRoleType() {
        return roleType;
    }
}
