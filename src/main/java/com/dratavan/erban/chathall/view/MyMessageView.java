package com.dratavan.erban.chathall.view;

import com.dratavan.xchat_android_library.base.Presenter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * The user's hall messages (sent, or mentioning them), a page at a time.
 */
public interface MyMessageView extends Presenter {

    void showHistoryMessages(List<ChatRoomMessage> messages, int page);

    void showLoadError(String error);
}
