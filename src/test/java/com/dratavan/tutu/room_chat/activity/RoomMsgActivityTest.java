package com.dratavan.tutu.room_chat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.miniworld.activity.MWTeamRoomMessageAct;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.tutu.room_chat.fragment.RoomMsgAttentionFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgRecentContactsFragment;
import com.dratavan.tutu.room_chat.fragment.RoomMsgRecentListFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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
 * the room's team chat), where the message shows and the user's reply is sent; a hall's team chat opens as the hall's
 * room chat, whose bar's back closes it, and a world's group chat as the world's room chat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMsgActivityTest {

    @Test
    public void recentChatOpensRoomPrivateChatAndReplies() {
        TestServer server = ChatTestSession.startServer();
        String peer = String.valueOf(server.auth.signUp("13800003332", "pw-13800003332"));
        ChatTestSession.logIn(server, "13800003331");
        ChatTestSession.receive(peer, SessionTypeEnum.P2P, peer, "hello from the room");

        ChatTestSession.reply(openRecentChat(NimRoomP2PMessageActivity.class), "see you on the mic");

        assertEquals("see you on the mic", ChatTestSession.stored(peer, SessionTypeEnum.P2P).get(1).getContent());
    }

    @Test
    public void recentTeamOpensRoomTeamChatAndReplies() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003333");
        long bob = server.auth.signUp("13800003334", "pw-13800003334");
        String teamId = ChatTestSession.createTeam("Mic pals", bob);
        ChatTestSession.receive(teamId, SessionTypeEnum.Team, String.valueOf(bob), "who is on the mic?");

        ChatTestSession.reply(openRecentChat(NimTeamRoomMessageActivity.class), "me!");
        assertEquals("me!", ChatTestSession.stored(teamId, SessionTypeEnum.Team).get(1).getContent());
    }

    @Test
    public void recentHallTeamOpensTheHallsRoomChat() {
        TestServer server = ChatTestSession.startServer();
        long me = ChatTestSession.logIn(server, "13800003335");
        long bob = server.auth.signUp("13800003336", "pw-13800003336");
        server.games.addHall(44, "房间厅", me, bob);
        String teamId = ChatTestSession.post(server, "hall/chat/create", "uid", String.valueOf(me), "hallId", "44", "name", "厅里的群",
                "icon", "i.png", "isOpen", "1", "memberUids", String.valueOf(bob), "ticket", AuthModel.get().getTicket()).get("tid").getAsString();
        ChatTestSession.receive(teamId, SessionTypeEnum.Team, String.valueOf(bob), "今晚开会");

        // the hall's team chat: its name and head count in the bar above the chat, whose back closes it
        NimHallTeamRoomMessageActivity chat = openRecentChat(NimHallTeamRoomMessageActivity.class);
        assertEquals("厅里的群(2人)", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
        MoneyTestSession.tap(chat.findViewById(R.id.iv_back));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void recentWorldTeamOpensTheWorldsRoomChat() {
        TestServer server = ChatTestSession.startServer();
        ChatTestSession.logIn(server, "13800003337");
        long bob = server.auth.signUp("13800003338", "pw-13800003338");
        String world = String.valueOf(server.community.addWorld(bob, "读书会", "一起读书", ""));
        String ticket = ChatTestSession.ticket(server, "13800003337");
        ChatTestSession.post(server, "world/join", "worldId", world, "ticket", ticket);
        ChatTestSession.post(server, "world/groupChat/join", "worldId", world, "ticket", ticket);
        String tid = ChatTestSession.post(server, "world/detail", "worldId", world).get("tid").getAsString();
        ChatTestSession.receive(tid, SessionTypeEnum.Team, String.valueOf(bob), "今晚读哪本");

        // the world's group chat in the room, its name in the bar
        MWTeamRoomMessageAct chat = openRecentChat(MWTeamRoomMessageAct.class);
        assertEquals("读书会群聊", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /**
     * The following tab, scrolled on to its second page, keeps one row per followed user when the user changes their
     * profile and the app loads the user again: the list starts again from its first page.
     */
    @Test
    public void followingTabKeepsOneRowPerUserWhenTheProfileReloads() {
        TestServer server = ChatTestSession.startServer();
        long me = ChatTestSession.logIn(server, "13800003900");
        String ticket = ChatTestSession.ticket(server, "13800003900");
        for (int i = 1; i <= 25; i++) {
            String phone = String.format("138000039%02d", i);
            long followed = server.auth.signUp(phone, "pw-" + phone);
            ChatTestSession.post(server, "/fans/like", "uid", String.valueOf(me), "likedUid", String.valueOf(followed),
                    "type", "1", "ticket", ticket);
        }
        RoomMsgActivity panel = ChatTestSession.open(RoomMsgActivity.class, RoomMsgActivity::start);
        ((ViewPager) panel.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView list = null;
        for (Fragment tab : panel.getSupportFragmentManager().getFragments()) {
            if (tab instanceof RoomMsgAttentionFragment) list = tab.getView().findViewById(R.id.recycler_view);
        }
        RecyclerView following = ChatTestSession.layOut(list);
        BaseQuickAdapter<AttentionInfo, ?> rows = (BaseQuickAdapter<AttentionInfo, ?>) following.getAdapter();
        ChatTestSession.waitFor(() -> rows.getData().size() == 20);
        // scrolling to the end brings the second page
        following.scrollToPosition(rows.getItemCount() - 1);
        ChatTestSession.layOut(following);
        ChatTestSession.waitFor(() -> rows.getData().size() == 25);

        // the user sets a nick and an avatar, and the app loads the user again
        ChatTestSession.post(server, "user/v2/update", "uid", String.valueOf(me), "nick", "小关", "avatar", "a.png",
                "ticket", ticket);
        ChatTestSession.await(UserModel.get().updateCurrentUserInfo());
        ChatTestSession.waitFor(() -> rows.getData().size() != 25);
        assertEquals(rows.getData().stream().mapToLong(info -> info.uid).distinct().count(), rows.getData().size());
    }

    /** The room's message panel as the room opens it; the user taps its one recent chat; gives the chat screen that opens. */
    private static <T extends Activity> T openRecentChat(Class<T> chat) {
        RoomMsgActivity panel = ChatTestSession.open(RoomMsgActivity.class, RoomMsgActivity::start);
        RecyclerView recent = recentList(panel);
        ChatTestSession.waitFor(() -> recent.getAdapter().getItemCount() == 1);
        assertTrue("the row reads across",
                ChatTestSession.readsAcross(ChatTestSession.layOut(recent).getLayoutManager().findViewByPosition(0)));
        ChatTestSession.layOut(recent).getLayoutManager().findViewByPosition(0).performClick();
        ChatTestSession.waitFor(() -> shadowOf(panel).peekNextStartedActivity() != null);
        assertEquals(chat.getName(), shadowOf(panel).peekNextStartedActivity().getComponent().getClassName());
        return Robolectric.buildActivity(chat, shadowOf(panel).getNextStartedActivity()).setup().get();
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
}
