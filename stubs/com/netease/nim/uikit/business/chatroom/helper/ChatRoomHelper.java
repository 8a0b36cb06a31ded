// Stand-in for the NetEase IM UI kit: puts the sender's role in a chat room into an outgoing
// message's remote extension, so receivers can show it.
package com.netease.nim.uikit.business.chatroom.helper;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.util.api.RequestResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChatRoomHelper {
    public static final String KEY_MEMBER_TYPE = "type";

    public static void buildMemberTypeInRemoteExt(ChatRoomMessage message, String roomId) {
        RequestResult<List<ChatRoomMember>> result = NIMClient.syncRequest(NIMClient.getService(ChatRoomService.class)
                .fetchRoomMembersByIds(roomId, Collections.singletonList(NimUIKitImpl.getAccount())));
        if (result.code != 200 || result.data == null || result.data.isEmpty()) {
            return;
        }
        Map<String, Object> extension = message.getRemoteExtension() == null ? new HashMap<>() : message.getRemoteExtension();
        extension.put(KEY_MEMBER_TYPE, result.data.get(0).getMemberType().getValue());
        message.setRemoteExtension(extension);
    }
}
