/*
 * Checks the change of the log-in password from settings, with the server as judge through its
 * token endpoint. The shared submit helper creates an account whose password is "old12345" and
 * fills and taps the form, but does not wait. Each test then waits for its own outcome: the page
 * closing when the change succeeds, or the "原密码错误" toast when the old password is wrong.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.SuperEditText;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Settings' log-in password row: typing the old password and a new one twice changes it on the server; a wrong old one changes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPwdActivityTest extends ServerTest {

    /** Signs the phone up with password "old12345", logs it in, opens the password page from settings and submits it filled. */
    private ModifyPwdActivity submit(String plainPhone, String oldPwd, String newPwd) {
        // Phone and password are stored DES-encrypted, the same form in which the token requests
        // below send them.
        server.auth.signUp(DesCipher.encryptSafe(plainPhone), DesCipher.encryptSafe("old12345"));
        AccountTestSession.logIn(server, plainPhone, "keeper" + plainPhone);
        // The cached user must already report a bound password after log-in, or the page would be
        // tested for an account without one.
        assertTrue(UserModel.get().getCacheLoginUserInfo().isBindPasswd());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_login_pwd).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, open).setup().get();
        ((SuperEditText) modify.findViewById(R.id.ed_current_pwd)).getEditText().setText(oldPwd);
        ((SuperEditText) modify.findViewById(R.id.ed_pwd)).getEditText().setText(newPwd);
        ((SuperEditText) modify.findViewById(R.id.ed_sure_pwd)).getEditText().setText(newPwd);
        assertTrue("确定 has a word and a size", AccountTestSession.tappable(modify.findViewById(R.id.btn_commit)));
        modify.findViewById(R.id.btn_commit).performClick();
        // The commit is answered asynchronously, so the caller decides what to wait for.
        return modify;
    }

    @Test
    public void changesTheLogInPassword() {
        // The token endpoint takes the username DES-encrypted, so the encrypted form is kept for
        // both requests.
        String phone = DesCipher.encryptSafe("13800000061");
        ModifyPwdActivity modify = submit("13800000061", "old12345", "new12345");
        waitFor(modify::isFinishing);

        assertTrue(AccountTestSession.post(server, "oauth/token", "username", phone,
                "password", DesCipher.encryptSafe("new12345")).has("access_token"));
        // After the change, the old password is refused with code 400 instead of giving a token.
        assertEquals(400, AccountTestSession.post(server, "oauth/token", "username", phone,
                "password", DesCipher.encryptSafe("old12345")).get("code").getAsInt());
    }

    @Test
    public void aWrongOldPasswordChangesNothing() {
        String phone = DesCipher.encryptSafe("13800000062");
        ModifyPwdActivity modify = submit("13800000062", "wrong123", "new12345");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // A refused change keeps the page open so that the user can correct the old password.
        assertFalse(modify.isFinishing());
        // The old password still gives a token, which shows that the server did not store the new
        // one.
        assertTrue(AccountTestSession.post(server, "oauth/token", "username", phone,
                "password", DesCipher.encryptSafe("old12345")).has("access_token"));
    }
}
