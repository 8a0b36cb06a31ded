package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.widget.SuperEditText;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Settings' pay-password row, for a user with none yet: the code sent to the bound phone and six digits typed twice
 * set it, and giving diamonds then takes that password; a forgotten one is set again after the bound phone's code check;
 * a known one is changed with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPasswordTest extends ServerTest {

    @Test
    public void setsThePayPasswordWithTheSmsCode() {
        long uid = AccountTestSession.logIn(server, "13600003011", "理财者");
        String[] friend = AccountTestSession.signUp(server, "13600003012");
        server.wallet.credit(uid, 50);
        String phone = DesCipher.encryptSafe("13600003011");

        ModifyPwdActivity set = openPayPasswordRow();
        assertEquals(View.VISIBLE, set.findViewById(R.id.container_code).getVisibility());
        assertTrue("获取验证码 has a word and a size", AccountTestSession.tappable(set.findViewById(R.id.btn_get_code)));
        set.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> server.auth.smsCode(phone) != null);
        ((EditText) set.findViewById(R.id.et_code_pay_pwd)).setText(server.auth.smsCode(phone));
        commitTwice(set, "135790");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertGivesWith(friend, "135790");
    }

    /** A user who forgot the pay password: the code sent to the bound phone unlocks setting a new one. */
    @Test
    public void aForgottenPayPasswordIsResetAfterThePhoneCheck() {
        String[] friend = withPayPassword("13600001031", "忘密者", "13600001032");
        String phone = DesCipher.encryptSafe("13600001031");

        ModifyPwdActivity modify = openPayPasswordRow();
        assertTrue("忘记密码 has a word and a size", AccountTestSession.tappable(modify.findViewById(R.id.btn_forget)));
        modify.findViewById(R.id.btn_forget).performClick();
        Intent toVerify = shadowOf(modify).getNextStartedActivityForResult().intent;
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class, toVerify).setup().get();
        verify.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> server.auth.smsCode(phone) != null);
        ((EditText) verify.findViewById(R.id.phone_input)).setText(server.auth.smsCode(phone));
        verify.findViewById(R.id.btn_regist).performClick();
        waitFor(verify::isFinishing);
        shadowOf(modify).receiveResult(toVerify, Activity.RESULT_OK, null);

        commitTwice(modify, "246802");
        assertGivesWith(friend, "246802");
    }

    /** A user with a pay password changes it: the old one, then six new digits typed twice. */
    @Test
    public void changesThePayPasswordWithTheOldOne() {
        String[] friend = withPayPassword("13600001041", "改密者", "13600001042");

        ModifyPwdActivity modify = openPayPasswordRow();
        ((SuperEditText) modify.findViewById(R.id.ed_current_pwd)).getEditText().setText("111111");
        commitTwice(modify, "246802");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertGivesWith(friend, "246802");
    }

    /** A user logged in with 50 diamonds and the pay password 111111 (loaded as the app keeps it); gives a friend to give to. */
    private String[] withPayPassword(String phone, String nick, String friendPhone) {
        long uid = AccountTestSession.logIn(server, phone, nick);
        server.wallet.credit(uid, 50);
        server.wallet.payPassword(uid, "111111");
        AccountTestSession.await(UserModel.get().updateCurrentUserInfo());
        return AccountTestSession.signUp(server, friendPhone);
    }

    private static ModifyPwdActivity openPayPasswordRow() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_pay_pwd).performClick();
        return Robolectric.buildActivity(ModifyPwdActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** Types the password in both fields and commits; the page closes once the server took it. */
    private static void commitTwice(ModifyPwdActivity page, String password) {
        ((SuperEditText) page.findViewById(R.id.ed_pwd)).getEditText().setText(password);
        ((SuperEditText) page.findViewById(R.id.ed_sure_pwd)).getEditText().setText(password);
        page.findViewById(R.id.btn_commit).performClick();
        waitFor(page::isFinishing);
    }

    /** Giving diamonds to the friend takes the password. */
    private void assertGivesWith(String[] friend, String password) {
        assertEquals(200, AccountTestSession.post(server, "user/gold/give", "toUid", friend[0], "goldNum", "10",
                "password", password, "ticket", AuthModel.get().getTicket()).get("code").getAsInt());
    }
}
