/*
 * Shows custom messages in a private chat through the chat page's holders. The first test builds a
 * gift attachment by hand, injects it into the local IM as a message from 1002 and reads the row's
 * name and count. The second receives a hello card, logs the IM out and taps the card's button,
 * then checks that the button is enabled again after the failure.
 */
package com.dratavan.erban.ui.im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A gift sent in a private chat shows in the chat's list through the gift holder: its name and count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMessageHolderTest {

    @Test
    public void giftMessageShowsGiftHolder() {
        ChatTestSession.logInIm("1001");
        SessionHelper.init();

        // The gift id 7 is set on both the gift and the receive info.
        GiftInfo gift = new GiftInfo();
        gift.setGiftId(7);
        gift.setGiftName("Rose");
        GiftReceiveInfo receive = new GiftReceiveInfo();
        // 1002 sends to 1001, the account logged in to the IM above.
        receive.setUid(1002);
        receive.setTargetUid(1001);
        receive.setTargetNick("Me");
        receive.setGiftId(7);
        // A count of 3 shows as "X3".
        receive.setGiftNum(3);
        receive.setGift(gift);
        GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT,
                CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
        attachment.setGiftReceiveInfo(receive);
        IMMessage message = MessageBuilder.createCustomMessage("1002", SessionTypeEnum.P2P, attachment);
        message.setFromAccount("1002");
        // The message is received before the chat page opens, so the list's first load holds it.
        NimServer.get().receive(message);

        MessageFragment fragment = ChatTestSession.chatPage("1002");

        // Laying out creates the row at position 0 that is read below.
        RecyclerView list = ChatTestSession.layOut(fragment.getView().findViewById(R.id.messageListView));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("Rose", ((TextView) row.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("X3", ((TextView) row.findViewById(R.id.gift_number)).getText().toString());
    }

    /** The hello card's 打个招呼 fails while the IM is offline: the button comes back, so the hello can be said again. */
    @Test
    public void helloThatFailedCanBeSaidAgain() {
        ChatTestSession.logInIm("1001");
        SessionHelper.init();
        // The card JSON arrives as an incoming message from 1002.
        ChatTestSession.receiveCard("1002", "{\"first\":45,\"second\":451,\"data\":{\"uid\":1002,\"message\":\"hi\"}}");
        MessageFragment fragment = ChatTestSession.chatPage("1002");
        RecyclerView list = ChatTestSession.layOut(fragment.getView().findViewById(R.id.messageListView));
        View sayHi = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_voice_say_hi);

        // Logging the IM out makes the hello's send fail.
        NIMClient.getService(AuthService.class).logout();
        sayHi.performClick();
        // Runs the posted main-thread tasks so the failure is handled before the check.
        ShadowLooper.idleMainLooper();
        // The button being enabled again shows the failed hello can be tapped once more.
        assertTrue(sayHi.isEnabled());
    }
}
