/*
 * User payload for mission-one MissionVo data; gender is a nullable Byte.
 */
package com.dratavan.xchat_android_core.mentoring_relationship.bean;

import lombok.Data;

@Data
public class SimpleUserVo {

    private String avatar;
    private String nick;
    private Byte gender;
}
