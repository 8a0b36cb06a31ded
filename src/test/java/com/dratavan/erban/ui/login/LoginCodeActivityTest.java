/*
 * Checks that LoginCodeActivity, opened directly with a "phone" extra, requests an SMS code by
 * itself and that typing that code logs the phone's account in. The account is signed up under the
 * DES-encrypted phone, and the code is read back from the server under that same encrypted form.
 * The test passes once the page finishes with RESULT_OK and AuthModel holds the signed-up uid.
 */
package com.dratavan.erban.ui.login;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code page (started by nothing; opened as its intent asks): it sends a code to the phone at once, and the code typed logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginCodeActivityTest extends ServerTest {

    @Test
    public void theCodeSentOnOpeningLogsIn() {
        long uid = server.auth.signUp(DesCipher.encryptSafe("13600001021"), "pw");
        LoginCodeActivity page = Robolectric.buildActivity(LoginCodeActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), LoginCodeActivity.class).putExtra("phone", "13600001021")).setup().get();
        TextView desc = page.findViewById(com.xuanyi.accompany.R.id.tv_desc);
        // The description ends with the phone once the page has asked for the code, so the server
        // has a code to give by then.
        waitFor(() -> desc.getText().toString().endsWith("13600001021"));
        ((EditText) page.findViewById(R.id.et_code)).setText(server.auth.smsCode(DesCipher.encryptSafe("13600001021")));
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(uid, AuthModel.get().getCurrentUid());
    }
}
