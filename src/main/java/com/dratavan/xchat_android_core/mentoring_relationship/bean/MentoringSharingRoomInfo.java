/*
 * Payload of MentoringSharingRoomAttachment; its three uids are strings, while MissionVo keeps
 * uids as longs.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import lombok.Data;

@Data
public class MentoringSharingRoomInfo {

    private String avatar;
    private String nick;
    private boolean expired;
    private String roomUid;
    private String masterUid;
    private String apprenticeUid;
}
