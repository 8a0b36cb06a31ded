/*
 * Lombok data bean pairing a count with a list of FamilyMemberInfo; count is stored apart from the
 * list, so nothing here ties it to members.size().
 */
package com.dratavan.xchat_android_core.family.bean.response.memberList;

import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;
import java.util.List;
import lombok.Data;

@Data
public class RespFamilymember {

    private int count;
    private List<FamilyMemberInfo> members;
}
