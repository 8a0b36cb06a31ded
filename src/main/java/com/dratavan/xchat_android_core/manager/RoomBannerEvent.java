/*
 * Immutable pair of an effect type and its room message; the getters only return the final public
 * fields, which can also be read directly.
 */
package com.dratavan.xchat_android_core.manager;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 房间横幅/全屏特效：event 为特效类型，chatRoomMessage 为带来它的房间消息
 */
public class RoomBannerEvent {
    public final int event;
    public final ChatRoomMessage chatRoomMessage;

    public RoomBannerEvent(int event, ChatRoomMessage chatRoomMessage) {
        this.event = event;
        this.chatRoomMessage = chatRoomMessage;
    }

    public int getEvent() {
        return event;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }
}
