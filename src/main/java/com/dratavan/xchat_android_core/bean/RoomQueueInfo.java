package com.dratavan.xchat_android_core.bean;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 一个麦位：麦位状态与坐在上面的成员（空麦时成员为 null）
 */
public class RoomQueueInfo {

    public RoomMicInfo mRoomMicInfo;
    public ChatRoomMember mChatRoomMember;

    public RoomQueueInfo(RoomMicInfo roomMicInfo, ChatRoomMember chatRoomMember) {
        this.mRoomMicInfo = roomMicInfo;
        this.mChatRoomMember = chatRoomMember;
    }
}
