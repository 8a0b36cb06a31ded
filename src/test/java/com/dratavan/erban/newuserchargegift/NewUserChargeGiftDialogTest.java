package com.dratavan.erban.newuserchargegift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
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

/** The new user's time-limited first-charge offer: the user picks one and pays by 微信; the store leaves it unpaid and the offer stays. */
@RunWith(RobolectricTestRunner.class)
public class NewUserChargeGiftDialogTest extends ServerTest {

    @Test
    public void picksAnOfferAndThePaymentStaysUnpaid() {
        RoomTestSession.logIn(server, "13800000421");
        long me = AuthModel.get().getCurrentUid();

        // the me page's new-user gift entry starts it (MeFragment: fl_new_user_charge)
        Activity mePage = Robolectric.buildActivity(Activity.class).setup().get();
        NewUserChargeGiftDialog.Companion.start(mePage);
        NewUserChargeGiftDialog offer = Robolectric.buildActivity(NewUserChargeGiftDialog.class,
                shadowOf(mePage).getNextStartedActivity()).setup().get();
        CompoundButton second = offer.findViewById(R.id.rb_charge2);
        RoomTestSession.waitFor(() -> "30元".contentEquals(second.getText()));
        assertEquals(View.GONE, offer.findViewById(R.id.rb_charge4).getVisibility());
        MoneyTestSession.tap(second);
        assertEquals("首充30元", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());

        MoneyTestSession.tap(offer.findViewById(R.id.btn_charge));
        // 微信 picked on the pay-type sheet pays by 微信
        MoneyTestSession.payOffer(offer, R.id.rb_wechat);

        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0);
        assertFalse(offer.isFinishing());
    }
}
