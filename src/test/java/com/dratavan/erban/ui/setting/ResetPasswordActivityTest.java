/*
 * Checks that a forgotten log-in password is reset from the password log-in page with an SMS code.
 * The open helper creates the account with "old12345", reaches the reset page and waits until the
 * server has issued a code. Submit then types a code and a new password and taps the button found
 * by its text. A token request through logsIn judges which password the server now accepts.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.login.LoginPasswordActivity;
import com.dratavan.erban.ui.widget.SuperEditText;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password, reset from the password log-in page with an SMS code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResetPasswordActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // Auth state is reset before each test, so that none left by an earlier test reaches this
        // one's log-in page.
        AuthModel.get().reset();
    }

    /** Signs the phone up with "old12345", opens the reset page from the log-in page and asks for a code. */
    private ResetPasswordActivity open(String phone) {
        server.auth.signUp(DesCipher.encryptSafe(phone), DesCipher.encryptSafe("old12345"));
        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, open).setup().get();
        ((EditText) reset.findViewById(R.id.et_phone)).setText(phone);
        // The buttons are found by their shown text, which also checks the words the user sees.
        RoomTestSession.find(reset.getWindow().getDecorView(), "获取验证码").performClick();
        // The server stores the code under the encrypted phone, and it appears only once the
        // request has been answered.
        waitFor(() -> server.auth.smsCode(DesCipher.encryptSafe(phone)) != null);
        return reset;
    }

    private void submit(ResetPasswordActivity reset, String code, String password) {
        ((EditText) reset.findViewById(R.id.et_code)).setText(code);
        ((SuperEditText) reset.findViewById(R.id.ed_password)).getEditText().setText(password);
        // The button must be enabled once a code and a password are filled in, or the click below
        // would do nothing.
        assertTrue(reset.findViewById(R.id.btn_commit).isEnabled());
        RoomTestSession.find(reset.getWindow().getDecorView(), "确认修改").performClick();
    }

    /**
     * The account logs in only if the server's token reply holds an access_token.
     */
    private boolean logsIn(String phone, String password) {
        return AccountTestSession.post(server, "oauth/token", "username", DesCipher.encryptSafe(phone),
                "password", DesCipher.encryptSafe(password)).has("access_token");
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() {
        ResetPasswordActivity reset = open("13800000101");
        submit(reset, server.auth.smsCode(DesCipher.encryptSafe("13800000101")), "new12345");
        waitFor(reset::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(logsIn("13800000101", "new12345"));
        assertFalse(logsIn("13800000101", "old12345"));
    }

    @Test
    public void aWrongCodeKeepsTheOldPassword() {
        ResetPasswordActivity reset = open("13800000102");
        String right = server.auth.smsCode(DesCipher.encryptSafe("13800000102"));
        // The wrong code is chosen so that it can never match the right one: "111111" when the
        // right code is "000000", and "000000" otherwise.
        submit(reset, right.equals("000000") ? "111111" : "000000", "new12345");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused code leaves the page open, so the user can retry without asking for a new
        // code.
        assertFalse(reset.isFinishing());
        assertTrue(logsIn("13800000102", "old12345"));
    }
}
