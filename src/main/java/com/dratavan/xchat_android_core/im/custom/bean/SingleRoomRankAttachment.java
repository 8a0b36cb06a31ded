/*
 * Carries a single-anchor room's rank notice as the flat top-level keys of a chat attachment's
 * payload. The notice is a SingleRoomRankMsgBean of uid, nick, avatar and desc, converted both
 * ways by parseData and packData.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class SingleRoomRankAttachment extends CustomAttachment {

    private SingleRoomRankMsgBean msgBean;

    public SingleRoomRankAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        msgBean = JSON.parseObject(data.toJSONString(), SingleRoomRankMsgBean.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(msgBean);
    }

    public SingleRoomRankMsgBean getMsgBean() {
        return msgBean;
    }
}
