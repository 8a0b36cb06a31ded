/*
 * Signs in once for the day through the test server, then checks the radish record page. The
 * server's radish wallet is read directly first, to confirm the sign-in paid 10 before the page's
 * total is awaited. The income list inside the page's pager must then show a day header followed
 * by the sign-in record.
 */
package com.dratavan.erban.radish.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Radish records: the radish of today's sign-in shows in the total and as an income record. */
@RunWith(RobolectricTestRunner.class)
public class RadishRecordActivityTest {

    @Test
    public void theSignInRewardShowsInTheRecords() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000681");
        // The ticket comes from the login the app cached and goes with each direct server call.
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "sign/doSign", "uid", String.valueOf(uid), "ticket", ticket);

        RadishRecordActivity page = Robolectric.buildActivity(RadishRecordActivity.class).setup().get();
        TextView total = page.findViewById(R.id.tv_total_radish);
        // The server's wallet amount is checked apart from the page, so a wrong total on screen
        // points at the page and not at the sign-in.
        assertEquals(10, AccountTestSession.post(server, "radish/wallet/get", "uid", String.valueOf(uid), "ticket", ticket)
                .get("amount").getAsInt());
        MoneyTestSession.waitFor(() -> "10".equals(total.getText().toString()));

        // AccountTestSession.find returns a RecyclerView inside the page's pager, taken here as
        // the income list.
        RecyclerView income = AccountTestSession.find(page.findViewById(R.id.vp_radish_record), RecyclerView.class);
        // At least two items: the day header and the sign-in record.
        MoneyTestSession.waitFor(() -> income.getAdapter() != null && income.getAdapter().getItemCount() >= 2);
        // Lays the list out so both rows exist as children before they are read.
        GamesTestSession.layout(income);
        // a day header, then the record
        assertEquals("签到奖励", ((TextView) income.getChildAt(1).findViewById(R.id.tv_record_name)).getText().toString());
        // The amount is shown as "+10", signed as income.
        assertEquals("+10", ((TextView) income.getChildAt(1).findViewById(R.id.tv_record_value)).getText().toString());
    }
}
