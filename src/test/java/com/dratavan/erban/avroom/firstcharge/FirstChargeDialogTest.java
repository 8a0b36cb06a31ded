package com.dratavan.erban.avroom.firstcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** First charge: a user who never topped up picks an offer in the room's first-charge dialog and pays; the store leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeDialogTest extends ServerTest {

    @Test
    public void picksAnOfferAndThePaymentStaysUnpaid() {
        RoomTestSession.logIn(server, "13800000395");
        long me = AuthModel.get().getCurrentUid();

        // the room's first-charge icon starts the dialog (HomePartyRoomFragment: iv_first_charge_enter)
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        FirstChargeDialog.start(room);
        FirstChargeDialog first = Robolectric.buildActivity(FirstChargeDialog.class, shadowOf(room).getNextStartedActivity()).setup().get();
        TextView planB = first.findViewById(R.id.rb_plan_b);
        RoomTestSession.waitFor(() -> "30元".contentEquals(planB.getText()));
        planB.performClick();
        assertEquals("首充30元", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());

        first.findViewById(R.id.iv_charge).performClick();
        View pay = MoneyTestSession.payOffer(first);
        assertEquals("¥30", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // not paid, so no first-charge event: the offer stays open
        assertFalse(first.isFinishing());
    }
}
