package com.dratavan.erban.ui.im.avtivity;

import static org.junit.Assert.assertEquals;

import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Private chat: the user opens a chat with another user as the app does; the other's message shows,
 * the user types a reply and sends it, and it shows in the list and reaches the IM.
 */
@RunWith(RobolectricTestRunner.class)
public class NimP2PMessageActivityTest {

    @Test
    public void receivedMessageShowsAndTypedReplyIsSent() {
        TestServer server = ChatTestSession.startServer();
        String peer = String.valueOf(server.auth.signUp("13800002302", "pw-13800000302"));
        ChatTestSession.logIn(server, "13800002301");
        ChatTestSession.receive(peer, SessionTypeEnum.P2P, peer, "hello");

        ChatTestSession.reply(ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, peer)), "hi there");

        List<IMMessage> stored = ChatTestSession.stored(peer, SessionTypeEnum.P2P);
        assertEquals(2, stored.size());
        assertEquals("hi there", stored.get(1).getContent());
    }
}
