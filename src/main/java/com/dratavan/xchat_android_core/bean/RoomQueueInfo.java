/*
 * Pairs a mic slot's state with the member sitting in it. Both references are assigned in the
 * constructor and, being public, can be replaced later. Each instance creates its own
 * GiftValueData.
 */
package com.dratavan.xchat_android_core.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueData;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;

/**
 * 一个麦位：麦位状态与坐在上面的成员（空麦时成员为 null）
 */
public class RoomQueueInfo {

    public RoomMicInfo mRoomMicInfo;
    public MicMemberInfo mChatRoomMember;
    /**
     * 麦上成员的礼物值（魅力值），每个麦位一份
     */
    public GiftValueData giftValueData = new GiftValueData();

    public RoomQueueInfo(RoomMicInfo roomMicInfo, MicMemberInfo chatRoomMember) {
        this.mRoomMicInfo = roomMicInfo;
        this.mChatRoomMember = chatRoomMember;
    }
}
