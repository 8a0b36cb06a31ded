package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.login.ShowBindPhoneActivity;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the bound phone from settings: the bound-phone page leads to the check of a code sent to the old
 * phone, then a code sent to the new one binds it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeBoundPhoneTest extends ServerTest {

    @Test
    public void theOldPhonesCodeThenTheNewPhonesCodeRebind() {
        long uid = AccountTestSession.logIn(server, "13600001011", "换号");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_binder).performClick();
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ShowBindPhoneActivity shown = Robolectric.buildActivity(ShowBindPhoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("13600001011", ((TextView) shown.findViewById(R.id.tv_phone)).getText().toString());
        shown.findViewById(R.id.tv_change_phone).performClick();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();

        EditText phone = verify.findViewById(R.id.code_input), code = verify.findViewById(R.id.phone_input);
        verify.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(server.auth.smsCode(DesCipher.encryptSafe("13600001011")));
        verify.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> phone.isEnabled() && phone.length() == 0);

        phone.setText("13600001012");
        ShadowToast.reset();
        verify.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        code.setText(server.auth.smsCode(DesCipher.encryptSafe("13600001012")));
        verify.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> verify.getSupportFragmentManager().findFragmentByTag("bindSuccess") != null);
        assertEquals("13600001012", AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid))
                .get("phone").getAsString());
    }
}
