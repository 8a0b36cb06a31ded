/*
 * Uses the same three keys and nested "userInfo" layout as RoomFollowOwnerAttachment. Its
 * no-argument constructor instead fixes CUSTOM_MSG_ROOM_FOLLOW_2 as the second value, so the two
 * payloads look alike and only the type pair differs.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

// GENERATED draft
public class RoomFollowOwnerAttachment2 extends CustomAttachment {

    private long ownerUid;
    private UserInfo userInfo;
    private boolean follow;

    public RoomFollowOwnerAttachment2() {
        super(CUSTOM_MSG_MINI_WORLD, CUSTOM_MSG_ROOM_FOLLOW_2);
    }

    public RoomFollowOwnerAttachment2(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        ownerUid = data.getLongValue("ownerUid");
        // A missing "userInfo" key gives a null user, because getString returns null and parsing
        // null text returns null.
        userInfo = JSON.parseObject(data.getString("userInfo"), UserInfo.class);
        follow = data.getBooleanValue("follow");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("ownerUid", ownerUid);
        data.put("userInfo", JSON.toJSON(userInfo));
        data.put("follow", follow);
        return data;
    }

    public long getOwnerUid() {
        return ownerUid;
    }

    public void setOwnerUid(long ownerUid) {
        this.ownerUid = ownerUid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isFollow() {
        return follow;
    }
}
