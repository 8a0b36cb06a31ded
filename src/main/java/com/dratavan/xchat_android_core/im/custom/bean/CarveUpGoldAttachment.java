/*
 * Holds a nick and a gold count, read from and packed to keys of the same names; the third-level
 * subclass adds nothing to them.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class CarveUpGoldAttachment extends CustomAttachment {

    private long goldNum;
    private String nick;

    public CarveUpGoldAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Read as a long, so large counts are not truncated; an absent key gives 0.
        goldNum = data.getLongValue("goldNum");
        nick = data.getString("nick");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("goldNum", goldNum);
        data.put("nick", nick);
        return data;
    }

    public long getGoldNum() {
        return goldNum;
    }

    public String getNick() {
        return nick;
    }
}
