/*
 * Carries one home-page room entry, with its owner, room, tag and theme fields and a nested list
 * of the users on its mics; Lombok's @Data generates the accessors, equals, hashCode and toString.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

import lombok.Data;

/**
 * @describe 首页play的数据
 */
@Data
public class HomePlayInfo {

    private long uid;
    private long roomId;
    private int micUserCount;
    private int onlineNum;
    private int isPermitRoom;
    private String roomTag;
    private String tagPict;
    private String title;
    private String avatar;
    private String nick;
    private int gender;
    private String roomDesc;
    /**
     * Each entry is a MicUsersBean, which HomeTabMapInfo also reuses for its own mic list.
     */
    private List<MicUsersBean> micUsers;
    private int theme;

    @Data
    public static class MicUsersBean {

        private int uid;
        private String nick;
        private String avatar;
        private int gender;
    }
}
