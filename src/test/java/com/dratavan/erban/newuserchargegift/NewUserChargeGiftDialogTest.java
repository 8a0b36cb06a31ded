package com.dratavan.erban.newuserchargegift;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The new user's time-limited first-charge offer: the me tab shows it with the time left of its day from the sign-up;
 * the user opens it, picks one and pays by 微信; once the payment ends the offer closes, the me tab's entry is
 * gone and its balance shows the diamonds bought.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserChargeGiftDialogTest extends ServerTest {

    @Test
    public void buysTheOfferFromTheMeTab() {
        long me = AccountTestSession.logIn(server, "13800000421", "新人");
        ActivityController<MainActivity> main = AccountTestSession.openMain();
        View mePage = AccountTestSession.meTab(main.get()).getView();
        TextView left = mePage.findViewById(R.id.tv_limit_charge_time);
        AccountTestSession.waitFor(main.get(), () -> left.getText().toString().startsWith("23:5"));

        MoneyTestSession.tap(mePage.findViewById(R.id.fl_new_user_charge));
        main.pause();
        NewUserChargeGiftDialog offer = Robolectric.buildActivity(NewUserChargeGiftDialog.class,
                AccountTestSession.next(main.get(), NewUserChargeGiftDialog.class)).setup().get();
        CompoundButton second = offer.findViewById(R.id.rb_charge2);
        MoneyTestSession.waitFor(() -> "30元".contentEquals(second.getText()));
        assertEquals(View.GONE, offer.findViewById(R.id.rb_charge4).getVisibility());
        // the offer counts down to the same end (its first tick comes from the timer's thread)
        TextView countdown = offer.findViewById(R.id.tv_countdown);
        MoneyTestSession.waitFor(() -> countdown.getText().toString().startsWith("限时23:5"));
        MoneyTestSession.tap(second);
        assertEquals("首充30元", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

        MoneyTestSession.tap(offer.findViewById(R.id.btn_charge));
        // 微信 picked on the pay-type sheet pays by 微信; the store leaves it unpaid until the payment ends
        MoneyTestSession.payOffer(offer, R.id.rb_wechat);
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        server.wallet.payOrder(me);

        // the offer closes, and back on the me tab the entry is gone and the balance shows the 300 diamonds
        MoneyTestSession.waitFor(offer::isFinishing);
        main.resume();
        AccountTestSession.waitFor(main.get(), () -> mePage.findViewById(R.id.dl_new_user_charge).getVisibility() == View.GONE);
        TextView balance = mePage.findViewById(R.id.tv_gold);
        AccountTestSession.waitFor(main.get(), () -> "300.0".contentEquals(balance.getText()));
    }
}
