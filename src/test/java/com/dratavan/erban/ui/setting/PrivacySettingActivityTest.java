package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Settings' privacy page: hiding one's age is kept on the server; back on settings, which refreshes the user,
 * the page opened again shows it hidden.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacySettingActivityTest extends ServerTest {

    /** Opens the privacy page from settings, which the system pauses beneath it. */
    private static ActivityController<PrivacySettingActivity> open(ActivityController<SettingActivity> settings) {
        settings.get().findViewById(R.id.tv_privacy_setting).performClick();
        Intent open = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause();
        return Robolectric.buildActivity(PrivacySettingActivity.class, open).setup();
    }

    /** Leaves a page by back, as the user does, and lets the system end it. */
    private static void back(ActivityController<?> page) {
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    @Test
    public void hidesTheAge() {
        long uid = AccountTestSession.logIn(server, "13800000181", "神秘人");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView phone = settings.get().findViewById(R.id.tv_phone);
        waitFor(() -> phone.length() > 0);
        ActivityController<PrivacySettingActivity> privacy = open(settings);
        // with no location permission granted, the page first tells the server to hide the location
        waitFor(() -> Boolean.FALSE.equals(server.user.setting(uid, "showLocation")));
        IOSSwitchView age = privacy.get().findViewById(R.id.switch_age);
        assertTrue(age.isOn());

        age.performClick();
        waitFor(() -> Boolean.FALSE.equals(server.user.setting(uid, "showAge")));
        back(privacy);
        settings.resume();
        waitFor(() -> {
            UserInfo user = UserModel.get().getCacheLoginUserInfo();
            return user.getUserExpand() != null && !user.getUserExpand().isShowAge();
        });
        privacy = open(settings);
        assertFalse(((IOSSwitchView) privacy.get().findViewById(R.id.switch_age)).isOn());
        back(privacy);
        settings.resume();
        back(settings);
    }
}
