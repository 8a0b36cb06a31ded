package com.dratavan.xchat_android_core.helper;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;

import io.reactivex.Single;

/**
 * Sending a custom message (an attachment) into the current room's chat.
 */
public class ImHelperUtils {

    private ImHelperUtils() {
    }

    /** Sends the attachment as a custom message of the current room; the sent message comes back. */
    public static Single<ChatRoomMessage> sendChatRoomMessage(MsgAttachment attachment) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                String.valueOf(AvRoomDataManager.get().getRoomId()), attachment);
        return IMNetEaseManager.get().sendChatRoomMessage(message, false);
    }
}
