package com.dratavan.erban.bills.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Top-up records list only paid top-ups: an order the store left unpaid makes no record. */
@RunWith(RobolectricTestRunner.class)
public class ChargeBillsTest {

    @Test
    public void anUnpaidTopUpMakesNoRecord() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000956");
        // a top-up order of the first product, as the charge screen applies for it; the store never pays it
        AccountTestSession.post(server, "charge/apply", "uid", String.valueOf(me), "chargeProdId", "1",
                "payChannel", "alipay_v2", "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());

        TotalBillsActivity menu = Robolectric.buildActivity(TotalBillsActivity.class).setup().get();
        menu.findViewById(R.id.bill_item_charge).performClick();
        ChargeBillsActivity records = Robolectric.buildActivity(ChargeBillsActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        MoneyTestSession.waitFor(() -> records.findViewById(R.id.no_data_text) != null);
        assertEquals("仅支持查看3个月内记录", ((TextView) records.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }
}
