package com.dratavan.erban.bills.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bills menu opens each kind's day list; a red packet sent in a room today shows in the red bag bills. */
@RunWith(RobolectricTestRunner.class)
public class TotalBillsActivityTest {

    @Test
    public void aSentRedPacketShowsInTheRedBagBills() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000631");
        server.wallet.credit(me, 500);
        server.wallet.payPassword(me, "123456");
        // my room, and a red packet of 100 diamonds sent there as the room's red packet dialog sends it
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "room/open", "type", "3", "title", "my room", "ticket", ticket);
        AccountTestSession.post(server, "room/redpacket/send", "roomUid", String.valueOf(me), "amount", "100",
                "num", "5", "password", DesCipher.DESAndBase64("123456"), "ticket", ticket);

        TotalBillsActivity menu = Robolectric.buildActivity(TotalBillsActivity.class).setup().get();
        menu.findViewById(R.id.bill_item_red).performClick();
        Intent open = shadowOf(menu).getNextStartedActivity();
        RedBagBillsActivity bills = Robolectric.buildActivity(RedBagBillsActivity.class, open).setup().get();

        RecyclerView list = bills.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        MoneyTestSession.waitFor(() -> list.getChildCount() >= 2);
        // a day header, then the packet
        assertEquals("发出红包", ((TextView) list.getChildAt(1).findViewById(R.id.tv_gold)).getText().toString());
        assertEquals("+100.0元", ((TextView) list.getChildAt(1).findViewById(R.id.tv_money)).getText().toString());
        assertEquals(400.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
    }
}
