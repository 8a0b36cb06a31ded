/*
 * Drives the public chat hall's @ mention flow under Robolectric against the local test server
 * that CommunityServerTest supplies as `server`. The first test goes from the hall's input through
 * the friend picker and the search screen, building each screen from the Intent the previous one
 * started. It then sends the message and reads it back from the IM chat room's history and from
 * Bob's private messages. The second test skips the lists and posts FriendSelectEvent ticks and a
 * SearchCompleteEvent straight to the EventBus, then checks what the input holds. Asynchronous
 * results are awaited with CommunityTestSession.waitFor rather than fixed delays.
 */
package com.dratavan.erban.public_chat_hall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.community.square.DeleteOwnDynamicTest;
import com.dratavan.erban.event.chathall.SearchCompleteEvent;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.erban.public_chat_hall.activity.AitFriendsSearchActivity;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallAitFriendsActivity;
import com.dratavan.erban.public_chat_hall.activity.PublicChatHallHomeActivity;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitFriendsAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * @ mentions in the public chat hall: "@" typed in the input opens the friends to mention, a friend found by search is
 * picked, "@" them goes into the input, and the sent message mentions them. A friend unticked leaves the others'
 * names with their accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AitFriendsMentionTest extends CommunityServerTest {

    /**
     * The hall's chat room id in the string form the IM SDK's history query takes.
     */
    private static final String HALL = String.valueOf(TestServer.PUBLIC_CHAT_HALL);

    @Test
    public void mentionsAFriendFoundBySearch() {
        // The first element of the returned array is Bob's uid, used at the end to find his
        // private messages.
        String[] bob = CommunityTestSession.otherUser(server, "13900000212", "Bob");
        CommunityTestSession.otherUser(server, "13900000213", "Carol");
        CommunityTestSession.logIn(server, "13900000211");
        // Puts uid 777, named Eve, in the hall as a member, apart from the friends that the search
        // is run over.
        CommunityTestSession.inHall("777", "Eve");

        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();

        EditText input = hall.findViewById(R.id.nim_input_edit);
        input.append("@");
        // The typed "@" does not stay in the input; the picked name is inserted later with its own
        // "@".
        assertEquals("", input.getText().toString());
        // The picker is built from the Intent the hall started, so it gets whatever extras the
        // hall put there.
        PublicChatHallAitFriendsActivity picker = Robolectric.buildActivity(PublicChatHallAitFriendsActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();
        picker.findViewById(R.id.tv_search_hints).performClick();
        Intent searchIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(AitFriendsSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        AitFriendsSearchActivity search = Robolectric.buildActivity(AitFriendsSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("Bob");
        search.findViewById(R.id.tv_search).performClick();
        // The results list's id comes from another module's R class, not com.dratavan.erban.R.
        RecyclerView results = search.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        // layout forces a layout pass so the rows exist as child views; the wait ends once a row
        // with a name view appears.
        CommunityTestSession.waitFor(() -> DeleteOwnDynamicTest.layout(results).findViewById(R.id.tv_userName) != null);
        // Exactly one hit: the query "Bob" leaves Carol out.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().size());
        assertEquals("Bob", ((TextView) results.findViewById(R.id.tv_userName)).getText().toString());

        // Only rows holding a name view are clicked, so any row without one is never tapped.
        for (int i = 0; i < results.getChildCount(); i++) {
            if (results.getChildAt(i).findViewById(R.id.tv_userName) != null) results.getChildAt(i).performClick();
        }
        // Picking a friend in the search closes both the search and the picker behind it.
        CommunityTestSession.waitFor(() -> search.isFinishing() && picker.isFinishing());
        // The name goes in as "@Bob " with a trailing space, so text appended next stays separate
        // from it.
        assertEquals("@Bob ", input.getText().toString());

        input.append("一起来玩");
        hall.findViewById(R.id.nim_input_send).performClick();
        List<ChatRoomMessage> history = new ArrayList<>();
        CommunityTestSession.waitFor(() -> {
            // the IM answers later: the last query's answer is read before asking again
            if (history.size() == 1) return true;
            // Cleared before each new query, so the results of two answers are never added
            // together; a poll that finds a size other than one asks again.
            history.clear();
            // Asks for up to 10 messages from time 0, newest first, with no type filter.
            NIMChatRoomSDK.getChatRoomService().pullMessageHistoryExType(HALL, 0, 10, QueryDirectionEnum.QUERY_NEW, null)
                    .setCallback(new RequestCallbackWrapper<List<ChatRoomMessage>>() {
                        @Override
                        public void onResult(int code, List<ChatRoomMessage> result, Throwable e) {
                            // A null result leaves the list empty, so the wait keeps polling.
                            if (result != null) history.addAll(result);
                        }
                    });
            return false;
        });
        // The sent message is a custom AitFriendsAttachment, not plain text; its content holds the
        // whole input, name included.
        AitFriendsAttachment sent = (AitFriendsAttachment) history.get(0).getAttachment();
        assertEquals("@Bob 一起来玩", sent.getAitFriendsInfo().getContent());
        // and Bob is told in a private message that he was mentioned in the hall
        List<IMMessage> toBob = ChatTestSession.stored(Long.parseLong(bob[0]), 1);
        // ChatTestSession.stored is called with Bob's uid and a count of 1; the first message's
        // AitMeAttachment must carry the hall's room id.
        assertEquals(HALL, ((AitMeAttachment) toBob.get(0).getAttachment()).getAitMeInfo().getRoomId());
    }

    @Test
    public void untickingOneOfTwoFriendsOfTheSameNameKeepsTheOthersNames() {
        CommunityTestSession.logIn(server, "13900000221");
        PublicChatHallHomeActivity hall = CommunityTestSession.openHall();
        EditText input = hall.findViewById(R.id.nim_input_edit);
        // As in the first test, the "@" opens the picker, whose Intent the hall has just started.
        input.append("@");
        PublicChatHallAitFriendsActivity picker = Robolectric.buildActivity(PublicChatHallAitFriendsActivity.class,
                shadowOf(hall).getNextStartedActivity()).setup().get();

        // the friend lists tick Ann, Bob and another Ann, then untick the second Ann
        String[][] ticks = {{"0", "101", "Ann"}, {"0", "102", "Bob"}, {"0", "103", "Ann"}, {"1", "103", "Ann"}};
        // Each entry is type, uid and nick; the last has type "1" and uid 103, so the untick must
        // match uid 103 and not the name Ann that uid 101 shares.
        for (String[] tick : ticks) {
            EventBus.getDefault().post(new FriendSelectEvent().setType(tick[0]).setUid(tick[1]).setNick(tick[2]));
        }
        // Ends the picking: the picker finishes and the ticked names are written into the hall's
        // input.
        EventBus.getDefault().post(new SearchCompleteEvent());
        CommunityTestSession.waitFor(picker::isFinishing);
        // Ann (101) and Bob remain in the order they were ticked, each with "@" and a trailing
        // space.
        assertEquals("@Ann @Bob ", input.getText().toString());
    }
}
