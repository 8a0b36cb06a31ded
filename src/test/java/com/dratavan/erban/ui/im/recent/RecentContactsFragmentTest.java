/*
 * Checks that the recent-contacts list, hosted in a bare FragmentActivity, shows a sender's row
 * with their nick, their latest message and the unread count. Bob signs up on a fresh local server
 * and sets his nick there. The user logs in as another phone and receives two P2P messages from
 * Bob. One row should therefore read "Bob", "are you there?" and 2.
 */
package com.dratavan.erban.ui.im.recent;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The messages list shows who wrote, their last message and how many are unread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentContactsFragmentTest {

    @Test
    public void showsRecentContactWithUnreadCount() {
        TestServer server = ChatTestSession.startServer();
        // Bob signs up and names himself in his own app; the IM knows him by that nick
        String[] bob = AccountTestSession.signUp(server, "13800009771");
        // Bob's own ticket (bob[1]) authorises the update, and the nick set here is what the row's
        // name field must show.
        ChatTestSession.post(server, "user/v2/update", "ticket", bob[1], "nick", "Bob");
        // the user's IM log-in, which the app also gives the UI kit
        NimUIKit.setAccount(String.valueOf(ChatTestSession.logIn(server, "13800009772")));
        // Both messages come from the same sender in one P2P session, so the list expects a single
        // row whose text is the later one and whose unread count is 2.
        for (String text : new String[]{"hi", "are you there?"}) {
            ChatTestSession.receive(bob[0], SessionTypeEnum.P2P, bob[0], text);
        }

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecentContactsFragment fragment = RecentContactsFragment.newInstance(false);
        // commitNow attaches the fragment synchronously, so getView() is non-null right after;
        // idling the looper then runs the work the fragment posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // The list is laid out first because findViewByPosition only returns a view for a row that
        // has been laid out.
        RecyclerView list = ChatTestSession.layOut(fragment.getView().findViewById(R.id.recycler_view));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("are you there?", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.unread_number_tip)).getText().toString());
    }
}
