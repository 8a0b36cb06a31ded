/*
 * Checks that each entry of the permission guide starts the right screen. The system-permission
 * entry opens the granted-permissions list, and the privacy entry opens the web page at the
 * privacy URL. The guide is started through its companion start method from a plain activity, and
 * no server or log-in is needed.
 */
package com.dratavan.erban.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The permission guide (from the settings): its entries open the granted-permissions screen and the privacy policy. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        // A bare activity is enough as the launcher, because only the intent that start produces
        // is used.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionGuideActivity.Companion.start(from);
        PermissionGuideActivity guide = Robolectric.buildActivity(PermissionGuideActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();

        assertTrue("the entry has a word and a size", com.dratavan.erban.ui.login.AccountTestSession.tappable(guide.findViewById(R.id.tv_system_permission)));
        guide.findViewById(R.id.tv_system_permission).performClick();
        // Only the target class is checked here, because the granted-permissions screen is tested
        // on its own.
        assertEquals(GrantedPermissionsActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.findViewById(R.id.tv_privacy_guide).performClick();
        Intent web = shadowOf(guide).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web page must receive the URL from UriProvider in the extra that
        // CommonWebViewActivity reads.
        assertEquals(UriProvider.getPrivacyUrl(), web.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }
}
