/*
 * Initialises the app's SDKs, logs a user in, hosts the messages fragment in a bare activity and
 * taps the service icon. The check reads the title of the last consult that Unicorn recorded.
 */
package com.dratavan.erban.home.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The messages tab's customer-service entry opens the official service (the customer-service stand-in) for a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceEntryTest extends ServerTest {

    @Test
    public void serviceEntryOpensTheOfficialService() {
        XChatApplication.initSdks();
        AccountTestSession.logIn(server, "13900000601", "Ann");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ContactsListFragment.newInstance()).commitNow();
        // Runs posted main-thread work so the fragment's views and click listeners are in place
        // before the icon is tapped.
        ShadowLooper.idleMainLooper();

        host.findViewById(R.id.iv_contact_service).performClick();
        assertEquals("官方客服", Unicorn.getLastConsult().title);
    }
}
