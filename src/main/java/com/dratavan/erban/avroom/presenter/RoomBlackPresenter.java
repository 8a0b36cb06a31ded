/*
 * Adds a room member to the room black list or removes them from it through RoomBaseModel, and
 * reports the outcome to a ChatRoomMemberView. The callback passes isBlack back on both success
 * and failure, so the view knows which action finished; nothing is delivered once the view is
 * gone.
 */
package com.dratavan.erban.avroom.presenter;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.avroom.view.ChatRoomMemberView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_library.common.base.callback.CallBack;

public class RoomBlackPresenter extends BaseMvpPresenter<ChatRoomMemberView> {

    private final RoomBaseModel blackModel = new RoomBaseModel();

    public void markBlack(long uid, String nimAccount, boolean isBlack) {
        // String.valueOf on a null account yields the text "null".
        blackModel.markBlackList(uid, String.valueOf(nimAccount), isBlack, new CallBack<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember chatRoomMember) {
                if (getMvpView() == null) return;
                getMvpView().onChatMemberUpdated(chatRoomMember, isBlack);
            }

            @Override
            public void onFail(int code, String error) {
                if (getMvpView() == null) return;
                getMvpView().onMarkBlackFailed(code, error, isBlack);
            }
        });
    }

}
