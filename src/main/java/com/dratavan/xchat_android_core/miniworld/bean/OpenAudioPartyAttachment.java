/*
 * Carries a world's group-chat room notice as a custom IM attachment with three flat fields. The
 * no-argument constructor makes an outgoing notice under the mini-world type and the group-chat
 * room notify subtype, the setters fill it, packData writes the three keys, and parseData reads
 * them back under the same names.
 */
package com.dratavan.xchat_android_core.miniworld.bean;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class OpenAudioPartyAttachment extends CustomAttachment {

    private boolean ownerFlag;
    private long roomUid;
    private long worldId;

    public OpenAudioPartyAttachment() {
        super(CUSTOM_MSG_MINI_WORLD, CUSTOM_MSG_GROUP_CHAT_ROOM_NOTIFY);
    }

    public OpenAudioPartyAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        // The getValue forms yield false or 0 when a key is missing, so a partial message still
        // parses.
        ownerFlag = data.getBooleanValue("ownerFlag");
        roomUid = data.getLongValue("roomUid");
        worldId = data.getLongValue("worldId");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("ownerFlag", ownerFlag);
        data.put("roomUid", roomUid);
        data.put("worldId", worldId);
        return data;
    }

    public boolean isOwnerFlag() {
        return ownerFlag;
    }

    public void setOwnerFlag(boolean ownerFlag) {
        this.ownerFlag = ownerFlag;
    }

    public long getRoomUid() {
        return roomUid;
    }

    public void setRoomUid(long roomUid) {
        this.roomUid = roomUid;
    }

    public long getWorldId() {
        return worldId;
    }

    public void setWorldId(long worldId) {
        this.worldId = worldId;
    }
}
