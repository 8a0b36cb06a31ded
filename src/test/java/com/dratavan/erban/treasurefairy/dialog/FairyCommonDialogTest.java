/*
 * With one ticket, tapping the ten-draw button must not draw. Instead HomeFairyActivity shows a
 * FairyCommonDialog, found by its tag, whose join button starts DialogWebViewActivity on the fairy
 * ticket page. The test waits for the ticket count, then the fragment, then its view, since each
 * appears asynchronously. Finally it checks that the server still holds the one ticket.
 */
package com.dratavan.erban.treasurefairy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.treasurefairy.HomeFairyActivity;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ten draws with one ticket draw nothing: the fairy asks the user to buy tickets and opens the ticket page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FairyCommonDialogTest {

    @Test
    public void tooFewTicketsLeadToTheTicketPage() {
        // This test starts its own server and stops it after the last check.
        TestServer server = GamesTestSession.startServer();
        long uid = GamesTestSession.logIn(server, "13800000171");
        server.fairy.giveTickets(uid, 1);
        server.fairy.addPrize("精灵球", 3);

        HomeFairyActivity home = Robolectric.buildActivity(HomeFairyActivity.class).setup().get();
        TextView tickets = home.findViewById(R.id.tv_key_num);
        GamesTestSession.waitFor(() -> "1".contentEquals(tickets.getText()));
        // iv_open_10 asks for ten draws, with only one ticket held.
        home.findViewById(R.id.iv_open_10).performClick();
        GamesTestSession.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FairyCommonDialog") != null);
        FairyCommonDialog ask = (FairyCommonDialog) home.getSupportFragmentManager().findFragmentByTag("FairyCommonDialog");
        // The fragment is added before its view exists, so the view is awaited before it is read.
        GamesTestSession.waitFor(() -> ask.getView() != null);

        assertEquals("购买限时装扮活动夺宝券", ((TextView) ask.getView().findViewById(R.id.tv_title)).getText().toString());
        // The dialog's root is laid out at 1080 x 1920 so that the join button has a real width.
        TextView join = ChatTestSession.layOut(ask.getView().getRootView()).findViewById(R.id.tv_join);
        assertTrue("the ticket button has a word and a size", join.length() > 0 && join.getWidth() > 0);
        join.performClick();
        // getNextStartedActivity gives the intent that the join tap started.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(DialogWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page opened is the address UriProvider.getFairyKey() gives.
        assertEquals(UriProvider.getFairyKey(), page.getStringExtra(CommonWebViewActivity.EXTRA_URL));
        // No ticket was spent: the count stays at 1.
        assertEquals(1, server.fairy.tickets(uid));
        server.stop();
    }
}
