package com.dratavan.erban.decoration.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.decoration.adapter.MyHeadWearAdapter;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My decorations: the head wear bought shows on the head-wear tab; tapping it wears it, tapping again takes it off. */
@RunWith(RobolectricTestRunner.class)
public class MyDecorationActivityTest {

    @Test
    public void wearingAndTakingOffAHeadWear() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000641");
        server.wallet.credit(uid, 500);
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "dress/shop/purse", "dressShopId", "1", "dressType", "0", "ticket", ticket);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyDecorationActivity.start(host, 0);
        MyDecorationActivity mine = Robolectric.buildActivity(MyDecorationActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        MyHeadWearFragment tab = (MyHeadWearFragment) mine.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyHeadWearFragment).findFirst().get();
        RecyclerView list = AccountTestSession.find(tab.getView(), RecyclerView.class);
        MoneyTestSession.waitFor(() -> list.getChildCount() == 1);
        assertEquals("剩余7天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_expire)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_used).performClick();
        MoneyTestSession.waitFor(() -> Integer.valueOf(1).equals(server.wallet.wornHeadwear(uid)));
        // the app's answer reaches the list after the server's change: tap again only once the list shows it worn
        MoneyTestSession.waitFor(() -> ((MyHeadWearAdapter) list.getAdapter()).getData().get(0).isUsed());

        list.getChildAt(0).findViewById(R.id.tv_used).performClick();
        MoneyTestSession.waitFor(() -> server.wallet.wornHeadwear(uid) == null);
        assertNull(server.wallet.wornHeadwear(uid));
    }
}
