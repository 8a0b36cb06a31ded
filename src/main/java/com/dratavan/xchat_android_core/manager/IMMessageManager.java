/*
 * Tidies IM message lists and reads the unread total; the one instance is created lazily through a
 * holder class, though filterMessage is static and needs none.
 */
package com.dratavan.xchat_android_core.manager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 私聊/群聊消息的整理：去掉无法显示的消息（空消息、解析不出内容的自定义消息），并查询未读数
 */
public class IMMessageManager {

    private static final class Helper {
        private static final IMMessageManager INSTANCE = new IMMessageManager();
    }

    public static IMMessageManager get() {
        return Helper.INSTANCE;
    }

    private IMMessageManager() {
    }

    /**
     * Returns a new list in the original order, without null entries and without custom messages
     * whose attachment is null; a null input gives an empty list, and the input list is left as it
     * was.
     */
    public static List<IMMessage> filterMessage(List<IMMessage> messages) {
        List<IMMessage> result = new ArrayList<>();
        if (messages == null) return result;
        for (IMMessage message : messages) {
            if (message == null) continue;
            if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() == null) continue;
            result.add(message);
        }
        return result;
    }

    /**
     * 私聊未读消息总数
     */
    public int queryUnreadMsg() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}
