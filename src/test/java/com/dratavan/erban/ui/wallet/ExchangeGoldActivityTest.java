/*
 * Robolectric test of exchanging diamonds for gold. It credits 500 diamonds and sets a payment
 * password on the test server, then opens the main screen so that the exchange rate and the wallet
 * are loaded. In ExchangeGoldActivity it types amounts, checks the tens-only rule and the computed
 * figure, and confirms by typing the password on PassWordFragment's keyboard. Finally it checks
 * the server balances and the gold shown on screen.
 */
package com.dratavan.erban.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.widget.password.PassWordFragment;
import com.dratavan.testserver.TestServer;
import com.dratavan.testserver.WalletHandlers;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Exchange: diamonds typed (tens only) and confirmed with the payment password turn into gold. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeGoldActivityTest {

    @Test
    public void exchangingDiamondsGivesGold() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000611");
        // The credit goes to diamondNum, which the end of the test expects to fall from 500 to
        // 400.
        server.wallet.credit(uid, 500);
        server.wallet.payPassword(uid, "123456");
        // the app starts (the main screen reads the start-up config), and the wallet the Me page loads
        AccountTestSession.openMain();
        // The rate is read from shared preferences; 0 means the start-up config has not arrived
        // yet.
        MoneyTestSession.waitFor(() -> SharedPreferenceUtils.getExchangeGoldRate() != 0);
        AccountTestSession.await(PayModel.get().getWalletInfo(uid));

        ExchangeGoldActivity screen = Robolectric.buildActivity(ExchangeGoldActivity.class).setup().get();
        TextView gold = screen.findViewById(R.id.gold_number);
        assertEquals("the gold balance, not the diamonds", "0金币", gold.getText().toString());
        EditText input = screen.findViewById(R.id.gew_exchange_number);
        View confirm = screen.findViewById(R.id.confirm_exchange);
        input.setText("105");
        // 105 is not a multiple of ten, so confirm stays disabled and the tip shows; 100 then
        // passes.
        assertFalse("not a multiple of ten", confirm.isEnabled());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_input_tip).getVisibility());
        input.setText("100");
        assertTrue(confirm.isEnabled());
        // The expected text is 100 times the server's rate, truncated to int, followed by 钻石.
        assertEquals((int) (100 * WalletHandlers.EXCHANGE_GOLD_RATE) + "钻石",
                ((TextView) screen.findViewById(R.id.gold_exchange_number)).getText().toString());
        MoneyTestSession.tap(confirm);

        String tag = PassWordFragment.class.getName();
        // The password dialog is added asynchronously, so the test waits first for the fragment
        // and then for its view.
        MoneyTestSession.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment pwd = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        MoneyTestSession.waitFor(() -> pwd.getView() != null);
        ViewGroup keys = pwd.getView().findViewById(R.id.view_keyboard);
        // Presses the dialog keyboard's digit keys; six digits match the password set on the
        // server.
        MoneyTestSession.type(keys, "123456");

        MoneyTestSession.waitFor(() -> "兑换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // 500 − 100 leaves 400 diamonds, and the 100 exchanged come back as 100 gold, which the
        // screen then shows.
        assertEquals(400.0, (Double) server.wallet.walletOf(uid).get("diamondNum"), 0);
        assertEquals(100L, ((Number) server.wallet.walletOf(uid).get("goldNum")).longValue());
        assertEquals("100金币", gold.getText().toString());
    }
}
