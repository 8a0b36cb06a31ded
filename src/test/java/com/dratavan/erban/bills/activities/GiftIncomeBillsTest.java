/*
 * Checks that a gift sent to the logged-in user shows in the income list of the bills screens. The
 * sender is made and credited on the server, and its gift/sendV4 post uses its own ticket. The
 * test then taps the income item on the bills menu. Robolectric only records the intent that the
 * tap starts, so the test builds that activity itself and reads its second row, the one after the
 * day header.
 */
package com.dratavan.erban.bills.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bills: the income item of the bills menu lists today's gifts received, with the gift, its sender and what it brought. */
@RunWith(RobolectricTestRunner.class)
public class GiftIncomeBillsTest {

    @Test
    public void aGiftReceivedTodayShowsInTheIncomeBills() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000951");
        String[] fan = CommunityTestSession.otherUser(server, "13800000952", "送花人");
        // 200 diamonds exactly cover two lollipops at 100 each.
        server.wallet.credit(Long.parseLong(fan[0]), 200);
        // two lollipops (100) sent to me, as the gift panel sends them
        AccountTestSession.post(server, "gift/sendV4", "targetUids", String.valueOf(me), "giftId", "2", "giftNum", "2",
                "ticket", fan[1]);

        TotalBillsActivity menu = Robolectric.buildActivity(TotalBillsActivity.class).setup().get();
        menu.findViewById(R.id.bill_item_income).performClick();
        // The started intent is built into the activity by hand, because Robolectric does not
        // launch it.
        BillGiftIncomeGroupActivity bills = Robolectric.buildActivity(BillGiftIncomeGroupActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();

        RecyclerView list = bills.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        MoneyTestSession.waitFor(() -> list.getAdapter() != null && list.getChildCount() >= 2);
        // a day header, then the gift row
        assertEquals("棒棒糖", ((TextView) list.getChildAt(1).findViewById(R.id.tv_user_name)).getText().toString());
        // The sender's nickname is shown after a 送礼人 prefix.
        assertEquals("送礼人 送花人", ((TextView) list.getChildAt(1).findViewById(R.id.tv_send_name)).getText().toString());
        // Income is 2 × 100, shown with a sign and one decimal place.
        assertEquals("+200.0", ((TextView) list.getChildAt(1).findViewById(R.id.tv_gift_income)).getText().toString());
    }
}
