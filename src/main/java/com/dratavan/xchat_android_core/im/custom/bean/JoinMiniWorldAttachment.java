/*
 * Binds the whole payload to one MiniWorldInWorldInfo and flattens it back on packing, with no
 * wrapper key. The setter lets a sender supply the info before packing.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInWorldInfo;

public class JoinMiniWorldAttachment extends CustomAttachment {

    private MiniWorldInWorldInfo miniWorldInfo;

    public JoinMiniWorldAttachment() {
        // Presets the mini-world header with the group-chat join-tip sub-type, so building this
        // kind of message needs only setMiniWorldInfo.
        super(CUSTOM_MSG_MINI_WORLD, CUSTOM_MSG_GROUP_CHAT_ROOM_JOIN_TIP);
    }

    public JoinMiniWorldAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // Every top-level key of the payload maps onto a MiniWorldInWorldInfo property, so the
        // payload's key names are set by that bean.
        miniWorldInfo = JSON.parseObject(data.toJSONString(), MiniWorldInWorldInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(miniWorldInfo);
    }

    public MiniWorldInWorldInfo getMiniWorldInfo() {
        return miniWorldInfo;
    }

    public void setMiniWorldInfo(MiniWorldInWorldInfo miniWorldInfo) {
        this.miniWorldInfo = miniWorldInfo;
    }
}
