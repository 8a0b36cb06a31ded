/*
 * Carries a message, a nested NobleInfo and flat nick, type and uid fields, all public. parseData
 * reads five keys and packData writes the same five, with nobleInfo nested as a JSON object.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.noble.NobleInfo;

public class NobleAttachment extends CustomAttachment {

    public String msg;
    public NobleInfo nobleInfo;
    public String nick;
    public int type;
    public long uid;

    public NobleAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msg = data.getString("msg");
        // The nested "nobleInfo" object is read as text and bound to a fresh NobleInfo.
        nobleInfo = JSON.parseObject(data.getString("nobleInfo"), NobleInfo.class);
        nick = data.getString("nick");
        // type and uid use the value getters, so missing keys read as 0.
        type = data.getIntValue("type");
        uid = data.getLongValue("uid");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msg", msg);
        data.put("nobleInfo", JSON.toJSON(nobleInfo));
        data.put("nick", nick);
        data.put("type", type);
        data.put("uid", uid);
        return data;
    }
}
