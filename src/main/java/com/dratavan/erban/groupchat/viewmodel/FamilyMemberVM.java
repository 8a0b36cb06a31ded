/*
 * Exposes one request to the family model, for family members who are not yet in a given team.
 */
package com.dratavan.erban.groupchat.viewmodel;

import com.dratavan.erban.base.BaseVM;
import com.dratavan.xchat_android_core.family.bean.response.memberList.RespFamilymember;
import com.dratavan.xchat_android_core.family.model.FamilyModel;

import io.reactivex.Single;

public class FamilyMemberVM extends BaseVM {

    /**
     * 获取未入群的家族成员，每页 10 条
     */
    public Single<RespFamilymember> getNotInTeamMembers(String familyId, String teamId, int boomSize) {
        // Page size is fixed at 10, and boomSize is passed through as given.
        return FamilyModel.Instance().getNotInTeamMember(familyId, teamId, boomSize, 10);
    }
}
