package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.module_hall.im.HallAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件的编解码：{"first":大类,"second":小类,"data":内容}。
 * 解析时按大类（与小类）创建对应的附件类，再由它读取 data；没有对应类的消息解析为
 * {@link CustomAttachment}，仍保留 first、second 与 data。
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_FIRST = "first";
    private static final String KEY_SECOND = "second";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String attach) {
        CustomAttachment attachment;
        try {
            JSONObject object = JSON.parseObject(attach);
            int first = object.getIntValue(KEY_FIRST);
            int second = object.getIntValue(KEY_SECOND);
            JSONObject data = object.getJSONObject(KEY_DATA);
            attachment = create(first, second);
            attachment.setFirst(first);
            attachment.setSecond(second);
            attachment.setData(data);
            attachment.fromJson(data);
        } catch (Exception e) {
            attachment = new CustomAttachment();
        }
        return attachment;
    }

    private static CustomAttachment create(int first, int second) {
        switch (first) {
            case CustomAttachment.CUSTOM_MSG_MODULE_HALL:
                if (second >= CustomAttachment.CUSTOM_MSG_SUB_HALL_APPLY_JOIN
                        && second <= CustomAttachment.CUSTOM_MSG_SUB_HALL_TO_BE_OWNER) {
                    return new HallAttachment(second);
                }
                return new CustomAttachment();
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE:
            case CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC:
                return new RoomQueueMsgAttachment(first, second);
            default:
                return new CustomAttachment();
        }
    }

    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_FIRST, first);
        object.put(KEY_SECOND, second);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
