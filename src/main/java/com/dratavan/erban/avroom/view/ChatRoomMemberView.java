package com.dratavan.erban.avroom.view;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * A room member list that marks members black: told of the updated member or of the failure.
 */
public interface ChatRoomMemberView extends Presenter {

    void onChatMemberUpdated(ChatRoomMember member, boolean isBlack);

    void onMarkBlackFailed(int code, String error, boolean isBlack);
}
