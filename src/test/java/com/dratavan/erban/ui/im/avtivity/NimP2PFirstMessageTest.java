package com.dratavan.erban.ui.im.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A new user opening an empty private chat sees the chat's level limit. The first text of an empty private chat goes to the app's server, which sends it in the IM for the user:
 * it shows in the chat as sent and the IM holds it; the other user, signing in on the phone later, has it in her chat.
 */
@RunWith(RobolectricTestRunner.class)
public class NimP2PFirstMessageTest {

    @Test
    public void firstTextGoesThroughTheServer() {
        TestServer server = ChatTestSession.startServer();
        // the peer's account is one the app's log-in made (she signs in on the phone again below)
        String peer = String.valueOf(AccountTestSession.logIn(server, "13800003322", "Bea"));
        long me = ChatTestSession.logIn(server, "13800003321");

        // the user opens the peer's page and taps 私信
        UserInfoActivity page = ChatTestSession.open(UserInfoActivity.class,
                from -> UserInfoActivity.Starter.start(from, Long.parseLong(peer)));
        ChatTestSession.waitFor(() -> page.findViewById(R.id.send_msg_layout) != null);
        page.findViewById(R.id.send_msg_layout).performClick();
        NimP2PMessageActivity activity = Robolectric.buildActivity(NimP2PMessageActivity.class,
                AccountTestSession.next(page, NimP2PMessageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.messageListView);
        // a new user below the chat levels sees the limit notice over the empty chat
        TextView limit = activity.findViewById(R.id.tv_chat_limit);
        ChatTestSession.waitFor(() -> limit.getVisibility() == View.VISIBLE && limit.getText().toString().contains("财富等级≥"));
        ((EditText) activity.findViewById(R.id.nim_input_edit)).setText("nice to meet you");
        activity.findViewById(R.id.nim_input_send).performClick();
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);

        List<IMMessage> stored = ChatTestSession.stored(peer, SessionTypeEnum.P2P);
        assertEquals(1, stored.size());
        assertEquals("nice to meet you", stored.get(0).getContent());
        assertEquals(String.valueOf(me), stored.get(0).getFromAccount());
        assertEquals(MsgDirectionEnum.Out, stored.get(0).getDirect());

        // the peer signs in on the phone: her chat with the user has the text
        AccountTestSession.logIn(server, "13800003322", "Bea");
        NimP2PMessageActivity hers = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, String.valueOf(me)));
        RecyclerView messages = hers.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> messages.getAdapter().getItemCount() == 1);
        IMMessage received = ChatTestSession.stored(String.valueOf(me), SessionTypeEnum.P2P).get(0);
        assertEquals("nice to meet you", received.getContent());
        assertEquals(MsgDirectionEnum.In, received.getDirect());
    }

    /** A user whose gifts received reached the chat's charm level opens an empty private chat with no limit notice. */
    @Test
    public void aUserOfTheCharmLevelChatsFreely() {
        TestServer server = ChatTestSession.startServer();
        String peer = String.valueOf(server.auth.signUp("13800003323", "pw-13800003323"));
        long me = ChatTestSession.logIn(server, "13800003324");
        // a fan sends the user a 跑车 (1000 diamonds: charm level 3, from which a user chats freely)
        String[] fan = AccountTestSession.signUp(server, "13800003325");
        server.wallet.credit(Long.parseLong(fan[0]), 1000);
        ChatTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(me), "giftId", "3", "giftNum", "1",
                "ticket", fan[1]);

        NimP2PMessageActivity activity = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, peer));
        // the chat's answer came (its notice text is set): the notice is not shown and the user can write
        TextView limit = activity.findViewById(R.id.tv_chat_limit);
        ChatTestSession.waitFor(() -> limit.getText().toString().contains("魅力等级≥3"));
        assertEquals(View.GONE, limit.getVisibility());
        assertTrue(activity.findViewById(R.id.nim_input_send).isEnabled());
    }
}
