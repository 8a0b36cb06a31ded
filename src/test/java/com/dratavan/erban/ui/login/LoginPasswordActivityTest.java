/*
 * Checks password log-in through the screens a user passes: the phone log-in page's password link
 * opens LoginPasswordActivity, and submit() fills its fields and taps log-in. The right password
 * finishes the page with RESULT_OK and logs in the signed-up uid with a ticket. A wrong one keeps
 * the page open, shows an error toast and leaves nobody logged in.
 */
package com.dratavan.erban.ui.login;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Log-in by phone and password, from the phone log-in page's "password log-in" link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPasswordActivityTest extends ServerTest {

    @Before
    public void setUp() {
        // Clears any account an earlier test left in AuthModel, so the uid checks start from no
        // user.
        AuthModel.get().reset();
    }

    /** Opens the password page from the phone log-in page, types phone and password and taps log-in. */
    private LoginPasswordActivity submit(String phone, String password) {
        LoginPhoneActivity phonePage = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        phonePage.findViewById(R.id.tv_password_login).performClick();
        // The password page is built from the intent the link started, so whatever the phone page
        // put in it arrives as it would in the app.
        Intent open = shadowOf(phonePage).getNextStartedActivity();
        LoginPasswordActivity page = Robolectric.buildActivity(LoginPasswordActivity.class, open).setup().get();
        ((EditText) page.findViewById(R.id.et_account)).setText(phone);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        // Filling both fields must enable the log-in button.
        assertTrue(page.findViewById(R.id.btn_next).isEnabled());
        page.findViewById(R.id.btn_next).performClick();
        return page;
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        // The server stores both phone and password DES-encrypted, while the page is given the
        // plain ones.
        long uid = server.auth.signUp(DesCipher.encryptSafe("13800000071"), DesCipher.encryptSafe("secret123"));
        LoginPasswordActivity page = submit("13800000071", "secret123");
        waitFor(page::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(uid, AuthModel.get().getCurrentUid());
        assertFalse(AuthModel.get().getTicket().isEmpty());
    }

    @Test
    public void aWrongPasswordKeepsThePageAndSaysSo() {
        server.auth.signUp(DesCipher.encryptSafe("13800000072"), DesCipher.encryptSafe("secret123"));
        LoginPasswordActivity page = submit("13800000072", "wrong1234");
        // Waiting for the toast means the log-in answer has come back before the page and uid are
        // checked.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(page.isFinishing());
        // A uid of 0 means nobody is logged in; because setUp has reset AuthModel, no earlier user
        // can satisfy this check.
        assertEquals(0, AuthModel.get().getCurrentUid());
    }
}
