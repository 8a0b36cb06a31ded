/*
 * Takes a new phone through sign-up under Robolectric, with a fresh server for each test from
 * ServerTest. Robolectric only records the intents an activity starts, so the first test builds
 * each next screen by hand from the intent the previous screen recorded: main screen, log-in, main
 * screen again, then add-info. It finishes by reading the profile straight from the server. The
 * second test signs up through the server alone and checks that the add-info page refuses to send
 * a nick without a gender.
 */
package com.dratavan.erban.ui.login;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Sign-up: a new phone logs in by SMS code from the main screen's log-in page; having no nick yet, the main
 * screen sends it to the add-info page, where a nick and gender are filled in and kept on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignUpAddUserInfoTest extends ServerTest {

    @Before
    public void setUp() {
        // Resets the AuthModel singleton so a session left in it by an earlier test does not make
        // the main screen skip the log-in page.
        AuthModel.get().reset();
        UserModel.get(); // loaded by the main screen's tabs in the running app; it answers the log-in
    }

    @Test
    public void newPhoneSignsUpAndAddsItsInfo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen starts the log-in page after its setup, so the test polls the recorded
        // intents rather than reading them at once.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toLogIn = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), toLogIn.getComponent().getClassName());

        LoginPhoneActivity login = Robolectric.buildActivity(LoginPhoneActivity.class, toLogIn).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800000081");
        login.findViewById(R.id.tv_get_code).performClick();
        waitFor(() -> server.auth.smsCode(null) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.auth.smsCode(null));
        login.findViewById(R.id.btn_next).performClick();
        waitFor(login::isFinishing);

        // Once log-in finishes, the main screen is expected to start a second activity, the
        // add-info page, because this account has no nick yet.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent toAddInfo = shadowOf(main).getNextStartedActivity();
        assertEquals(AddUserInfoActivity.class.getName(), toAddInfo.getComponent().getClassName());
        AddUserInfoActivity addInfo = Robolectric.buildActivity(AddUserInfoActivity.class, toAddInfo).setup().get();
        EditText nick = addInfo.findViewById(R.id.tv_nick);

        nick.setText("新来的");
        // The male button is what gives the gender of 1 checked below.
        addInfo.findViewById(R.id.rb_male).performClick();
        addInfo.findViewById(R.id.ok_btn).performClick();
        waitFor(addInfo::isFinishing);

        // The profile is read from the server by the current uid, so it proves the values were
        // sent and kept, not just cached in the app.
        JsonObject profile = AccountTestSession.post(server, "user/get", "uid", String.valueOf(AuthModel.get().getCurrentUid()));
        assertEquals("新来的", profile.get("nick").getAsString());
        assertEquals(1, profile.get("gender").getAsInt());
        // The avatar is expected to be non-empty even though the test never chooses one.
        assertFalse(profile.get("avatar").getAsString().isEmpty());
    }

    @Test
    public void noGenderChosenSendsNothing() {
        // keep's long result is the uid whose profile is read back at the end.
        long uid = AccountTestSession.keep(AccountTestSession.signUp(server, "13800000082"));
        AddUserInfoActivity addInfo = Robolectric.buildActivity(AddUserInfoActivity.class).setup().get();
        ((EditText) addInfo.findViewById(R.id.tv_nick)).setText("没选性别");
        addInfo.findViewById(R.id.ok_btn).performClick();

        // The toast text, the page staying open and the nick still empty on the server together
        // show that nothing was sent.
        assertEquals("必须要选性别哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(addInfo.isFinishing());
        assertTrue(AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid)).get("nick").getAsString().isEmpty());
    }
}
