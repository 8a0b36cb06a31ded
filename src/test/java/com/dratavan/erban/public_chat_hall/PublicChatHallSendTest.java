package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.community.SquareDynamicListTest;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.public_chat_hall.manager.PublicChatHallDataManager;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The public chat hall: a message typed and sent goes into the hall's chat room and shows in its list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublicChatHallSendTest {

    private static final String HALL = "8800";

    private final TestServer server = CommunityTestSession.startServer();

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void sendsAMessageToTheHall() {
        long me = CommunityTestSession.logIn(server, "13900000041");
        PublicChatHallDataManager.get().setPublicChatHallId(Long.parseLong(HALL));
        NimServer.get().enterChatRoom(HALL, "777", "Carol", "", null);
        NIMChatRoomSDK.getChatRoomService().enterChatRoomEx(new EnterChatRoomData(HALL), 0);

        SquareDynamicListTest.HostActivity host = Robolectric.buildActivity(SquareDynamicListTest.HostActivity.class).setup().get();
        PublicChatHallHomeActivity.start(host);
        PublicChatHallHomeActivity hall = Robolectric.buildActivity(PublicChatHallHomeActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        CommunityTestSession.waitFor(() -> hall.findViewById(R.id.nim_input_edit) != null);

        ((EditText) hall.findViewById(R.id.nim_input_edit)).setText("大家好");
        hall.findViewById(R.id.nim_input_send).performClick();
        RecyclerView list = hall.findViewById(R.id.messageListView);
        CommunityTestSession.waitFor(() -> shows(list, "大家好"));

        List<ChatRoomMessage> history = CommunityTestSession.await(io.reactivex.Single.create(emitter ->
                NIMChatRoomSDK.getChatRoomService().pullMessageHistoryExType(HALL, 0, 10, QueryDirectionEnum.QUERY_NEW, null)
                        .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<ChatRoomMessage>>() {
                            @Override
                            public void onResult(int code, List<ChatRoomMessage> result, Throwable e) {
                                emitter.onSuccess(result == null ? new ArrayList<>() : result);
                            }
                        })));
        assertEquals(1, history.size());
        assertEquals("大家好", history.get(0).getContent());
        assertEquals(String.valueOf(me), history.get(0).getFromAccount());
        assertTrue(((EditText) hall.findViewById(R.id.nim_input_edit)).getText().toString().isEmpty());
    }

    private static boolean shows(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup body = list.getChildAt(i).findViewById(R.id.message_item_content);
            if (body != null && body.getChildCount() > 0 && ((TextView) body.getChildAt(0)).getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }
}
