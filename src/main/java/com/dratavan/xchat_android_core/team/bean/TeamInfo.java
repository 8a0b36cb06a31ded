/*
 * A team's info. @Data names the boolean getters isPromt and isVerify, and TeamModel caches
 * updated infos under tid.
 */
package com.dratavan.xchat_android_core.team.bean;

import lombok.Data;

@Data
public class TeamInfo {

    private String icon;
    private String name;
    private String tid;
    private String id;
    private int managerCount;
    private int disabledCount;
    private boolean promt;
    private boolean verify;
    private int role;
    private long uid;
    private String familyId;
    private long totalAmount;
    private int memberCount;
}
