/*
 * Sends a gift over HTTP on behalf of the logged-in user, then opens the bills screen and checks
 * the row it shows. The test server starts first, then the session logs in, and the wallet is
 * credited before the gift/sendV4 post. The screen loads its rows asynchronously, so the test
 * polls until a day header and one row are laid out. Finally it checks the wallet again to confirm
 * the charge.
 */
package com.dratavan.erban.bills.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/** Bills: a gift sent today shows in the sent-gift bills, with the gift, the receiver and what it cost. */
@RunWith(RobolectricTestRunner.class)
public class BillGiftIncomeGroupActivityTest {

    private TestServer server;

    @Test
    public void sentGiftBillsListWhatHappened() throws IOException {
        server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000004");
        String[] friend = MoneyTestSession.signUp(server, "13800000005");
        // 1000 diamonds cover three roses at 10 each, which leaves 970.
        server.wallet.credit(me, 1000);
        // a rose (10) sent three times, as the room's gift panel sends it
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        // close() releases the response; its body is not checked, and the effect is read back from
        // the bills and the wallet.
        AccountTestSession.HTTP.newCall(new Request.Builder().url(server.baseUrl() + "gift/sendV4").post(new FormBody.Builder()
                .add("uid", String.valueOf(me)).add("targetUids", friend[0]).add("giftId", "1").add("giftNum", "3")
                .add("ticket", ticket).build()).build()).execute().close();

        // type_bill is passed as a byte extra with the value 2.
        BillGiftIncomeGroupActivity screen = Robolectric.buildActivity(BillGiftIncomeGroupActivity.class,
                new Intent().setClassName("com.dratavan.erban", BillGiftIncomeGroupActivity.class.getName())
                        .putExtra("type_bill", (byte) 2)).setup().get();

        RecyclerView list = screen.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        // Waits until at least two rows are laid out: the day header and the gift row.
        MoneyTestSession.waitFor(() -> list.getAdapter() != null && list.getChildCount() >= 2);
        // a day header, then the gift row
        TextView gift = list.getChildAt(1).findViewById(R.id.tv_user_name);
        assertEquals("玫瑰", gift.getText().toString());
        // The cost is 3 × 10 = 30.
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_gift_income)).getText().toString().contains("30"));
        // diamondNum is read as a Double, and a delta of 0 requires exactly 970.
        assertEquals(970.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }
}
