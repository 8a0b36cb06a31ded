/*
 * Lombok data bean for a member: uid, erbanNo, icon, name, position, gender, a UserLevelVo and a
 * settable select flag.
 */
package com.dratavan.xchat_android_core.family.bean;

import com.dratavan.xchat_android_core.level.UserLevelVo;
import lombok.Data;

@Data
public class FamilyMemberInfo {

    private boolean select;
    private long uid;
    private String icon;
    private String name;
    private int position;
    private int gender;
    private UserLevelVo userLevelVo;
    private long erbanNo;
}
