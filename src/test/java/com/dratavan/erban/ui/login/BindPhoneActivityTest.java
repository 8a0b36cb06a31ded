/*
 * Drives phone binding through the real screens against the test server: settings, then the bind
 * page, then the code page, each built from the intent the previous one started. openCodePage logs
 * in a user with no phone and walks to the code page. It keeps the settings and bind controllers,
 * and the intent that opened the code page, in fields so each test can hand results back and close
 * every screen at the end. One test types the server's SMS code and checks the binding both in the
 * cached user and on the server. The other types a different code and checks that nothing is bound
 * and that backing out logs the user out.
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
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Binding a phone: a user with none (a third-party sign-up) taps settings' pay-password row, is sent to bind
 * a phone, types it, and the code page sends an SMS code; typing that code binds the phone on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhoneActivityTest extends ServerTest {

    /**
     * Stays alive under the later pages; openCodePage pauses it, and each test resumes or finishes
     * it last.
     */
    private ActivityController<SettingActivity> settings;
    private ActivityController<BindPhoneActivity> bind;
    /**
     * The intent that started the code page; receiveResult needs this same intent to route the
     * code page's result to the bind page.
     */
    private Intent toCode;

    /** Leaves a page by back, as the user does, and lets the system end it. */
    private static void back(ActivityController<?> page) {
        // Finishing is asserted before the lifecycle is wound down, so a page that ignores back
        // fails at this point.
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    /** Logs a phoneless user in, and goes from settings to the code page for the phone typed, once it sent the code. */
    private ActivityController<BindCodeActivity> openCodePage(String phone) {
        // A third-party sign-up gives a user without a phone, as {uid, ticket}, and keep() stores
        // that user as the app's logged-in account.
        String[] user = server.auth.signUpThirdParty();
        AccountTestSession.keep(user);
        AccountTestSession.post(server, "user/v2/update", "nick", "无手机", "avatar", "a.png", "ticket", user[1]);
        // The user is loaded before settings opens, so settings works from this phoneless user.
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());

        settings = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView phoneRow = settings.get().findViewById(R.id.tv_phone);
        // The phone row gets text once settings has its user; the tap waits for that so it acts on
        // a loaded screen.
        waitFor(() -> phoneRow.length() > 0);
        settings.get().findViewById(R.id.rly_pay_pwd).performClick();
        Intent toBind = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), toBind.getComponent().getClassName());
        settings.pause();
        bind = Robolectric.buildActivity(BindPhoneActivity.class, toBind).setup();
        ((EditText) bind.get().findViewById(R.id.et_account)).setText(phone);
        // The bind page's "下一步" (next) button is found by its text under the window's decor view.
        RoomTestSession.find(bind.get().getWindow().getDecorView(), "下一步").performClick();
        toCode = shadowOf(bind.get()).getNextStartedActivity();
        bind.pause();
        ActivityController<BindCodeActivity> code = Robolectric.buildActivity(BindCodeActivity.class, toCode).setup();
        TextView desc = code.get().findViewById(R.id.tv_desc);
        // The description ends with the phone once the page has sent the code; after this wait,
        // the server holds a code to read.
        waitFor(() -> desc.getText().toString().endsWith(phone));
        return code;
    }

    @Test
    public void bindsThePhoneWithTheSmsCode() {
        ActivityController<BindCodeActivity> code = openCodePage("13800000091");
        ((EditText) code.get().findViewById(R.id.et_code)).setText(server.auth.smsCode(DesCipher.encryptSafe("13800000091")));
        waitFor(code.get()::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code.get()).getResultCode());
        code.pause().stop().destroy();
        // The code page's RESULT_OK is delivered to the bind page through the intent that started
        // it, and the bind page must then finish.
        shadowOf(bind.get()).receiveResult(toCode, Activity.RESULT_OK, null);
        assertTrue(bind.get().isFinishing());
        bind.stop().destroy();

        assertTrue(UserModel.get().getCacheLoginUserInfo().isBindPhone());
        JsonObject profile = AccountTestSession.post(server, "user/get", "uid",
                String.valueOf(UserModel.get().getCacheLoginUserInfo().getUid()));
        // Checked on the server as well as in the cached user, with the number in plain form.
        assertEquals("13800000091", profile.get("phone").getAsString());
        settings.resume();
        back(settings);
    }

    @Test
    public void aWrongCodeBindsNothing() {
        ActivityController<BindCodeActivity> code = openCodePage("13800000092");
        String right = server.auth.smsCode(DesCipher.encryptSafe("13800000092"));
        ((EditText) code.get().findViewById(R.id.et_code)).setText(right.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(code.get().isFinishing());
        // The server's profile must still report no bound phone.
        assertFalse(AccountTestSession.post(server, "user/get", "uid",
                String.valueOf(UserModel.get().getCacheLoginUserInfo().getUid())).get("isBindPhone").getAsBoolean());
        // leaving the bind page unbound logs out, which also closes settings
        back(code);
        // The bind page was paused when the code page opened; it is resumed before the back press,
        // as it would be when shown again.
        bind.resume();
        back(bind);
        // A uid of 0 shows the log-out happened.
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertTrue(settings.get().isFinishing());
        settings.stop().destroy();
    }
}
