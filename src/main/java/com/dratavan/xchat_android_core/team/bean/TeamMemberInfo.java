/*
 * A team member as the server lists it, with a helper that turns the role number into display
 * text.
 */
package com.dratavan.xchat_android_core.team.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;
import lombok.Data;

@Data
public class TeamMemberInfo {

    private String avatar;
    private String nick;
    private long erbanNo;
    private UserLevelVo userLevelVo;
    private int role;
    private long uid;
    private boolean disable;
    private String id;
    private String account;
    private String teamNick;

    /**
     * The switch in getTeamMemberRoleName uses these as case labels, so they must stay
     * compile-time constants.
     */
    public static final int ROLE_OWNER = 1;
    public static final int ROLE_MANAGER = 2;

    /**
     * The text shown for a team role: 1 the owner, 2 a manager, anything else a member.
     */
    public static String getTeamMemberRoleName(int role) {
        // Role 0, 3 or any other unmatched value falls through to the member text.
        switch (role) {
            case ROLE_OWNER:
                return "群主";
            case ROLE_MANAGER:
                return "管理员";
            default:
                return "成员";
        }
    }
}
