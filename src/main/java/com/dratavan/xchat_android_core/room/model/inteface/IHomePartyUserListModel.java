/*
 * Declares paging and upkeep of a room's online member list as OnlineChatMember objects, with each
 * call emitting a list through a Single. Every call takes the caller's current list as an argument
 * rather than holding one here. The update calls key a member by a String uid and change mic
 * state, a type-driven refresh or manager status.
 */
package com.dratavan.xchat_android_core.room.model.inteface;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;

import io.reactivex.Single;

import java.util.List;

public interface IHomePartyUserListModel extends IModel {
    /**
     * getPageMembers and getOnLinePageMembers share one signature: page, room id, list so far and
     * a sort flag.
     */
    Single<List<OnlineChatMember>> getPageMembers(int page, long roomId, List<OnlineChatMember> memberList, boolean sortByAppRange);

    Single<List<OnlineChatMember>> getOnLinePageMembers(int page, long roomId, List<OnlineChatMember> memberList, boolean sortByAppRange);

    /**
     * @param uid
     * @param isUpMic 是否是上麦
     */
    Single<List<OnlineChatMember>> onMemberDownUpMic(String uid, boolean isUpMic, List<OnlineChatMember> memberList);

    /**
     * 更新缓存的用户列表
     * @param uid
     * @param type
     * @param memberList
     * @return
     */
    Single<List<OnlineChatMember>> onMemberInRefreshData(String uid, int type, List<OnlineChatMember> memberList);

    /**
     * 更新用户是否为管理员
     * @param uid
     * @param isManager
     * @param memberList
     */
    Single<List<OnlineChatMember>> onUpdateMemberManager(String uid, boolean isManager, List<OnlineChatMember> memberList);
}
