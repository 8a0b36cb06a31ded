// Stand-in for the NetEase IM SDK (no network, in memory): the notification that several queue
// items were removed at once (key to content).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.Collections;
import java.util.Map;

public class ChatRoomPartClearAttachment extends ChatRoomNotificationAttachment {
    private final Map<String, String> contentMap;

    public ChatRoomPartClearAttachment(String operator, String operatorNick, Map<String, String> contentMap,
                                       Map<String, Object> extension) {
        super(NotificationType.ChatRoomQueueBatchChange, operator, operatorNick,
                Collections.singletonList(operator), Collections.singletonList(operatorNick), extension);
        this.contentMap = contentMap;
    }

    public Map<String, String> getContentMap() {
        return contentMap;
    }
}
