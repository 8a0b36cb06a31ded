/*
 * Tests the redeem-code top-up screen. Each test starts its own server through MoneyTestSession,
 * logs in its own phone number and registers a code with an amount in server.wallet before
 * building the screen. The test types the code, taps charge, then checks the result dialog or the
 * toast against the wallet balance held on the server.
 */
package com.dratavan.erban.ui.pay;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Top-up by redeem code: the code's diamonds go into the wallet and show in a dialog; a code works once. */
@RunWith(RobolectricTestRunner.class)
public class CDKEYChargeActivityTest {

    @Test
    public void aRedeemCodeTopsTheWalletUp() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000601");
        server.wallet.redeemCode("GIFT-601", 300);

        CDKEYChargeActivity screen = Robolectric.buildActivity(CDKEYChargeActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.cd_key_edit)).setText("GIFT-601");
        MoneyTestSession.tap(screen.findViewById(R.id.btn_charge));

        MoneyTestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof GoldChargeDialog);
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog shows the code's amount as text, and the server's wallet holds it as a
        // Double, compared with a delta of 0.
        assertEquals("300", ((TextView) shown.findViewById(R.id.gold_text)).getText().toString());
        assertEquals(300.0, (Double) server.wallet.walletOf(uid).get("diamondNum"), 0);
    }

    /** A used code is refused with the server's reason, and the balance stays. */
    @Test
    public void aUsedCodeBringsNothing() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000602");
        server.wallet.redeemCode("GIFT-602", 50);

        CDKEYChargeActivity screen = Robolectric.buildActivity(CDKEYChargeActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.cd_key_edit);
        // The same code is redeemed twice. The first pass takes the balance from its start to 50.
        // On the second pass the wait returns at once because the balance is already 50, so it is
        // the toast wait after the loop that holds the test until the second answer arrives.
        for (int i = 0; i < 2; i++) {
            code.setText("GIFT-602");
            screen.findViewById(R.id.btn_charge).performClick();
            MoneyTestSession.waitFor(() -> (Double) server.wallet.walletOf(uid).get("diamondNum") == 50.0);
        }
        MoneyTestSession.waitFor(() -> "兑换码无效或已使用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The balance stays at 50 and not 100, so the second redeem added nothing.
        assertEquals(50.0, (Double) server.wallet.walletOf(uid).get("diamondNum"), 0);
    }
}
