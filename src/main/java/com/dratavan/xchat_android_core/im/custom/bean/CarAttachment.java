/*
 * Holds a car notice: the message text, the user's uid and nick, the effect and view URL strings,
 * and an other-view type. Each field is kept under a key of the same name in both directions.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class CarAttachment extends CustomAttachment {

    public String msg;
    public long uid;
    public String nick;
    public String effect;
    public String viewUrl;
    public int otherViewType;

    public CarAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString("msg");
        // A missing uid or otherViewType reads as 0 rather than failing, and a missing string
        // reads as null.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        effect = data.getString("effect");
        viewUrl = data.getString("viewUrl");
        otherViewType = data.getIntValue("otherViewType");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("effect", effect);
        data.put("viewUrl", viewUrl);
        data.put("otherViewType", otherViewType);
        return data;
    }
}
