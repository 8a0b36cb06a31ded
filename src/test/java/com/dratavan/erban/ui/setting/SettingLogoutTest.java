package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.login.LoginPhoneActivity;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.auth.AuthModel;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Settings: logging out closes the page, the server drops the ticket, and the main screen goes to log-in; back there
 * closes the app, and a log-in there returns to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingLogoutTest extends ServerTest {

    @Test
    public void logOutGoesBackToLogIn() {
        AccountTestSession.logIn(server, "13800000051", "leaver");
        String ticket = AuthModel.get().getTicket();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        AppNavigator.openSettings(main);
        Intent open = shadowOf(main).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, open).setup().get();
        settings.findViewById(R.id.btn_login_out).performClick();

        assertTrue(settings.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, AuthModel.get().getCurrentUid());
        // the server forgets the ticket once the log-out reaches it (until then the update still goes through)
        waitFor(() -> {
            JsonObject answer = AccountTestSession.post(server, "user/v2/update", "nick", "x", "ticket", ticket);
            return answer.has("code") && answer.get("code").getAsInt() == TestServer.CODE_NO_TICKET;
        });
    }

    /** Back on the log-in screen that the log-out opened: the main screen, with the last user's tabs, closes too. */
    @Test
    public void backOnTheLogInClosesTheApp() {
        AccountTestSession.logIn(server, "13800000052", "leaver");
        MainActivity main = AccountTestSession.openMain().get();
        AccountTestSession.logOut(main);
        Intent open = AccountTestSession.next(main, LoginPhoneActivity.class);
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, open).setup().get();

        login.onBackPressed();
        assertTrue(login.isFinishing());
        shadowOf(main).receiveResult(open, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(main.isFinishing());
    }

    /** The phone's other user logs in by SMS code on the log-in screen that the log-out opened: the main screen is hers. */
    @Test
    public void aLogInThereReturnsToTheMainScreen() {
        AccountTestSession.logIn(server, "13800000054", "next");
        AccountTestSession.logIn(server, "13800000053", "leaver");
        MainActivity main = AccountTestSession.openMain().get();
        AccountTestSession.logOut(main);
        Intent open = AccountTestSession.next(main, LoginPhoneActivity.class);
        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, open).setup().get();

        ((EditText) login.findViewById(R.id.et_account)).setText("13800000054");
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> !login.findViewById(R.id.tv_get_code).isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.auth.smsCode("13800000054"));
        login.findViewById(R.id.btn_next).performClick();
        waitFor(login::isFinishing);
        shadowOf(main).receiveResult(open, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        assertFalse(main.isFinishing());
        FragmentMeBinding me = DataBindingUtil.getBinding(AccountTestSession.meTab(main).getView());
        waitFor(() -> "next".contentEquals(me.worldNickview.getText()));
    }
}
