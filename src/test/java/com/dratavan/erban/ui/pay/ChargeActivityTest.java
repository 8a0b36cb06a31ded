/*
 * Follows a top-up from tier list to pay screen and back, under Robolectric with a server from
 * MoneyTestSession. The charge screen loads its tiers from the server. The test lays the window
 * out so that views have sizes and children, taps a tier, and opens the pay screen from the intent
 * the charge screen recorded for a result. When the pay screen finishes, its result code and
 * intent are passed back to the charge screen by hand. The test then checks the toast and the
 * wallet balance the server still holds.
 */
package com.dratavan.erban.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Top-up: the user picks a tier and pays; the store behind the pay screen takes no payment, so the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    private TestServer server;

    @Test
    public void topUpAnswersUnpaidAndTheBalanceStays() {
        server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000001");

        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        RecyclerView tiers = charge.findViewById(com.xuanyi.accompany.R.id.recyclerView);
        // The tiers arrive from the server, so the test polls until the adapter holds the three
        // expected ones before it lays anything out.
        MoneyTestSession.waitFor(() -> tiers.getAdapter().getItemCount() == 3);
        // Lays out the whole window so the width and height checks below read real sizes and the
        // list has child views to tap.
        ChatTestSession.layOut(charge.getWindow().getDecorView());
        TextView button = charge.findViewById(R.id.tv_charge);
        assertEquals("立即充值", button.getText().toString());
        assertTrue("the pay button and the pay types have a size to tap",
                button.getWidth() > 0 && charge.findViewById(R.id.ll_type_first).getHeight() > 0);
        // Taps the second tier, at index 1. The list is laid out again so the rebound row shows
        // its selected state.
        MoneyTestSession.tap(tiers.getChildAt(1));
        ChatTestSession.layOut(tiers);
        assertTrue("the tier tapped is marked", tiers.getChildAt(1).findViewById(R.id.ll_gold_charge).isSelected());

        button.performClick();
        // The pay screen is started for a result, so it is read from the recorded for-result
        // intents. That also gives the intent that receiveResult needs later.
        ShadowActivity.IntentForResult pay = shadowOf(charge).getNextStartedActivityForResult();
        assertNotNull("the pay screen opens", pay);
        assertEquals(PaymentActivity.class.getName(), pay.intent.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay.intent).setup().get();
        MoneyTestSession.waitFor(payment::isFinishing);
        Intent result = shadowOf(payment).getResultIntent();
        // Robolectric does not carry a result between activities built on their own, so the pay
        // screen's code and intent are handed to the charge screen here.
        shadowOf(charge).receiveResult(pay.intent, shadowOf(payment).getResultCode(), result);

        // The pay screen reports RESULT_OK, yet the charge screen shows the unpaid toast and the
        // server balance stays 0.
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, (Double) server.wallet.walletOf(uid).get("diamondNum"), 0);
    }
}
