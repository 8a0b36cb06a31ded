/*
 * Serves a world's group chat screen: it loads the chat's info, renames the chat, and opens a
 * voice party room for the current user. Every request is tied to the given context. Results go to
 * the view through separate callbacks, except for room creation, whose outcome comes through
 * showChatEvent with an event code. The stored chat title is set only by a successful rename, and
 * createRoom uses it as the room's title.
 */
package com.dratavan.erban.miniworld.presenter;

import android.content.Context;

import com.dratavan.erban.miniworld.view.MiniWorldChatView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.MWChatInfo;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldHelper;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

/**
 * A world's group chat: its info (world, topic, owner), renaming it, and opening a voice party
 * room named after it. Room results come to the view as events: 4 a room made for the party, 3 an
 * error.
 */
public class MiniWorldPresenter2 {

    /**
     * Codes passed to showChatEvent; the event's payload is a RoomInfo for a created room and the
     * message String for an error.
     */
    private static final int EVENT_ERROR = 3;
    private static final int EVENT_ROOM_CREATED = 4;
    /**
     * The code sent with the entry report. It is a separate channel from the event codes above,
     * even though one of them has the same value.
     */
    private static final int REPORT_ENTER_PARTY = 4;

    private final MiniWorldChatView view;
    private final Context context;
    /**
     * Null until updateChatTitle succeeds; loadChatInfo does not fill it.
     */
    private String chatTitle;

    public MiniWorldPresenter2(MiniWorldChatView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public void loadChatInfo(String tid) {
        MiniWorldModel.getInstance().getGroupChatInfo(tid)
                .compose(RxHelper.bindContext(context))
                .subscribe(new BeanObserver<MWChatInfo>() {
                    @Override
                    public void onSuccess(MWChatInfo info) {
                        view.showChatInfo(info);
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        // Any failure loading the info shows the empty state, and the error
                        // message is dropped.
                        view.showChatEmpty();
                    }
                });
    }

    public void updateChatTitle(long chatId, String title) {
        MiniWorldModel.getInstance().groupChatUpdate(chatId, title, null)
                .compose(RxHelper.bindContext(context))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Stored only after the server accepts the rename, so a failed rename
                        // keeps the old title.
                        chatTitle = title;
                        view.onChatTitleUpdated(title);
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        view.showChatError(error);
                    }
                });
    }

    public void createRoom(int type) {
        // The room belongs to the current user, with type chosen by the caller, and is named after
        // the stored chat title.
        new RoomBaseModel().openRoom(AuthModel.get().getCurrentUid(), type, chatTitle, null, null, null)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.bindContext(context))
                .subscribe(new BeanObserver<RoomInfo>() {
                    @Override
                    public void onSuccess(RoomInfo roomInfo) {
                        view.showChatEvent(EVENT_ROOM_CREATED, roomInfo);
                    }

                    @Override
                    public void onErrorMsg(String error) {
                        view.showChatEvent(EVENT_ERROR, error);
                    }
                });
    }

    public void reportEnterRoom(long worldId, long roomUid) {
        MiniWorldHelper.report(worldId, REPORT_ENTER_PARTY);
    }
}
