/*
 * Lombok event carrying one hall chat room message, posted by PublicChatHallModel's receive
 * observer.
 */
package com.dratavan.xchat_android_core.public_chat_hall.event;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import lombok.Data;

@Data
public class PublicChatHallMsgIncomingEvent {

    private ChatRoomMessage chatRoomMessage;
}
