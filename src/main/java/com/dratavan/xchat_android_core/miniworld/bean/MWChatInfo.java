/*
 * Ties a chat, by chatId and tid, to a world and a uid.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import lombok.Data;

@Data
public class MWChatInfo {

    private long worldId;
    private String topic;
    private long uid;
    private String tid;
    private long chatId;
}
