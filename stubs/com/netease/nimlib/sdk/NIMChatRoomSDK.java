// Stand-in for the NetEase IM SDK (no network, in memory): short ways to the chat room services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;

public final class NIMChatRoomSDK {
    public static ChatRoomService getChatRoomService() {
        return NIMClient.getService(ChatRoomService.class);
    }

    public static ChatRoomServiceObserver getChatRoomServiceObserve() {
        return NIMClient.getService(ChatRoomServiceObserver.class);
    }
}
