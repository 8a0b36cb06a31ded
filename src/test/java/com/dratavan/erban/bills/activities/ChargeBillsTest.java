package com.dratavan.erban.bills.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.pay.PaymentActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Top-up records list only paid top-ups: an order the store left unpaid makes no record; a paid one does. */
@RunWith(RobolectricTestRunner.class)
public class ChargeBillsTest {

    @Test
    public void anUnpaidTopUpMakesNoRecord() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000956");
        // a top-up order of the first product, as the charge screen applies for it; the store never pays it
        AccountTestSession.post(server, "charge/apply", "uid", String.valueOf(me), "chargeProdId", "1",
                "payChannel", "alipay_v2", "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());

        ChargeBillsActivity records = openRecords();

        MoneyTestSession.waitFor(() -> records.findViewById(R.id.no_data_text) != null);
        assertEquals("仅支持查看3个月内记录", ((TextView) records.findViewById(R.id.no_data_text)).getText().toString());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }

    /** The user tops up on the charge screen; once the payment finishes the balance shows it and the records list it. */
    @Test
    public void aPaidTopUpShowsInTheBalanceAndTheRecords() {
        TestServer server = MoneyTestSession.startServer();
        long me = AccountTestSession.logIn(server, "13800000957", "充值者");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView tiers = charge.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        MoneyTestSession.waitFor(() -> tiers.getAdapter().getItemCount() == 3);
        charge.findViewById(R.id.tv_charge).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(charge).getNextStartedActivityForResult();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        MoneyTestSession.waitFor(payment::isFinishing);

        // the payment finishes on the payment's side
        server.wallet.payOrder(me);
        TextView balance = charge.findViewById(R.id.tv_gold);
        MoneyTestSession.waitFor(() -> "60.0".equals(balance.getText().toString()));

        ChargeBillsActivity records = openRecords();
        RecyclerView rows = records.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        // a day's header, then its records
        MoneyTestSession.waitFor(() -> rows.getAdapter().getItemCount() >= 2);
        RecyclerView.ViewHolder row = RoomTestSession.row(rows, 1);
        assertEquals("充值60钻石", ((TextView) row.itemView.findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("¥6", ((TextView) row.itemView.findViewById(R.id.tv_money)).getText().toString());
    }

    private static ChargeBillsActivity openRecords() {
        TotalBillsActivity menu = Robolectric.buildActivity(TotalBillsActivity.class).setup().get();
        menu.findViewById(R.id.bill_item_charge).performClick();
        return Robolectric.buildActivity(ChargeBillsActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }
}
