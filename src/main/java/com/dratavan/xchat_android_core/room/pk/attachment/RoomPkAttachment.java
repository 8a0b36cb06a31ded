/*
 * Carries one room PK chat message, converting its JSON payload to and from typed data according
 * to the sub-type `second`. The invite sub-type holds a map from uid to invited member, and every
 * other sub-type holds one RoomPkData. Only the field matching `second` is read or written. The
 * other field stays as it was set.
 */
package com.dratavan.xchat_android_core.room.pk.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;

import java.util.Map;

/**
 * 房间内 PK 消息（first 31）：313 创建、315 开始、316 结果、317 重开带 PK 数据；
 * 318 为邀请入队，带 uid -> 被邀请成员
 */
public class RoomPkAttachment extends CustomAttachment {
    private RoomPkData roomPkData;
    private Map<String, RoomPKInvitedUpMicMember> roomPKInvitedUpMicMemberMap;

    public RoomPkAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The whole payload object is the map, so each top-level key is a uid string and each
        // value is parsed as one invited member.
        if (second == CUSTOM_MESS_SUB_ROOM_PK_INVITE) {
            roomPKInvitedUpMicMemberMap = JSON.parseObject(data.toJSONString(),
                    new TypeReference<Map<String, RoomPKInvitedUpMicMember>>() {
                    });
        } else {
            // Any sub-type other than the invite one is treated as PK data, so a new sub-type
            // would also be parsed this way.
            roomPkData = JSON.parseObject(data.toJSONString(), RoomPkData.class);
        }
    }

    @Override
    protected JSONObject packData() {
        // Chooses the field by the same test as parseData, so packing returns what parsing filled
        // in.
        Object value = second == CUSTOM_MESS_SUB_ROOM_PK_INVITE ? roomPKInvitedUpMicMemberMap : roomPkData;
        // A missing value packs as null rather than an empty object. Both a bean and a Map convert
        // to a JSONObject here.
        return value == null ? null : (JSONObject) JSON.toJSON(value);
    }

    public RoomPkData getRoomPkData() {
        return roomPkData;
    }

    public void setRoomPkData(RoomPkData roomPkData) {
        this.roomPkData = roomPkData;
    }

    public Map<String, RoomPKInvitedUpMicMember> getRoomPKInvitedUpMicMemberMap() {
        return roomPKInvitedUpMicMemberMap;
    }

    public void setRoomPKInvitedUpMicMemberMap(Map<String, RoomPKInvitedUpMicMember> map) {
        this.roomPKInvitedUpMicMemberMap = map;
    }
}
