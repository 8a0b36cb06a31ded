/*
 * Blocks a user through the IM's FriendService, opens the black list screen and checks that its
 * row shows the user's nick. It then reveals the row's remove view as a swipe would and taps it.
 * Success is read from both the IM's black list and the adapter's count.
 */
package com.dratavan.erban.ui.im.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The black list screen lists whom the user blocked; a swiped row's remove takes the user off the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BlackListManageActivityTest {

    @Test
    public void listsBlockedUserAndRemovesIt() {
        TestServer server = ChatTestSession.startServer();
        // Bob signs up and names himself in his own app; the IM knows him by that nick
        String[] bob = AccountTestSession.signUp(server, "13800009781");
        // bob[1] is the ticket for the update call; bob[0] is the IM account blocked below.
        ChatTestSession.post(server, "user/v2/update", "ticket", bob[1], "nick", "Bob");
        ChatTestSession.logIn(server, "13800009782");
        // The block is made before the screen is built, so its load should find Bob.
        NIMClient.getService(FriendService.class).addToBlackList(bob[0]);

        BlackListManageActivity activity = Robolectric.buildActivity(BlackListManageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Laying out the list creates the row views that findViewByPosition returns.
        ChatTestSession.layOut(list);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        View remove = row.findViewById(R.id.tv_remove);
        // The remove view must have text and a size, so it can be tapped once revealed.
        assertTrue("移除 has a word and a size", AccountTestSession.tappable(remove));
        // Shifting the content left by the remove view's width mimics the swipe that uncovers it.
        row.findViewById(R.id.rl_content).setTranslationX(-remove.getWidth());
        remove.performClick();
        // Removal goes through the IM asynchronously; the test waits for it, then checks that the
        // adapter dropped the row.
        ChatTestSession.waitFor(() -> !NIMClient.getService(FriendService.class).isInBlackList(bob[0]));
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList(bob[0]));
    }
}
