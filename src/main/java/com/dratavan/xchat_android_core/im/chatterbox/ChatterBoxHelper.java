package com.dratavan.xchat_android_core.im.chatterbox;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatterBoxInitAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * The chatter box of a private chat: a card of topics sent to the peer of the open session
 * (sessionId), and the local tip that invites the user to start one.
 */
public class ChatterBoxHelper {

    /**
     * Peer account of the private chat that is open, or null.
     */
    public static String sessionId;

    public static void reset() {
        sessionId = null;
    }

    /**
     * Puts the tip that offers a chatter box into the chat with account, on this device only.
     */
    public static void sendInitTips(String account) {
        ChatterBoxAttachment attachment = new ChatterBoxInitAttachment(CustomAttachment.CUSTOM_MSG_CHATTER_BOX,
                CustomAttachment.CUSTOM_MSG_CHATTER_BOX_INIT);
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, attachment);
        message.setFromAccount(String.valueOf(AuthModel.get().getCurrentUid()));
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /**
     * Asks the server whether a chatter box may be sent to the open session; if so, sends one
     * with the topics it gave and reports the send.
     */
    public static void topicBoxCanSend() {
        final String target = sessionId;
        if (target == null) return;
        long uid = AuthModel.get().getCurrentUid();
        long targetUid = AccountUtils.parseLong(target);
        ChatterBoxModel.get().topicBoxCanSend(uid, targetUid)
                .subscribe((topics, throwable) -> {
                    if (throwable != null) {
                        ToastUtils.show(throwable.getMessage());
                        return;
                    }
                    ChatterBoxAttachment attachment = new ChatterBoxAttachment(
                            CustomAttachment.CUSTOM_MSG_CHATTER_BOX, CustomAttachment.CUSTOM_MSG_CHATTER_BOX_ASK);
                    attachment.listArray = topics;
                    attachment.startTime = System.currentTimeMillis();
                    IMMessage message = MessageBuilder.createCustomMessage(target, SessionTypeEnum.P2P, attachment);
                    NIMClient.getService(MsgService.class).sendMessage(message, false);
                    ChatterBoxModel.get().topicBoxMsgReport(uid, targetUid, 1).subscribe((s, e) -> {
                    });
                });
    }
}
