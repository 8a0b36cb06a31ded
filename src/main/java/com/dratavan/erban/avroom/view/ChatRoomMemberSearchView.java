package com.dratavan.erban.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The room's manager list: told of a member marked (or unmarked) manager, of the failure, and of
 * the list loaded (or found empty).
 */
public interface ChatRoomMemberSearchView extends Presenter {

    void onManagerMarked(ChatRoomMember member);

    void onMarkManagerFailed(int code, String error);

    void onChatMemberListRefreshed(List<ChatRoomMember> members);

    void onChatMemberListEmpty();
}
