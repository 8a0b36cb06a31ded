/*
 * A team member list with its count; Lombok's @Data supplies the accessors.
 */
package com.dratavan.xchat_android_core.team.bean;

import java.util.List;
import lombok.Data;

@Data
public class RespTeamMemberInfo {

    private List<TeamMemberInfo> memberList;
    private int count;
}
