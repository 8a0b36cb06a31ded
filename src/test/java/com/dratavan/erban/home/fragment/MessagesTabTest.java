package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.miniworld.activity.MiniWorldTeamMessageActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen's messages tab: its trash icon clears the unread messages, and a "收徒啦" message from the server
 * shows its notice and puts the newcomer in the tab's list to grab; a world's group chat opens as the world's chat;
 * a contact's level badges show small beside the nick; a second account on the phone sees only its own chats; a
 * newbie's hello shows as its card, which enters the sender's room.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest extends ServerTest {

    @Test
    public void trashIconClearsTheUnreadMessages() {
        MainActivity main = messagesTab("13900000611");
        ChatTestSession.receive("1002", SessionTypeEnum.P2P, "1002", "在吗");
        RecyclerView recents = tab(main).findViewById(R.id.recycler_view);
        AccountTestSession.waitFor(main, () -> recents.getChildCount() == 1);
        assertEquals("1", unread(recents).getText().toString());

        tab(main).findViewById(R.id.iv_contact_trash).performClick();
        RoomTestSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除").performClick();
        AccountTestSession.waitFor(main, () -> unread(recents).getVisibility() != View.VISIBLE);
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void grabsTheNewcomerOfTheNotice() {
        // the newcomer (no profile) signs up once I am logged in: before, the app still holds an earlier test's
        // user, whose uid the newcomer's may be, and a late load of that user asks the app to fill the profile in
        // (even after, now and then: the profile page started on the way is passed over below)
        MainActivity main = messagesTab("13900000621");
        String[] newcomer = AccountTestSession.signUp(server, "13900000622");
        server.games.seekMaster(Long.parseLong(newcomer[0]));
        IMMessage notice = MessageBuilder.createCustomMessage("10000", SessionTypeEnum.P2P, new CustomAttachParser().parse(
                "{\"first\":34,\"second\":3414,\"data\":{\"uid\":" + newcomer[0] + ",\"nick\":\"新人小白\",\"avatar\":\"\"}}"));
        notice.setFromAccount("10000");
        NimServer.get().receive(notice);

        RecyclerView grab = tab(main).findViewById(R.id.rv_grab_apprentices);
        AccountTestSession.waitFor(main, () -> grab.getChildCount() == 1
                && main.getSupportFragmentManager().findFragmentByTag("GrabApprenticesNoticeDi") != null);
        View row = grab.getChildAt(0);
        assertEquals("新人小白", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.btn_grab_apprentice).performClick();
        assertEquals(newcomer[0], AccountTestSession.next(main, NimP2PMessageActivity.class).getStringExtra("account"));
    }

    /** A member of a world, whose group chat has a message, taps its row (marked a world's) and the world's chat opens. */
    @Test
    public void worldsGroupChatOpensAsTheWorldsChat() {
        MainActivity main = messagesTab("13900000631");
        String[] bob = CommunityTestSession.otherUser(server, "13900000632", "Bob");
        String world = String.valueOf(server.community.addWorld(Long.parseLong(bob[0]), "摄影社", "拍照交流", ""));
        String ticket = AuthModel.get().getTicket();
        AccountTestSession.post(server, "world/join", "worldId", world, "ticket", ticket);
        AccountTestSession.post(server, "world/groupChat/join", "worldId", world, "ticket", ticket);
        String tid = AccountTestSession.post(server, "world/detail", "worldId", world).get("tid").getAsString();
        ChatTestSession.receive(tid, SessionTypeEnum.Team, bob[0], "周末去拍照吗");

        RecyclerView recents = tab(main).findViewById(R.id.recycler_view);
        AccountTestSession.waitFor(main, () -> recents.getChildCount() == 1);
        View row = ChatTestSession.layOut(recents).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_mini_world_img).getVisibility());
        row.performClick();
        AccountTestSession.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MiniWorldTeamMessageActivity.class.getName(), intent.getComponent().getClassName());
        MiniWorldTeamMessageActivity chat = Robolectric.buildActivity(MiniWorldTeamMessageActivity.class, intent).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        AccountTestSession.waitFor(chat, () -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        assertEquals("摄影社群聊", ((TextView) chat.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    /**
     * Bob, who has sent a gift (his user level), writes: his row shows the user level's badge (held by iv_noble_level)
     * and the charm level's, 16dp high beside his nick, with his message under the nick.
     */
    @Test
    public void aContactsLevelBadgesShowSmallBesideTheNick() {
        MainActivity main = messagesTab("13900000641");
        String[] bob = CommunityTestSession.otherUser(server, "13900000642", "Bob");
        server.wallet.credit(Long.parseLong(bob[0]), 1000);
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        AccountTestSession.post(server, "gift/sendV4", "uid", bob[0], "targetUids", me, "giftId", "3", "giftNum", "1",
                "ticket", bob[1]);
        ChatTestSession.receive(bob[0], SessionTypeEnum.P2P, bob[0], "今晚开黑吗");

        RecyclerView recents = tab(main).findViewById(R.id.recycler_view);
        int[] badges = {R.id.iv_noble_level, R.id.iv_charm_level};
        AccountTestSession.waitFor(main, () -> recents.getChildCount() == 1
                && ((ImageView) recents.getChildAt(0).findViewById(badges[0])).getDrawable() != null
                && ((ImageView) recents.getChildAt(0).findViewById(badges[1])).getDrawable() != null);
        View row = recents.getChildAt(0), nick = row.findViewById(R.id.tv_nickname);
        for (int id : badges) {
            View badge = row.findViewById(id);
            assertEquals(16, badge.getHeight());
            assertTrue(badge.getWidth() > badge.getHeight());
            assertTrue(badge.getLeft() >= nick.getRight() && badge.getTop() < nick.getBottom());
        }
        // the badges leave the nick's line as high as the nick, so the message comes right under it
        assertEquals(nick.getHeight(), ((View) nick.getParent()).getHeight());
        assertTrue(ChatTestSession.readsAcross(row));
    }

    /**
     * Ann logs out in the me tab's settings and Ben logs in on the same phone: his tab lists his own hall invitation and
     * none of Ann's chats. Bob writes in Ann's team meanwhile; when Ann logs in again her tab lists her chats with it.
     */
    @Test
    public void aSecondAccountOnThePhoneSeesOnlyItsOwnChats() {
        MainActivity main = messagesTab("13900000651");
        String[] bob = CommunityTestSession.otherUser(server, "13900000652", "Bob");
        String[] carol = CommunityTestSession.otherUser(server, "13900000653", "Carol");
        String club = ChatTestSession.createTeam("Club", Long.parseLong(bob[0]));
        ChatTestSession.receive(bob[0], SessionTypeEnum.P2P, bob[0], "在吗");
        server.games.addHall(44, "星空厅", Long.parseLong(carol[0]));
        invite(carol);
        RecyclerView recents = tab(main).findViewById(R.id.recycler_view);
        List<String> anns = Arrays.asList("Carol [您收到一条厅消息]", "Bob 在吗");
        AccountTestSession.waitFor(main, () -> rows(recents).equals(anns));

        logOutAndIn(main, "13900000654", "Ben");
        invite(carol);
        AccountTestSession.waitFor(main, () -> rows(recents).equals(anns.subList(0, 1)));
        ChatTestSession.receive(club, SessionTypeEnum.Team, bob[0], "周末聚会");
        // Bob writes Ben after: once Ben's list shows that, it has taken the team's message in, with no row of it
        ChatTestSession.receive(bob[0], SessionTypeEnum.P2P, bob[0], "你好");
        AccountTestSession.waitFor(main, () -> rows(recents).equals(Arrays.asList("Bob 你好", anns.get(0))));

        logOutAndIn(main, "13900000651", "Ann");
        List<String> back = Arrays.asList("Club Bob: 周末聚会", anns.get(0), anns.get(1));
        AccountTestSession.waitFor(main, () -> rows(recents).equals(back));
    }

    /**
     * Bob, in his room, says hello to me, a newbie: my list reads his hello, my chat with him shows it as the hello card,
     * and a tap on the card enters his room; once he has left it, the tap asks for a chat instead.
     */
    @Test
    public void aNewbiesHelloShowsAsTheCardThatEntersTheSendersRoom() {
        MainActivity main = messagesTab("13900000661");
        String[] bob = CommunityTestSession.otherUser(server, "13900000662", "Bob");
        AccountTestSession.post(server, "room/open", "title", "Bob的房间", "type", "3", "ticket", bob[1]);
        AccountTestSession.post(server, "userroom/in", "roomUid", bob[0], "ticket", bob[1]);
        AccountTestSession.post(server, "newbie/hello", "helloUid", String.valueOf(AuthModel.get().getCurrentUid()),
                "message", "新人你好呀", "ticket", bob[1]);

        RecyclerView recents = tab(main).findViewById(R.id.recycler_view);
        AccountTestSession.waitFor(main, () -> rows(recents).equals(Arrays.asList("Bob 新人你好呀")));
        recents.getChildAt(0).performClick();
        NimP2PMessageActivity chat = Robolectric.buildActivity(NimP2PMessageActivity.class,
                AccountTestSession.next(main, NimP2PMessageActivity.class)).setup().get();
        RecyclerView messages = chat.findViewById(R.id.messageListView);
        AccountTestSession.waitFor(chat, () -> messages.getChildCount() == 1);
        TextView card = messages.getChildAt(0).findViewById(R.id.content);
        assertEquals("新人你好呀", card.getText().toString());
        card.performClick();
        assertEquals(Long.parseLong(bob[0]), AccountTestSession.next(chat, AVRoomActivity.class).getLongExtra("ROOM_UID", 0));

        AccountTestSession.post(server, "userroom/out", "roomUid", bob[0], "ticket", bob[1]);
        card.performClick();
        AccountTestSession.waitFor(() -> "来聊聊天嘛~".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The hall's owner invites the user logged in into the hall. */
    private void invite(String[] owner) {
        String me = String.valueOf(AuthModel.get().getCurrentUid());
        AccountTestSession.post(server, "hall/invite", "uid", owner[0], "targetUid", me, "ticket", owner[1]);
    }

    /** Each row of the list: its name and its last message. */
    private static List<String> rows(RecyclerView recents) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recents.getChildCount(); i++) {
            View row = recents.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_nickname)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_message)).getText());
        }
        return rows;
    }

    /** The user logs out in the me tab's settings, the phone's user logs in, and the main screen shows its messages tab. */
    private void logOutAndIn(MainActivity main, String phone, String nick) {
        AccountTestSession.logOut(main);
        AccountTestSession.logIn(server, phone, nick);
        showMessages(main);
    }

    /** The messages tab's page. */
    private static View tab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactsListFragment) return f.getView();
        }
        throw new AssertionError("no messages tab");
    }

    /** The unread count of the list's first row. */
    private static TextView unread(RecyclerView recents) {
        return recents.getChildAt(0).findViewById(R.id.unread_number_tip);
    }

    /** Logs the phone in (a fresh IM), opens the main screen and taps its messages tab. */
    private MainActivity messagesTab(String phone) {
        XChatApplication.initSdks();
        AccountTestSession.logIn(server, phone, "Ann");
        return showMessages(AccountTestSession.openMain().get());
    }

    /** The user taps the main screen's messages tab. */
    private static MainActivity showMessages(MainActivity main) {
        ((com.dratavan.erban.ui.widget.MainTabLayout) main.findViewById(R.id.main_tab_layout))
                .getChildAt(MainActivity.TAB_MESSAGE).performClick();
        return main;
    }
}
