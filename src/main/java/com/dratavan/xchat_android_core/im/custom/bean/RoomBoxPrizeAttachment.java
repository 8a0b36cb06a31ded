/*
 * Carries a room box prize win as six flat payload fields, read in parseData and written back
 * under the same keys in packData. The class has getters only, so its values come from a parsed
 * payload.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class RoomBoxPrizeAttachment extends CustomAttachment {

    private String boxTypeStr;
    private String nick;
    private String prizeName;
    private long prizeNum;
    private long uid;
    private int userLevelLimit;

    public RoomBoxPrizeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        boxTypeStr = data.getString("boxTypeStr");
        nick = data.getString("nick");
        prizeName = data.getString("prizeName");
        // getLongValue and getIntValue turn missing or null keys into 0. So prizeNum, uid and
        // userLevelLimit are never null, but an absent value can't be told apart from a real 0.
        // The string fields stay null instead.
        prizeNum = data.getLongValue("prizeNum");
        uid = data.getLongValue("uid");
        userLevelLimit = data.getIntValue("userLevelLimit");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("boxTypeStr", boxTypeStr);
        data.put("nick", nick);
        data.put("prizeName", prizeName);
        data.put("prizeNum", prizeNum);
        data.put("uid", uid);
        data.put("userLevelLimit", userLevelLimit);
        return data;
    }

    public String getBoxTypeStr() {
        return boxTypeStr;
    }

    public String getNick() {
        return nick;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public long getPrizeNum() {
        return prizeNum;
    }

    public long getUid() {
        return uid;
    }

    public int getUserLevelLimit() {
        return userLevelLimit;
    }
}
