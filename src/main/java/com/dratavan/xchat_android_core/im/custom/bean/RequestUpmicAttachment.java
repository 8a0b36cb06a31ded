/*
 * Carries the user asking to go up on a mic, nested under the "userInfo" key. The one-argument
 * constructor fixes the first value to ANCHOR_ROOM_AUDIENCE_UPMIC.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class RequestUpmicAttachment extends CustomAttachment {

    private UserInfo userInfo;

    public RequestUpmicAttachment(int second) {
        super(ANCHOR_ROOM_AUDIENCE_UPMIC, second);
    }

    public RequestUpmicAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString serializes the nested object to text, which is then parsed as UserInfo. A
        // missing key yields a null user.
        userInfo = JSON.parseObject(data.getString("userInfo"), UserInfo.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("userInfo", JSON.toJSON(userInfo));
        return data;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
