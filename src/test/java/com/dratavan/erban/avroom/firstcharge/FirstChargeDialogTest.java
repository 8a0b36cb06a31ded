package com.dratavan.erban.avroom.firstcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomServerTest;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.GiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * First charge: a user who never topped up sees the room's first-charge icon and the gift panel's, picks an offer in
 * the dialog and pays; the store leaves it unpaid until the payment ends, and then the dialog closes, the prize shows
 * the product and its rewards, and the first-charge entries go.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeDialogTest extends RoomServerTest {

    @Test
    public void paysAnOfferAndThePrizeShows() {
        long owner = RoomTestSession.roomOf(server, "13800000396", "房主", "首充房").get("uid").getAsLong();
        long me = AccountTestSession.logIn(server, "13800000395", "新人");

        // in a room, the first-charge icon shows to a user who never topped up, and starts the dialog; so does the
        // gift panel's first-charge entry
        AVRoomActivity room = RoomTestSession.enter(owner, "首充房");
        View icon = room.findViewById(R.id.iv_first_charge_enter);
        RoomTestSession.waitFor(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        AccountTestSession.next(room, FirstChargeDialog.class);
        GiftDialog gifts = RoomTestSession.openGifts(room);
        View entry = gifts.findViewById(R.id.iv_first_recharge);
        RoomTestSession.waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        FirstChargeDialog first = Robolectric.buildActivity(FirstChargeDialog.class,
                AccountTestSession.next(room, FirstChargeDialog.class)).setup().get();
        TextView planB = first.findViewById(R.id.rb_plan_b);
        RoomTestSession.waitFor(() -> "30元".contentEquals(planB.getText()));
        assertTrue(AccountTestSession.tappable(planB) && AccountTestSession.tappable(first.findViewById(R.id.iv_charge)));
        // the pay button says what it does
        assertTrue(RoomTestSession.has((View) first.findViewById(R.id.iv_charge).getParent(), "立即充值"));
        planB.performClick();
        assertEquals("首充30元", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.findViewById(R.id.iv_charge).performClick();
        View pay = MoneyTestSession.payOffer(first, R.id.rb_alipay);
        assertEquals("¥30", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // not paid, so no first-charge event: the offer stays open
        assertFalse(first.isFinishing());

        // the payment ends: the server tells the user the first charge's prize
        server.wallet.payOrder(me);
        RoomTestSession.waitFor(() -> first.isFinishing() && ShadowDialog.getLatestDialog() instanceof FirstChargePrizeDialog);
        View prize = ChatTestSession.layOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals("首充30元", ((TextView) prize.findViewById(R.id.tv_desc)).getText().toString());
        assertTrue(RoomTestSession.has(prize, "300钻石") && RoomTestSession.has(prize, "座驾") && RoomTestSession.has(prize, "7天"));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.GONE, entry.getVisibility());
    }
}
