/*
 * Custom IM attachment whose constructor fixes the type pair FIRST and SECOND. packData writes
 * nick, gender and avatar to JSON, and parseData reads the same keys back, so any renamed key must
 * change in both methods.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

/**
 * 房主开启离开模式（43/431）：带上房主的昵称、性别与头像，房主麦位显示为离开
 */
public class LeaveModeAttachment extends CustomAttachment {
    public static final int FIRST = 43;
    public static final int SECOND = 431;

    public String nick;
    public int gender;
    public String avatar;

    public LeaveModeAttachment() {
        super(FIRST, SECOND);
    }

    @Override
    protected void parseData(JSONObject data) {
        nick = data.getString("nick");
        // fastjson's getIntValue gives 0 when gender is missing, while getString gives null for a
        // missing nick or avatar.
        gender = data.getIntValue("gender");
        avatar = data.getString("avatar");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("nick", nick);
        data.put("gender", gender);
        data.put("avatar", avatar);
        return data;
    }
}
