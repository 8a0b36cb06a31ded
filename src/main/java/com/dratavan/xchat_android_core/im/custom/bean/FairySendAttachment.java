/*
 * Carries six flat fields: message text, a picture URL, a numeric uid, a nickname, a numeric elf
 * id and an elf name, each under a JSON key of the same name. The class has getters only, so
 * within it the fields are assigned only in parseData. packData writes all six back under
 * identical keys, so any key renamed in one method must be renamed in the other.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSONObject;

public class FairySendAttachment extends CustomAttachment {

    private String msgContent;
    private String elfPicUrl;
    private long uid;
    private String nick;
    private long elfId;
    private String elfName;

    public FairySendAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgContent = data.getString("msgContent");
        elfPicUrl = data.getString("elfPicUrl");
        // The two numeric ids use getLongValue, which gives 0 for a missing key, while the four
        // string fields come back null when absent.
        uid = data.getLongValue("uid");
        nick = data.getString("nick");
        elfId = data.getLongValue("elfId");
        elfName = data.getString("elfName");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("msgContent", msgContent);
        data.put("elfPicUrl", elfPicUrl);
        data.put("uid", uid);
        data.put("nick", nick);
        data.put("elfId", elfId);
        data.put("elfName", elfName);
        return data;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getElfPicUrl() {
        return elfPicUrl;
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public long getElfId() {
        return elfId;
    }

    public String getElfName() {
        return elfName;
    }
}
