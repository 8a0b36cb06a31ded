/*
 * Groups a list of group members with its total, muted and manager counts, and Lombok @Data
 * generates the accessors, equals and hashCode.
 */
package com.dratavan.xchat_android_core.module_hall.hall.bean;

import java.util.List;

import lombok.Data;

@Data
public class ListHTeamMember {

    private List<HTeamMember> members;
    private int count;
    private int muteCount;
    private int managerCount;

}
