/*
 * Pairs a chat room message with its attempt counter, so the retrying sender can update the count
 * and the success handler can read it with the message.
 */
package com.dratavan.xchat_android_core.retry;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class RetryChatRoomMessage {
    private ChatRoomMessage message;
    //当前重试的次数
    private int retryCount;

    public ChatRoomMessage getMessage() {
        return message;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setMessage(ChatRoomMessage message) {
        this.message = message;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
