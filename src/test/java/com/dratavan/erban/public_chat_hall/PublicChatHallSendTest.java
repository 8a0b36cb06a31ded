/*
 * Checks sending, receiving and closing on the public chat hall screen, against the local test
 * server and the local IM. The send test types into the input, taps send and waits for the bubble
 * in the message list. It then reads the chat room's history through the IM SDK, wrapping the
 * callback in an RxJava Single that CommunityTestSession.await blocks on. The receive test injects
 * a message through NimServer as if another member had sent it. Both tests find message text with
 * shows, which lays the list out before scanning its rows.
 */
package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The public chat hall: a message typed and sent goes into the hall's chat room and shows in its list; another
 * user's message there shows too; back closes the hall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicChatHallSendTest extends CommunityServerTest {

    private static final String HALL = String.valueOf(TestServer.PUBLIC_CHAT_HALL);

    @Test
    public void sendsAMessageToTheHall() {
        // My uid is kept to compare with the sender of the stored message.
        long me = CommunityTestSession.logIn(server, "13900000041");
        // Adds uid 777, named Carol, as a member of the hall.
        CommunityTestSession.inHall("777", "Carol");

        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();

        ((EditText) hall.findViewById(R.id.nim_input_edit)).setText("大家好");
        hall.findViewById(R.id.nim_input_send).performClick();
        RecyclerView list = hall.findViewById(R.id.messageListView);
        CommunityTestSession.waitFor(() -> shows(list, "大家好"));

        List<ChatRoomMessage> history = CommunityTestSession.await(io.reactivex.Single.create(emitter ->
                NIMChatRoomSDK.getChatRoomService().pullMessageHistoryExType(HALL, 0, 10, QueryDirectionEnum.QUERY_NEW, null)
                        .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<ChatRoomMessage>>() {
                            @Override
                            public void onResult(int code, List<ChatRoomMessage> result, Throwable e) {
                                // A null result is turned into an empty list, so the Single always
                                // emits and a failed query surfaces as a size mismatch.
                                emitter.onSuccess(result == null ? new ArrayList<>() : result);
                            }
                        })));
        // Only my one message is in the room's history.
        assertEquals(1, history.size());
        assertEquals("大家好", history.get(0).getContent());
        assertEquals(String.valueOf(me), history.get(0).getFromAccount());
        // The input is emptied once the message has gone.
        assertTrue(((EditText) hall.findViewById(R.id.nim_input_edit)).getText().toString().isEmpty());

        hall.findViewById(R.id.iv_back).performClick();
        // Back finishes the hall at once, with no confirmation step.
        assertTrue(hall.isFinishing());
    }

    @Test
    public void showsAnotherUsersMessage() {
        CommunityTestSession.logIn(server, "13900000042");
        // Uid 778 is made a hall member named Dora, so a message from that account shows her
        // nickname.
        CommunityTestSession.inHall("778", "Dora");
        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();

        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(HALL, "有人一起玩吗");
        message.setFromAccount("778");
        // Delivered to the app as an incoming chat room message from 778, not as one this user
        // sent.
        NimServer.get().receiveChatRoomMessage(message);

        RecyclerView list = hall.findViewById(R.id.messageListView);
        CommunityTestSession.waitFor(() -> shows(list, "有人一起玩吗"));
        // The received message is the list's only row, so child 0 holds the sender's nickname.
        assertEquals("Dora", ((TextView) list.getChildAt(0).findViewById(R.id.message_item_nickname)).getText().toString());
    }

    private static boolean shows(RecyclerView list, String text) {
        // Forces a layout pass so that getChildCount counts the bound rows.
        DeleteOwnDynamicTest.layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup body = list.getChildAt(i).findViewById(R.id.message_item_content);
            // A row's text sits in the first child of its content container; rows with no
            // container or an empty one are skipped, and the first match ends the scan.
            if (body != null && body.getChildCount() > 0 && ((TextView) body.getChildAt(0)).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }
}
