/*
 * Checks the system-notice switch against the server's sysMsgNotify setting. The first test
 * toggles the switch off and back on, waiting each time for the stored value. The second test
 * turns the switch off, returns to settings so that its resume refreshes the user, and reopens the
 * page to see the switch start off. Both tests open the page the same way through open, which
 * pauses settings beneath it.
 */
package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Settings' notice page: switching system notices off and on again is kept on the server; back on settings, which
 * refreshes the user, the page opened again shows them off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoticeSettingActivityTest extends ServerTest {

    @Test
    public void systemNoticeSwitchIsKeptOnTheServer() {
        long uid = AccountTestSession.logIn(server, "13800000151", "安静的人");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_notice_setting).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        NoticeSettingActivity notice = Robolectric.buildActivity(NoticeSettingActivity.class, open).setup().get();
        IOSSwitchView sw = notice.findViewById(R.id.switch_notice);
        // A new user starts with system notices on.
        assertTrue(sw.isOn());
        // The switch must have a size and be shorter than its parent, which shows it sits inside
        // its taller row and is not stretched over it.
        assertTrue("the switch has a size beside its name", AccountTestSession.tappable(sw)
                && sw.getHeight() < ((android.view.View) sw.getParent()).getHeight());

        sw.performClick();
        // Each tap toggles the setting, and the request is asynchronous, so the test waits for the
        // stored value after every tap.
        waitFor(() -> Boolean.FALSE.equals(server.user.setting(uid, "sysMsgNotify")));
        sw.performClick();
        waitFor(() -> Boolean.TRUE.equals(server.user.setting(uid, "sysMsgNotify")));
    }

    @Test
    public void opensWithTheKeptSetting() {
        long uid = AccountTestSession.logIn(server, "13800000152", "不想被打扰");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ActivityController<NoticeSettingActivity> notice = open(settings);
        ((IOSSwitchView) notice.get().findViewById(R.id.switch_notice)).performClick();
        waitFor(() -> Boolean.FALSE.equals(server.user.setting(uid, "sysMsgNotify")));
        notice.get().onBackPressed();
        // Back only marks the page finishing, so the rest of its lifecycle is driven by hand
        // before settings is resumed.
        notice.pause().stop().destroy();
        settings.resume();
        // The page reopened below reads the user's expand data, so the test waits for the refresh
        // that settings starts on resume.
        waitFor(() -> UserModel.get().getUserExpand() != null);

        notice = open(settings);
        assertFalse(((IOSSwitchView) notice.get().findViewById(R.id.switch_notice)).isOn());
    }

    /** Opens the notice page from settings, which the system pauses beneath it. */
    private static ActivityController<NoticeSettingActivity> open(ActivityController<SettingActivity> settings) {
        settings.get().findViewById(R.id.tv_notice_setting).performClick();
        Intent open = shadowOf(settings.get()).getNextStartedActivity();
        // The activity that started the page is paused before the page is set up, in the same
        // order the system uses.
        settings.pause();
        return Robolectric.buildActivity(NoticeSettingActivity.class, open).setup();
    }
}
