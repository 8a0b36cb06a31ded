/*
 * Carries a welcome message: a nested "welcomeInfo" object plus a needAddToMsg flag. The
 * no-argument constructor fixes the public-screen welcome pair. needAddToMsg can only be set by
 * parsing, so a newly built attachment packs it as false.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.room.bean.WelcomeInfo;

public class WelcomeAttachment extends CustomAttachment {

    private WelcomeInfo welcomeInfo;
    private boolean needAddToMsg;

    public WelcomeAttachment() {
        super(CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN, CUSTOM_MSG_SUB_TYPE_PUBLIC_SCREEN_WELCOME);
    }

    public WelcomeAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing "welcomeInfo" key leaves welcomeInfo null, because getString returns null for
        // it.
        welcomeInfo = JSON.parseObject(data.getString("welcomeInfo"), WelcomeInfo.class);
        needAddToMsg = data.getBooleanValue("needAddToMsg");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("welcomeInfo", JSON.toJSON(welcomeInfo));
        data.put("needAddToMsg", needAddToMsg);
        return data;
    }

    public WelcomeInfo getWelcomeInfo() {
        return welcomeInfo;
    }

    public void setWelcomeInfo(WelcomeInfo welcomeInfo) {
        this.welcomeInfo = welcomeInfo;
    }

    public boolean isNeedAddToMsg() {
        return needAddToMsg;
    }
}
