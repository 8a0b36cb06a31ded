/*
 * A public chat hall attachment that carries an AitFriendsInfo. parseData turns the received JSON
 * data into that bean with fastjson, and packData turns the bean back into a JSONObject for
 * sending. The no-argument constructor fixes the hall type and the @-friends subtype, while the
 * two-int constructor takes any type pair.
 */
package com.dratavan.xchat_android_core.public_chat_hall.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitFriendsInfo;

public class AitFriendsAttachment extends CustomAttachment {

    private AitFriendsInfo aitFriendsInfo;

    public AitFriendsAttachment() {
        super(CUSTOM_MSG_PUBLIC_CHAT_HALL, CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT);
    }

    public AitFriendsAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        aitFriendsInfo = JSON.parseObject(data.toJSONString(), AitFriendsInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(aitFriendsInfo);
    }

    public void setAitFriendsInfo(AitFriendsInfo aitFriendsInfo) {
        this.aitFriendsInfo = aitFriendsInfo;
    }

    public AitFriendsInfo getAitFriendsInfo() {
        return aitFriendsInfo;
    }
}
