package com.dratavan.erban.avroom.firstcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.pay.PaymentActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** First charge: a user who never topped up picks an offer in the room's first-charge dialog and pays; the store leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
public class FirstChargeDialogTest {

    private TestServer server;

    @After
    public void tearDown() {
        AccountTestSession.stopServer(server);
    }

    @Test
    public void picksAnOfferAndThePaymentStaysUnpaid() {
        server = AccountTestSession.startServer();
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
        RoomTestSession.waitFor(() -> payType(first) != null && payType(first).getView() != null
                && ((CompoundButton) payType(first).getView().findViewById(R.id.rb_alipay)).isChecked());
        View pay = payType(first).getView();
        assertEquals("¥30", ((TextView) pay.findViewById(R.id.tv_desc)).getText().toString());
        pay.findViewById(R.id.tv_confirm).performClick();

        ShadowActivity.IntentForResult asked = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(PaymentActivity.class.getName(), asked.intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, asked.intent).setup().get();
        RoomTestSession.waitFor(payment::isFinishing);
        shadowOf(first).receiveResult(asked.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        // not paid, so no first-charge event: the offer stays open
        assertFalse(first.isFinishing());
    }

    private static SelectPayTypeDialog payType(FirstChargeDialog first) {
        for (Fragment f : first.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectPayTypeDialog) return (SelectPayTypeDialog) f;
        }
        return null;
    }
}
