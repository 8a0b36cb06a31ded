package com.dratavan.erban.radish.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily sign-in: the user opens the sign-in page as the app's notices do, taps to sign, and today is signed. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Test
    public void signingInRecordsTodayAndShowsTheDaySigned() {
        TestServer server = MoneyTestSession.startServer();
        String[] user = MoneyTestSession.signUp(server, "13800000501");
        AccountTestSession.keep(user);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class, started).setup().get();
        TextView op = page.findViewById(R.id.tv_sign_in_op);
        TextView days = page.findViewById(R.id.tv_sign_day);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_point_me_to_sign_in).equals(op.getText().toString()));
        assertEquals("本轮累计已签到0天", days.getText().toString());

        MoneyTestSession.tap(op);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_today_has_sign_in).equals(op.getText().toString()));

        assertFalse(op.isEnabled());
        assertEquals("本轮累计已签到1天", days.getText().toString());
        JsonObject held = AccountTestSession.post(server, "sign/baseInfo", "uid", user[0], "ticket", user[1]);
        assertEquals(1, held.get("isSign").getAsInt());
        assertEquals(1, held.get("totalDay").getAsInt());
    }

    /** Signing is once a day: a day signed elsewhere shows as signed, and a second sign-in is refused. */
    @Test
    public void aDaySignedShowsSignedAndIsNotSignedTwice() {
        TestServer server = MoneyTestSession.startServer();
        String[] user = MoneyTestSession.signUp(server, "13800000506");
        AccountTestSession.keep(user);
        AccountTestSession.post(server, "sign/doSign", "uid", user[0], "ticket", user[1]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignInActivity.start(host);
        SignInActivity page = Robolectric.buildActivity(SignInActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView op = page.findViewById(R.id.tv_sign_in_op);
        MoneyTestSession.waitFor(() -> page.getString(R.string.status_today_has_sign_in).equals(op.getText().toString()));
        assertFalse(op.isEnabled());

        JsonObject again = AccountTestSession.post(server, "sign/doSign", "uid", user[0], "ticket", user[1]);
        assertEquals(400, again.get("code").getAsInt());
        assertEquals(1, AccountTestSession.post(server, "sign/baseInfo", "uid", user[0], "ticket", user[1])
                .get("totalDay").getAsInt());
    }
}
