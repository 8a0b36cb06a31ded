/*
 * Drives the gold-giving flow against the shared money test server. The giver first gives 10 gold
 * to one user through the server directly, so that user appears in the recent list, and then signs
 * up a second user and reads that user's id from a profile update. The giving screen must list
 * only the first user. Its search opens the search screen for a result, and typing the second
 * user's id finds that one row. Tapping the row closes the search, and once its result is handed
 * back, the giving screen opens the per-user page carrying that user.
 */
package com.dratavan.erban.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.google.gson.JsonObject;
import com.minevo.doudou.pay.activity.GiveGoldSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Giving gold: the users given to before are listed; a search by id finds a user, whose giving page then opens. */
@RunWith(RobolectricTestRunner.class)
public class GiveGoldSearchTest {

    @Test
    public void searchingAUserOpensTheGivingPageForThem() {
        TestServer server = MoneyTestSession.startServer();
        long giver = MoneyTestSession.logIn(server, "13800000953");
        // Index 0 of the returned array is that user's uid, used as the gift's target.
        String[] before = CommunityTestSession.otherUser(server, "13800000954", "老朋友");
        // The credit of 100 and the pay password set here are what let the 10-gold gift below go
        // through.
        server.wallet.credit(giver, 100);
        server.wallet.payPassword(giver, "123456");
        // Uses the ticket the app kept when the giver logged in, so the server treats the gift as
        // the giver's.
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "user/gold/give", "toUid", before[0], "goldNum", "10", "password", "123456",
                "ticket", ticket);
        // a user with no room open
        String[] found = MoneyTestSession.signUp(server, "13800000955");
        // The update's response carries erbanNo, the id that is typed into the search box later.
        JsonObject profile = AccountTestSession.post(server, "user/v2/update", "nick", "小红", "ticket", found[1]);
        String erbanNo = profile.get("erbanNo").getAsString();

        GiveGoldActivity give = Robolectric.buildActivity(GiveGoldActivity.class).setup().get();
        RecyclerView lately = give.findViewById(R.id.recyclerView);
        // Waits until exactly one row is bound with its nickname view, since the list fills
        // asynchronously.
        MoneyTestSession.waitFor(() -> lately.getChildCount() == 1
                && lately.getChildAt(0).findViewById(R.id.tv_nickname) != null);
        assertEquals("老朋友", ((TextView) lately.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());

        MoneyTestSession.tap(give.findViewById(R.id.llSearch));
        // The search screen is started for a result, so its pick comes back through receiveResult
        // rather than a new start.
        ShadowActivity.IntentForResult asked = shadowOf(give).getNextStartedActivityForResult();
        GiveGoldSearchActivity search = Robolectric.buildActivity(GiveGoldSearchActivity.class, asked.intent).setup().get();
        ((EditText) search.findViewById(R.id.editSearch)).setText(erbanNo);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // Typing the id runs the search; the wait ends once a single bound row shows.
        MoneyTestSession.waitFor(() -> results.getChildCount() == 1
                && results.getChildAt(0).findViewById(R.id.tv_nickname) != null);
        assertEquals("小红", ((TextView) results.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        MoneyTestSession.tap(results.getChildAt(0));
        MoneyTestSession.waitFor(search::isFinishing);

        // Passes the search's result code and data back to the giving screen, which only then
        // opens the page for that user.
        shadowOf(give).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Intent next = shadowOf(give).getNextStartedActivity();
        assertEquals(GiveGoldToUserActivity.class.getName(), next.getComponent().getClassName());
        UserInfo user = (UserInfo) next.getExtras().get("user");
        // found[0] is the uid as a string, so it is parsed before being compared with the UserInfo
        // in the "user" extra.
        assertEquals(Long.parseLong(found[0]), user.getUid());
        assertEquals("小红", user.getNick());
    }
}
