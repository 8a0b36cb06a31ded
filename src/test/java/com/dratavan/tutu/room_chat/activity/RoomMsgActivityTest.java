package com.dratavan.tutu.room_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.tutu.room_chat.fragment.RoomMsgRecentContactsFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgRecentListFragment;
import com.dratavan.xchat_android_core.team.model.TeamModel;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The room-side chat panel: its messages tab lists who wrote; tapping one opens the room's private chat (or
 * the room's team chat), where the message shows and the user's reply is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMsgActivityTest {

    @Test
    public void recentChatOpensRoomPrivateChatAndReplies() {
        TestServer server = ChatTestSession.startServer();
        String peer = String.valueOf(server.auth.signUp("13800003332", "pw-13800003332"));
        ChatTestSession.logIn(server, "13800003331");
        IMMessage hello = MessageBuilder.createTextMessage(peer, SessionTypeEnum.P2P, "hello from the room");
        hello.setFromAccount(peer);
        NimServer.get().receive(hello);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomMsgActivity.start(from);
        RoomMsgActivity panel = Robolectric.buildActivity(RoomMsgActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView recent = recentList(panel);
        ChatTestSession.waitFor(() -> recent.getAdapter().getItemCount() == 1);
        layOut(recent);
        recent.getLayoutManager().findViewByPosition(0).performClick();

        NimRoomP2PMessageActivity chat = Robolectric.buildActivity(NimRoomP2PMessageActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("see you on the mic");
        chat.findViewById(R.id.nim_input_send).performClick();
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 2);

        assertEquals("see you on the mic", ChatTestSession.stored(peer, SessionTypeEnum.P2P).get(1).getContent());
    }

    @Test
    public void recentTeamOpensRoomTeamChatAndReplies() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003333");
        long bob = server.auth.signUp("13800003334", "pw-13800003334");
        String teamId = ChatTestSession.await(TeamModel.get().createTeam("Mic pals", "", "", "", false,
                new String[]{String.valueOf(bob)}));
        IMMessage hello = MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, "who is on the mic?");
        hello.setFromAccount(String.valueOf(bob));
        NimServer.get().receive(hello);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RoomMsgActivity.start(from);
        RoomMsgActivity panel = Robolectric.buildActivity(RoomMsgActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView recent = recentList(panel);
        ChatTestSession.waitFor(() -> recent.getAdapter().getItemCount() == 1);
        layOut(recent);
        recent.getLayoutManager().findViewByPosition(0).performClick();
        ChatTestSession.waitFor(() -> shadowOf(panel).peekNextStartedActivity() != null);

        NimTeamRoomMessageActivity chat = Robolectric.buildActivity(NimTeamRoomMessageActivity.class,
                shadowOf(panel).getNextStartedActivity()).setup().get();
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) chat.findViewById(R.id.nim_input_edit)).setText("me!");
        chat.findViewById(R.id.nim_input_send).performClick();
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("me!", ChatTestSession.stored(teamId, SessionTypeEnum.Team).get(1).getContent());
    }

    private static RecyclerView recentList(RoomMsgActivity panel) {
        for (Fragment tab : panel.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RoomMsgRecentListFragment) {
                for (Fragment inner : tab.getChildFragmentManager().getFragments()) {
                    if (inner instanceof RoomMsgRecentContactsFragment) {
                        return inner.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
        }
        throw new AssertionError("no recent list");
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
