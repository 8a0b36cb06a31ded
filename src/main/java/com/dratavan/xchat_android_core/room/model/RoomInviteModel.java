/*
 * Lists the current room's online members who are not on a mic, one page at a time, by slicing a
 * cumulative member query.
 */
package com.dratavan.xchat_android_core.room.model;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.inteface.IRoomInviteModel;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * 抱人上麦的候选：当前房间在线成员中不在麦上的人，一页 ROOM_MEMBER_SIZE 个
 */
public class RoomInviteModel extends RoomBaseModel implements IRoomInviteModel {

    /**
     * @param page   从 1 开始
     * @param micPosition 邀请上的麦位，成员总是取当前房间的
     */
    @Override
    public Single<List<ChatRoomMember>> getPageMembers(int page, long micPosition) {
        // Page 0 or below counts as page 1.
        int pageNum = Math.max(1, page);
        // 云信按条数取在线成员，取到本页末尾，再只留本页这一段
        return queryOnlineAndGuestList(pageNum * ROOM_MEMBER_SIZE)
                .map(members -> {
                    List<ChatRoomMember> result = new ArrayList<>();
                    if (members == null) return result;
                    int from = (pageNum - 1) * ROOM_MEMBER_SIZE;
                    for (int i = from; i < members.size(); i++) {
                        ChatRoomMember member = members.get(i);
                        // Filtering runs after slicing, so a page can hold fewer than
                        // ROOM_MEMBER_SIZE members, or none, while later pages may still have
                        // some.
                        if (!AvRoomDataManager.get().isOnMic(member.getAccount())) {
                            result.add(member);
                        }
                    }
                    return result;
                });
    }
}
