/*
 * Carries a room-sharing card in the mentoring chats. The no-argument constructor builds an
 * outgoing card under the mentoring type and the share-room subtype, setMentoringSharingRoomInfo
 * supplies the payload that packData writes, and parseData fills the same field from an incoming
 * data object.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.mentoring_relationship.bean.MentoringSharingRoomInfo;

public class MentoringSharingRoomAttachment extends CustomAttachment {

    private MentoringSharingRoomInfo mentoringSharingRoomInfo;

    /**
     * For cards built locally: the info should be set through setMentoringSharingRoomInfo before
     * the message is packed.
     */
    public MentoringSharingRoomAttachment() {
        super(CUSTOM_MSG_MENTORING_RELATIONSHIP, CUSTOM_MSG_SUB_MENTORING_RELATIONSHIP_MISSION_SHARE_ROOM);
    }

    public MentoringSharingRoomAttachment(int first, int second) {
        super(first, second);
    }

    @Override
    protected void parseData(JSONObject data) {
        mentoringSharingRoomInfo = JSON.parseObject(data.toJSONString(), MentoringSharingRoomInfo.class);
    }

    @Override
    protected JSONObject packData() {
        return (JSONObject) JSON.toJSON(mentoringSharingRoomInfo);
    }

    public MentoringSharingRoomInfo getMentoringSharingRoomInfo() {
        return mentoringSharingRoomInfo;
    }

    public void setMentoringSharingRoomInfo(MentoringSharingRoomInfo mentoringSharingRoomInfo) {
        this.mentoringSharingRoomInfo = mentoringSharingRoomInfo;
    }
}
