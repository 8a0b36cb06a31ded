package com.dratavan.erban.ui.setting;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings' notice page: switching system notices off and on again is kept on the server. */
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
        assertTrue(sw.isOn());
        assertTrue("the switch has a size beside its name", AccountTestSession.tappable(sw)
                && sw.getHeight() < ((android.view.View) sw.getParent()).getHeight());

        sw.performClick();
        waitFor(() -> Boolean.FALSE.equals(server.user.setting(uid, "sysMsgNotify")));
        sw.performClick();
        waitFor(() -> Boolean.TRUE.equals(server.user.setting(uid, "sysMsgNotify")));
    }
}
