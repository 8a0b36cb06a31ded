package com.dratavan.erban.ui.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.im.custom.bean.VoiceBottleShakeHeartAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A voice-bottle hello (IM 45/451) in a private chat: its 打个招呼 sends the other a heart, once. */
@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderVoiceBottleSayHiTest {

    @Test
    public void sayingHiSendsAHeart() {
        XChatApplication.initSdks();
        TestServer server = ChatTestSession.startServer();
        long peer = server.auth.signUp("13800009821", "pw-13800009821");
        ChatTestSession.logIn(server, "13800009822");
        ChatTestSession.receiveCard(String.valueOf(peer),
                "{\"first\":45,\"second\":451,\"data\":{\"uid\":" + peer + ",\"message\":\"喜欢你的声音\",\"voiceLength\":5}}");

        NimP2PMessageActivity chat = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, String.valueOf(peer)));
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        TextView sayHi = ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_voice_say_hi);
        MoneyTestSession.tap(sayHi);

        IMMessage heart = ChatTestSession.stored(peer, 2).get(1);
        assertEquals("喜欢你的声音", ((VoiceBottleShakeHeartAttachment) heart.getAttachment()).getSayHiInfo().getMessage());
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 2);
        TextView shown = ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_voice_say_hi);
        assertFalse("the hello is said once", shown.isEnabled());
    }
}
