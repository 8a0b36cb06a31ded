/*
 * Logs a user in against the test server, builds the settings page, taps its rly_update row, and
 * builds the about page from the intent that tap started. It then reads the version text. Building
 * the about page from the captured intent also checks that the settings row routes there.
 */
package com.dratavan.erban.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings' "about" row opens the about page, which shows the installed version (the manifest's). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest extends ServerTest {

    @Test
    public void showsTheInstalledVersion() throws Exception {
        AccountTestSession.logIn(server, "13800000161", "好奇者");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.rly_update).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();

        // The expected text is a "V" before the version name, so changing the declared version
        // changes this string too.
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.versions)).getText().toString());
    }
}
