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
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First charge: a user who never topped up sees the room's first-charge icon, picks an offer in its dialog and pays; the
 * store leaves it unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeDialogTest extends RoomServerTest {

    @Test
    public void picksAnOfferAndThePaymentStaysUnpaid() {
        long owner = RoomTestSession.roomOf(server, "13800000396", "房主", "首充房").get("uid").getAsLong();
        long me = AccountTestSession.logIn(server, "13800000395", "新人");

        // in a room, the first-charge icon shows to a user who never topped up, and starts the dialog
        AVRoomActivity room = RoomTestSession.enter(owner, "首充房");
        View icon = room.findViewById(R.id.iv_first_charge_enter);
        RoomTestSession.waitFor(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        FirstChargeDialog first = Robolectric.buildActivity(FirstChargeDialog.class, shadowOf(room).getNextStartedActivity()).setup().get();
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
    }
}
