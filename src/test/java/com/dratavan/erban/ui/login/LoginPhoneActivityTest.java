/*
 * Drives the phone log-in screen under Robolectric against a local TestServer that is started
 * fresh for the test. setUp points the app at that server before any screen is built: a system
 * property, the app context, the environment, and UriProvider's three base URLs all get the
 * server's address. The test types a phone number, asks for a code, reads back the code the server
 * issued and submits it. It then checks the screen's result code and the session AuthModel now
 * holds. tearDown stops the server and clears the property, so a later test does not pick up a
 * dead address.
 */
package com.dratavan.erban.ui.login;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** Log-in by phone and SMS code from LoginPhoneActivity, against the test server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginPhoneActivityTest {

    private TestServer server;

    @Before
    public void setUp() {
        // The server has to be running first, because every line below reads its baseUrl.
        server = TestServer.start();
        System.setProperty(UriProvider.KEY_SERVER_URL, server.baseUrl());
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.initEnv("release", false);
        UriProvider.initUri(server.baseUrl(), server.baseUrl(), server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UriProvider.KEY_SERVER_URL);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        ActivityController<LoginPhoneActivity> controller = Robolectric.buildActivity(LoginPhoneActivity.class).setup();
        LoginPhoneActivity activity = controller.get();
        EditText phone = activity.findViewById(R.id.et_account);
        EditText code = activity.findViewById(R.id.et_code);

        phone.setText("13800000002");
        // With a phone number but no code yet, the next button is expected to stay disabled.
        assertFalse(activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.tv_get_code).performClick();
        // The code is sent on a background request, so the test polls until the server has
        // recorded one.
        waitFor(() -> server.auth.smsCode(null) != null);
        waitFor(() -> !activity.findViewById(R.id.tv_get_code).isEnabled());

        // The code typed in is the one the server issued, so the log-in request carries a code the
        // server accepts.
        code.setText(server.auth.smsCode(null));
        assertTrue(activity.findViewById(R.id.btn_next).isEnabled());
        activity.findViewById(R.id.btn_next).performClick();
        // The screen finishing is the sign that the log-in answer has arrived and been handled.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        // A positive uid and a non-empty ticket in AuthModel show that the session was stored
        // after log-in.
        assertTrue(AuthModel.get().getCurrentUid() > 0);
        assertFalse(AuthModel.get().getTicket().isEmpty());
    }
}
