/*
 * Checks, under Robolectric and against the server field inherited from ServerTest, how a tapped
 * notification's intent passes through NimMiddleActivity. With no splash up, the middle activity
 * finishes and starts MainActivity, and MainActivity then starts CommonWebViewActivity with the
 * intent's url. With a splash up, it finishes and starts nothing. Every test in the process shares
 * the static splashShowing flag, so each test sets it first and stop puts it back to false
 * afterwards.
 */
package com.dratavan.erban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tapped notification comes in through the middle activity, which hands its intent on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NimMiddleActivityTest extends ServerTest {

    @After
    public void stop() {
        // Without this reset, a true value left by one test would carry into the next test run in
        // the same process.
        NimMiddleActivity.splashShowing = false;
    }

    @Test
    public void notificationLinkOpensThroughTheMainScreen() {
        NimMiddleActivity.splashShowing = false; // no splash showing (one declined at its privacy dialog keeps the flag)
        AccountTestSession.logIn(server, "13900000501", "Ann");
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), NimMiddleActivity.class)
                .putExtra("type", 3).putExtra("url", server.baseUrl() + "notice.html");
        // setup() runs create, start and resume, so by the time get() returns the activity has
        // already called finish.
        NimMiddleActivity middle = Robolectric.buildActivity(NimMiddleActivity.class, tapped).setup().get();
        assertTrue(middle.isFinishing());

        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // give the next one or null.
        Intent main = shadowOf(middle).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is built from the intent the middle activity started, so it sees
        // whatever extras that activity put on it.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "notice.html", web.getStringExtra(CommonWebViewActivity.EXTRA_URL));
    }

    @Test
    public void handsNothingOnWhileTheSplashShows() {
        NimMiddleActivity.splashShowing = true;
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), NimMiddleActivity.class).putExtra("msgTab", true);
        NimMiddleActivity middle = Robolectric.buildActivity(NimMiddleActivity.class, tapped).setup().get();

        assertTrue(middle.isFinishing());
        // Null means the middle activity started nothing, even though it was given an extra of its
        // own.
        assertNull(shadowOf(middle).getNextStartedActivity());
    }
}
