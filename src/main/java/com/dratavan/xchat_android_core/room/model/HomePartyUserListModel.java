/*
 * Builds the room's online member list and keeps it up to date. A page load asks the chat-room
 * query for every member up to the end of the requested page and keeps only the new slice. It
 * merges that slice after the caller's list and drops accounts already present. The event handlers
 * work on a copy of the caller's list: they change one member's mic or admin flag, or add or
 * remove one member, then re-sort by rank.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.room.model.inteface.IHomePartyUserListModel;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * 房间在线列表：按页从云信取成员，标出房主、管理员、麦上与贵族，
 * 排序为房主、麦上、管理员、贵族、其他；麦位或管理员变化时就地更新缓存的列表。
 */
public class HomePartyUserListModel extends RoomBaseModel implements IHomePartyUserListModel {

    /** 成员进房 */
    public static final int TYPE_MEMBER_IN = 1;
    /** 成员离开 */
    public static final int TYPE_MEMBER_EXIT = 2;

    @Override
    public Single<List<OnlineChatMember>> getPageMembers(int page, long roomId, List<OnlineChatMember> memberList,
                                                         boolean sortByAppRange) {
        // Same paging and merging as getOnLinePageMembers, but drawn from queryNormalList.
        return loadPage(queryNormalList(Math.max(1, page) * ROOM_MEMBER_SIZE), page, memberList, sortByAppRange);
    }

    /**
     * @param page 从 1 开始；第 1 页重新开始，之后的页接在 memberList 后面
     */
    @Override
    public Single<List<OnlineChatMember>> getOnLinePageMembers(int page, long roomId, List<OnlineChatMember> memberList,
                                                               boolean sortByAppRange) {
        // Cumulative count: page 3 asks for 3*ROOM_MEMBER_SIZE members, and page 0 or below is
        // treated as page 1.
        int count = Math.max(1, page) * ROOM_MEMBER_SIZE;
        return loadPage(queryOnlineAndGuestList(count), page, memberList, sortByAppRange);
    }

    private Single<List<OnlineChatMember>> loadPage(Single<List<ChatRoomMember>> query, int page,
                                                    List<OnlineChatMember> memberList, boolean sortByAppRange) {
        int pageNum = Math.max(1, page);
        return query.map(members -> {
            List<OnlineChatMember> result = new ArrayList<>();
            // Page 1 starts fresh; later pages extend the caller's list and keep its order.
            if (pageNum > 1 && memberList != null) result.addAll(memberList);
            if (members != null) {
                // Skips the rows that earlier pages already covered, e.g. page 3 starts at index
                // 2*ROOM_MEMBER_SIZE; a short reply gives an empty slice.
                for (int i = (pageNum - 1) * ROOM_MEMBER_SIZE; i < members.size(); i++) {
                    ChatRoomMember member = members.get(i);
                    // Accounts already in the list are skipped, so members who shifted between
                    // pages are not shown twice.
                    if (indexOf(result, member.getAccount()) < 0) result.add(toOnlineMember(member));
                }
            }
            // Later pages are appended unsorted unless sortByAppRange is set.
            if (pageNum == 1 || sortByAppRange) sort(result);
            return result;
        });
    }

    private static OnlineChatMember toOnlineMember(ChatRoomMember member) {
        String account = member.getAccount();
        AvRoomDataManager data = AvRoomDataManager.get();
        OnlineChatMember online = new OnlineChatMember(member, data.isOnMic(account),
                member.getMemberType() == MemberType.ADMIN, data.isRoomOwner(account));
        // A non-numeric account leaves uid at its default.
        try {
            online.uid = Long.parseLong(account);
        } catch (NumberFormatException ignored) {
        }
        Object level = NobleUtil.getResource("level", member);
        // Any level that is non-null, not "0" and not empty marks the member as noble.
        if (level != null && !"0".equals(String.valueOf(level)) && !String.valueOf(level).isEmpty()) {
            online.setItemType(OnlineChatMember.TYPE_NOBLE);
        }
        return online;
    }

    /**
     * Lower ranks sort first, and the first matching flag wins, so an owner who is on mic ranks 0
     * and an admin on mic ranks 1.
     */
    private static int rank(OnlineChatMember member) {
        if (member.isRoomOwer) return 0;
        if (member.isOnMic) return 1;
        if (member.isAdmin) return 2;
        if (member.getItemType() == OnlineChatMember.TYPE_NOBLE) return 3;
        return 4;
    }

    private static void sort(List<OnlineChatMember> members) {
        // Collections.sort is stable, so members of equal rank keep their relative order.
        Collections.sort(members, (a, b) -> Integer.compare(rank(a), rank(b)));
    }

    /**
     * Linear match on account; returns -1 when the account is absent.
     */
    private static int indexOf(List<OnlineChatMember> members, String account) {
        for (int i = 0; i < members.size(); i++) {
            if (members.get(i).getAccount().equals(account)) return i;
        }
        return -1;
    }

    /**
     * @param isUpMic 上麦为 true，下麦为 false
     */
    @Override
    public Single<List<OnlineChatMember>> onMemberDownUpMic(String uid, boolean isUpMic, List<OnlineChatMember> memberList) {
        // Copies the list so the caller's list is not reordered, but the member objects are
        // shared, so the isOnMic change shows in both lists. An unknown uid returns the copy
        // unchanged and unsorted.
        return Single.fromCallable(() -> {
            List<OnlineChatMember> result = memberList == null ? new ArrayList<>() : new ArrayList<>(memberList);
            int index = indexOf(result, uid);
            if (index >= 0) {
                result.get(index).isOnMic = isUpMic;
                sort(result);
            }
            return result;
        });
    }

    @Override
    public Single<List<OnlineChatMember>> onMemberInRefreshData(String uid, int type, List<OnlineChatMember> memberList) {
        List<OnlineChatMember> result = memberList == null ? new ArrayList<>() : new ArrayList<>(memberList);
        int index = indexOf(result, uid);
        // Any type other than TYPE_MEMBER_EXIT is handled as an arrival.
        if (type == TYPE_MEMBER_EXIT) {
            if (index >= 0) result.remove(index);
            return Single.just(result);
        }
        // A member already in the list is returned as is, without a fetch.
        if (index >= 0) return Single.just(result);
        // Fetches the newcomer's member record, then adds it and re-sorts; an empty reply adds
        // nothing.
        return IMNetEaseManager.get().fetchRoomMembersByIds(Collections.singletonList(uid))
                .map(members -> {
                    for (ChatRoomMember member : members) result.add(toOnlineMember(member));
                    sort(result);
                    return result;
                });
    }

    @Override
    public Single<List<OnlineChatMember>> onUpdateMemberManager(String uid, boolean isManager, List<OnlineChatMember> memberList) {
        // Works like onMemberDownUpMic, but sets isAdmin instead of isOnMic.
        return Single.fromCallable(() -> {
            List<OnlineChatMember> result = memberList == null ? new ArrayList<>() : new ArrayList<>(memberList);
            int index = indexOf(result, uid);
            if (index >= 0) {
                result.get(index).isAdmin = isManager;
                sort(result);
            }
            return result;
        });
    }
}
