/*
 * Robolectric test of blocking a user as super admin. It signs up a user and sets their nick
 * through the server, then logs in as a super admin and opens that user's page. Once the nick
 * shows, it opens the more menu from the edit icon, clicks the menu's last entry and confirms the
 * dialog. It then checks the toast and the server's block list. It starts and stops its own server
 * instead of extending ServerTest.
 */
package com.dratavan.erban.ui.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A super admin opens a user's page, picks "封禁" in its menu and confirms: the server blocks the user. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoSuperAdminBlockTest {

    @Test
    public void superAdminBlocksAUser() {
        TestServer server = AccountTestSession.startServer();
        // The result is used as [uid, ticket]: index 0 is the page to open, and index 1 signs the
        // update.
        String[] other = AccountTestSession.signUp(server, "13800003352");
        // A known nick lets the test tell when the page has loaded this user's profile.
        AccountTestSession.post(server, "user/v2/update", "nick", "troublemaker", "ticket", other[1]);
        AccountTestSession.logInAsSuperAdmin(server, "13800003351", "admin");

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.Starter.start(from, Long.parseLong(other[0]));
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView nick = page.findViewById(R.id.tv_nick);
        // The menu is opened only after the profile has arrived.
        AccountTestSession.waitFor(() -> "troublemaker".equals(nick.getText().toString()));
        page.findViewById(R.id.iv_edit).performClick();
        ViewGroup menu = ShadowDialog.getLatestDialog().findViewById(R.id.ll_more);
        // The block entry is taken as the last child of the menu layout; the assertion below
        // checks that this position holds it.
        TextView block = (TextView) menu.getChildAt(menu.getChildCount() - 1);
        assertTrue("封禁".contentEquals(block.getText()));
        block.performClick();
        // button1 is the positive button of the confirmation dialog opened by the click above.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        AccountTestSession.waitFor(() -> "用户已被封禁".equals(ShadowToast.getTextOfLatestToast()));

        // The server records the block against the uid from signUp.
        assertTrue(server.messages.blocked(Long.parseLong(other[0])));
        AccountTestSession.stopServer(server);
    }
}
