/*
 * Walks a user from the bank-card agreement page into BindWithdrawBankCardActivity and binds a
 * card against the test server. The agreement must be accepted first, because the bind page is
 * built from the intent that tap starts. The page then loads its tips from the server, and its
 * submit button stays disabled until an SMS code is entered. After submitting, finishing marks
 * success, and the server's user record must then hold the card number and the name.
 */
package com.dratavan.erban.ui.withdraw.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.bank_card.activity.AddBankCardAgreementActivity;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.testserver.WalletHandlers;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bind the withdrawal bank card: after the agreement, card number, name and the SMS code sent to the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class BindWithdrawBankCardActivityTest {

    @Test
    public void bindingACardWithTheSmsCodeKeepsItOnTheAccount() {
        TestServer server = MoneyTestSession.startServer();
        // a user signed up in the app (its phone kept encrypted), with the profile filled in
        long uid = AccountTestSession.logIn(server, "13800000621", "card621");

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddBankCardAgreementActivity.start(host);
        AddBankCardAgreementActivity agreement = Robolectric.buildActivity(AddBankCardAgreementActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        MoneyTestSession.tap(agreement.findViewById(R.id.tv_agree));
        BindWithdrawBankCardActivity bind = Robolectric.buildActivity(BindWithdrawBankCardActivity.class,
                shadowOf(agreement).getNextStartedActivity()).setup().get();
        TextView tips = bind.findViewById(R.id.tv_tips_withdraw_bank_card);
        // The tips match WalletHandlers.BANK_CARD_TIPS only once the page's server request has
        // returned, so the fields are filled on a loaded page.
        MoneyTestSession.waitFor(() -> WalletHandlers.BANK_CARD_TIPS.equals(tips.getText().toString()));

        ((EditText) bind.findViewById(R.id.et_bank_card_number)).setText("6222020200001234567");
        ((EditText) bind.findViewById(R.id.et_bank_card_name)).setText("张三");
        TextView submit = bind.findViewById(R.id.tv_bind_bank_card);
        // With number and name filled but the code empty, submit must still be disabled; only the
        // code field is left to enable it.
        assertFalse("no code yet", submit.isEnabled());
        MoneyTestSession.tap(bind.findViewById(R.id.btn_get_code));
        // Polling the server for the issued code takes the place of waiting on a toast; the same
        // code is then read back and typed into the field.
        MoneyTestSession.waitFor(() -> server.auth.smsCode("13800000621") != null);
        ((EditText) bind.findViewById(R.id.et_bank_card_bind_sms_code)).setText(server.auth.smsCode("13800000621"));
        assertTrue(submit.isEnabled());
        MoneyTestSession.tap(submit);

        // Finishing is the success signal, and the record check follows it.
        MoneyTestSession.waitFor(bind::isFinishing);
        JsonObject user = AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid));
        assertEquals("6222020200001234567", user.get("bankCardNum").getAsString());
        assertEquals("张三", user.get("bankCardName").getAsString());
    }
}
