/*
 * Immutable carrier for one int count, fixed at construction and read back through getSize.
 */
package com.dratavan.xchat_android_core.room.event;

/**
 * 私聊可发消息条数（size）的更新
 */
public class MessageSizeEvent {
    private final int size;

    public MessageSizeEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
