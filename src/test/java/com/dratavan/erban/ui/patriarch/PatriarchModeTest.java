package com.dratavan.erban.ui.patriarch;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Parental mode: set it on with a password (typed twice) from PatriarchModeActivity, the me tab then shows only its parental entries and the home tab says so; close it with that password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PatriarchModeTest extends ServerTest {

    private PatriarchPwdActivity openPasswordPage() {
        PatriarchModeActivity mode = Robolectric.buildActivity(PatriarchModeActivity.class).setup().get();
        assertTrue("the open button has a word and a size", AccountTestSession.tappable(mode.findViewById(R.id.tv_open)));
        mode.findViewById(R.id.tv_open).performClick();
        Intent next = Shadows.shadowOf(mode).getNextStartedActivity();
        assertEquals(PatriarchPwdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PatriarchPwdActivity.class, next).setup().get();
    }

    @Test
    public void setThenCloseWithTheSamePassword() {
        long uid = AccountTestSession.logIn(server, "13800000011", "parent");

        PatriarchPwdActivity set = openPasswordPage();
        EditText pwd = set.findViewById(R.id.et_pwd);
        TextView commit = set.findViewById(R.id.tv_commit);
        pwd.setText("1234");
        commit.performClick();
        pwd.setText("1234");
        commit.performClick();
        waitFor(set::isFinishing);
        assertTrue(UserModel.get().getCacheLoginUserInfo().isParentMode());

        ActivityController<MainActivity> main = AccountTestSession.openMain();
        View me = AccountTestSession.meTab(main.get()).getView();
        waitFor(() -> me.findViewById(R.id.ll_normal_mode).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, me.findViewById(R.id.fl_parent_mode).getVisibility());
        assertTrue(me.findViewById(R.id.me_item_setting_pm).isShown());
        assertFalse(me.findViewById(R.id.me_item_setting).isShown());
        // the home tab says that parental mode is on
        View home = RoomTestSession.shown(main.get(), PmModeFragment.class);
        assertTrue(RoomTestSession.has(home, "家长模式已开启"));
        main.pause().stop().destroy();

        PatriarchPwdActivity close = openPasswordPage();
        assertTrue(close.findViewById(R.id.tv_close_pm_tips).isShown());
        assertTrue(RoomTestSession.has(close.findViewById(R.id.tv_close_pm_tips), "请输入密码，关闭家长模式"));
        EditText closePwd = close.findViewById(R.id.et_pwd);
        closePwd.setText("1234");
        waitFor(close::isFinishing);
        // the mode is off for the app's home and in the server's profile (a profile load that the main screen
        // started before may still bring the old flag into the cached user)
        assertFalse(DemoCache.readPmMode());
        assertFalse(AccountTestSession.post(server, "user/get", "uid", String.valueOf(uid)).get("parentMode").getAsBoolean());
    }
}
