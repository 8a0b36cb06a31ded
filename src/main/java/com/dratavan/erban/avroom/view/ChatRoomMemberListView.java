package com.dratavan.erban.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * A page of room members (those who may be invited to a mic seat), or the failure to load it.
 */
public interface ChatRoomMemberListView extends Presenter {

    void onChatMembersLoaded(List<ChatRoomMember> members, int pageNum);

    void onLoadMembersFailed(String message, int pageNum);
}
