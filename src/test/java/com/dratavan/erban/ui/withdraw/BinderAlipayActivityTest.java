/*
 * Drives the Alipay binding end to end against a freshly started test server. A logged-in user
 * with a nick and avatar opens the settings from a bare host activity, taps the Alipay row to
 * reach BinderAlipayActivity, requests an SMS code, then fills in account, name and the code the
 * server issued before submitting. The server's user record is then read back. Finally the
 * settings activity is paused and resumed, its row must show the binding, and a second
 * BinderAlipayActivity must open prefilled with the bound account.
 */
package com.dratavan.erban.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Bind the Alipay account withdrawals go to, from the settings: account, name and the SMS code sent to the bound phone;
 * the settings' row then shows it, and the Alipay page opens with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderAlipayActivityTest {

    @Test
    public void bindingAlipayWithTheSmsCodeKeepsTheAccount() {
        TestServer server = MoneyTestSession.startServer();
        long uid = MoneyTestSession.logIn(server, "13800000701");
        // The profile update is posted with the ticket the app stored at log-in, and
        // updateCurrentUserInfo is awaited so the app's cached user carries the nick and avatar
        // before any screen reads it.
        AccountTestSession.post(server, "user/v2/update", "nick", "ali701", "avatar", "a.png",
                "ticket", DemoCache.readTicketInfo().getTickets().get(0).getTicket());
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppNavigator.openSettings(host);
        ActivityController<SettingActivity> opened = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        SettingActivity settings = opened.get();
        TextView alipay = settings.findViewById(R.id.tv_alipay_account);
        // Waiting for the unbound text makes sure the settings have loaded the user, so the later
        // change to the bound text can only come after the binding.
        MoneyTestSession.waitFor(() -> "未绑定".contentEquals(alipay.getText()));
        settings.findViewById(R.id.rly_alipay_binder).performClick();
        BinderAlipayActivity bind = Robolectric.buildActivity(BinderAlipayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        bind.findViewById(R.id.tv_alipay_get_code).performClick();
        // The code must exist on the server before the code field is read from it; the toast shows
        // the request has come back.
        MoneyTestSession.waitFor(() -> "验证码已发送".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ((EditText) bind.findViewById(R.id.et_alipay_account)).setText("ali701@example.com");
        ((EditText) bind.findViewById(R.id.et_alipay_name)).setText("李四");
        ((EditText) bind.findViewById(R.id.et_alipay_code)).setText(server.auth.smsCode("13800000701"));
        bind.findViewById(R.id.tv_alipay_bind).performClick();

        // Finishing is the page's sign that the bind call succeeded, so the server record is
        // checked only after it.
        MoneyTestSession.waitFor(bind::isFinishing);
        JsonObject user = AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid));
        assertEquals("ali701@example.com", user.get("zxcAccount").getAsString());
        assertEquals("李四", user.get("zxcAccountName").getAsString());

        // back in the settings the row shows the binding, and the Alipay page opens with it
        opened.pause().resume();
        // After the resume, the row must show the account followed by the name in parentheses.
        MoneyTestSession.waitFor(() -> "ali701@example.com(李四)".contentEquals(alipay.getText()));
        settings.findViewById(R.id.rly_alipay_binder).performClick();
        BinderAlipayActivity again = Robolectric.buildActivity(BinderAlipayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Nothing is typed on this second page, so the account can only come from the binding the
        // app now holds.
        assertEquals("ali701@example.com", ((EditText) again.findViewById(R.id.et_alipay_account)).getText().toString());
    }
}
