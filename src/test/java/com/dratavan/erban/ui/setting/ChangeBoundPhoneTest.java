/*
 * Drives the whole change of a bound phone through the settings page, the bound-phone page and the
 * phone-check page against the test server. It first checks that the bound number is shown inside
 * its settings row. It then asks for a code for the old phone and submits it, and only after that
 * types the new number and submits its code. Finally it confirms the new number on the server and
 * closes the success dialog. Each step waits on the asynchronous result of the one before, so the
 * order cannot change.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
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
 * phone, then a code sent to the new one binds it on the server; the success dialog's close ends the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeBoundPhoneTest extends ServerTest {

    @Test
    public void theOldPhonesCodeThenTheNewPhonesCodeRebind() {
        // The logged-in number is the phone the settings page must show, and the one whose code
        // opens the second step.
        long uid = AccountTestSession.logIn(server, "13600001011", "换号");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView bound = settings.findViewById(R.id.tv_phone);
        // The number arrives in the text view asynchronously after the page is set up, so the
        // layout checks below wait for it first.
        waitFor(() -> "13600001011".contentEquals(bound.getText()));
        // The sizes and window locations read below stay zero until the views are laid out, so the
        // row is looked up in the view tree that ChatTestSession.layOut returns for the decor
        // view.
        View row = ChatTestSession.layOut(settings.getWindow().getDecorView()).findViewById(R.id.rly_binder);
        int[] rowAt = new int[2], boundAt = new int[2];
        row.getLocationInWindow(rowAt);
        bound.getLocationInWindow(boundAt);
        // The text must have a width, and its top and bottom must fall inside the row's. For
        // example, a row at y 100 with height 60 and text at y 120 with height 20 passes, because
        // 140 is no more than 160.
        assertTrue("the bound phone shows in its row", bound.getWidth() > 0
                && boundAt[1] >= rowAt[1] && boundAt[1] + bound.getHeight() <= rowAt[1] + row.getHeight());
        row.performClick();
        // The peek leaves the started intent in place, so getNextStartedActivity on the next line
        // can still take it.
        waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ShowBindPhoneActivity shown = Robolectric.buildActivity(ShowBindPhoneActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("13600001011", ((TextView) shown.findViewById(R.id.tv_phone)).getText().toString());
        TextView change = ChatTestSession.layOut(shown.getWindow().getDecorView()).findViewById(R.id.tv_change_phone);
        assertTrue("the change button has a word and a size", change.length() > 0 && change.getWidth() > 0);
        shown.findViewById(R.id.tv_change_phone).performClick();
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();

        // The variable phone holds the view with id code_input, where the new number is typed
        // later. The variable code holds the view with id phone_input, where each SMS code is
        // typed.
        EditText phone = verify.findViewById(R.id.code_input), code = verify.findViewById(R.id.phone_input);
        verify.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps sent codes under the DES-encrypted phone, so the old number is
        // encrypted before its code is looked up.
        code.setText(server.auth.smsCode(DesCipher.encryptSafe("13600001011")));
        verify.findViewById(R.id.btn_regist).performClick();
        // The page moves to the new-phone step when the old phone's code is accepted, and an
        // enabled, empty number field shows that it has done so.
        waitFor(() -> phone.isEnabled() && phone.length() == 0);

        phone.setText("13600001012");
        // The toast from the first request would otherwise still count as the latest one, and the
        // wait below would pass before the second request is answered.
        ShadowToast.reset();
        verify.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        code.setText(server.auth.smsCode(DesCipher.encryptSafe("13600001012")));
        verify.findViewById(R.id.btn_regist).performClick();
        waitFor(() -> verify.getSupportFragmentManager().findFragmentByTag("bindSuccess") != null);
        // The server's own user record must now carry the new number, not just the page.
        assertEquals("13600001012", AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid))
                .get("phone").getAsString());

        // the success dialog ignores back and outside taps: its close button is the way out, and it ends the page
        DialogFragment success = (DialogFragment) verify.getSupportFragmentManager().findFragmentByTag("bindSuccess");
        MoneyTestSession.tap(success.getDialog().findViewById(R.id.tv_dialog_close));
        assertTrue(verify.isFinishing());
    }
}
