/*
 * A lazily created singleton that sends one room message. Once the send succeeds, it adds that
 * same message to the local message list. Failures are only printed.
 */
package com.dratavan.xchat_android_core.kick;

import android.annotation.SuppressLint;

import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * 房间管理操作（踢人、拉黑、闭麦、锁麦）的公屏通知：发出的房间消息发件人自己收不到，
 * 发送成功后加进本地公屏。
 */
public class KickModel {

    private static final class Helper {
        private static final KickModel INSTANCE = new KickModel();
    }

    public static KickModel get() {
        return Helper.INSTANCE;
    }

    private KickModel() {
    }

    /**
     * 把管理操作生成的消息发到房间，成功后显示在自己的公屏上
     */
    @SuppressLint("CheckResult")
    public void sendMessage(ChatRoomMessage message) {
        if (message == null) return;
        // The returned subscription is not kept, hence the CheckResult suppression, so the send
        // can't be cancelled from here.
        IMNetEaseManager.get().sendChatRoomMessage(message, false)
                .subscribe(this::onSendRoomMessageSuccess, Throwable::printStackTrace);
    }

    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        if (message == null) return;
        IMNetEaseManager.get().addMessages(message);
    }
}
