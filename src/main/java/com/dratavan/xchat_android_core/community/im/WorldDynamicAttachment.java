/*
 * Wraps a DynamicImMsg as a custom NIM message attachment so a dynamic can be shared in a private
 * chat. createShareMsg gives the attachment the world-dynamic header and share sub-type, then
 * builds a P2P custom message from it. isShareMsg tests those same two numbers on an attachment
 * that was received. packData and parseData carry the bean under one JSON key, so both must use
 * the same name.
 */
package com.dratavan.xchat_android_core.community.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class WorldDynamicAttachment extends CustomAttachment {

    /**
     * Null until createShareMsg or parseData sets it, and getDynamicImMsg returns it as it is.
     */
    private DynamicImMsg dynamicImMsg;

    /**
     * A private message to account that shares the dynamic in dynamicMsg.
     */
    public static IMMessage createShareMsg(DynamicImMsg dynamicMsg, String account) {
        WorldDynamicAttachment attachment = new WorldDynamicAttachment(CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC,
                CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_SHARE);
        attachment.dynamicImMsg = dynamicMsg;
        return MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
    }

    public static boolean isShareMsg(CustomAttachment attachment) {
        return attachment != null && attachment.getFirst() == CUSTOM_MSG_HEADER_TYPE_WORLD_DYNAMIC
                && attachment.getSecond() == CUSTOM_MSG_SUB_TYPE_WORLD_DYNAMIC_SHARE;
    }

    public WorldDynamicAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        dynamicImMsg = JSON.parseObject(data.getString("dynamicImMsg"), DynamicImMsg.class);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("dynamicImMsg", JSON.toJSON(dynamicImMsg));
        return data;
    }

    public DynamicImMsg getDynamicImMsg() {
        return dynamicImMsg;
    }
}
