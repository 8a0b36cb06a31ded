/*
 * Covers the splash screen across several app starts, using one published splash config with a
 * small PNG picture, a link and a type. On the first start no splash is kept yet, so the splash
 * screen goes straight to the main screen. The main screen then fetches the config and stores the
 * splash. A later start shows that splash, and its jump button opens the main screen with the link
 * and type as extras. Back on the splash must leave no main screen pending, and the shared
 * NimMiddleActivity.splashShowing flag must end false in every case. A further test shows that a
 * deleted picture file makes the kept splash count as missing until it is fetched again.
 */
package com.dratavan.erban.other.activity;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.NimMiddleActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.StartServerTest;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * The start-up config: the main screen asks the server for it at start, and keeps the splash it names with its
 * picture; the next start's splash screen shows that splash, and its jump button opens the main screen on its link;
 * back on it leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends StartServerTest {
    @Test
    public void theNextStartShowsTheSplashOfTheConfig() throws IOException {
        // A 4 x 8 RGB image encoded as PNG in memory serves as the splash picture the test server
        // hands out.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // The link and the type 3 given here are what the jump button must later pass on as the
        // "url" and "type" extras.
        server.publishSplash(png.toByteArray(), server.baseUrl() + "anniversary.html", 3);
        SharedPreferenceUtils.put("show_privacy_agreement", false); // agreed on an earlier start

        // No splash is kept before this start, so the splash screen must hand over to the main
        // screen at once and finish.
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toMain = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        // The splash is stored only after the main screen has fetched the config, so the next
        // start depends on this wait.
        waitFor(() -> InitialModel.get().getLocalSplashVo() != null);
        main.pause().stop().destroy();

        // With a splash now kept, this start stays on screen instead of finishing straight away.
        ActivityController<SplashActivity> next = Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(next.get().isFinishing());
        View jump = next.get().findViewById(R.id.tv_jump);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        Intent opened = shadowOf(next.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(server.baseUrl() + "anniversary.html", opened.getStringExtra("url"));
        assertEquals(3, opened.getIntExtra("type", 0));
        assertTrue(next.get().isFinishing());
        assertFalse(NimMiddleActivity.splashShowing);
        next.pause().stop().destroy();

        // back on the splash leaves the app: the splash's timer opens no main screen after it
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        // Advances the main looper by three seconds so that any delayed hand-over the splash
        // scheduled would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains every intent the splash started, and none of them may be the main screen.
        for (Intent started; (started = shadowOf(left.get()).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        }
        assertFalse(NimMiddleActivity.splashShowing);
        left.pause().stop().destroy();
    }

    /** A kept splash whose picture file is gone (the app's cache cleared) is fetched again from its address. */
    @Test
    public void aSplashWhosePictureIsGoneIsFetchedAgain() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        server.publishSplash(png.toByteArray(), server.baseUrl() + "summer.html", 3);
        SharedPreferenceUtils.put("show_privacy_agreement", false);
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toMain = shadowOf(first.get()).getNextStartedActivity();
        first.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        waitFor(() -> InitialModel.get().getLocalSplashVo() != null);
        main.pause().stop().destroy();

        // The delete must succeed, which proves the kept splash pointed at a real file.
        assertTrue(new File(DemoCache.readSplashPicture()).delete());
        // Right after the file is gone, the kept splash reads as absent.
        assertNull(InitialModel.get().getLocalSplashVo());
        // The splash then returns on its own, fetched again from its address.
        waitFor(() -> InitialModel.get().getLocalSplashVo() != null);
    }

    /** A splash started over the running app (not its task's root) opens the main screen and closes. */
    @Test
    public void aSplashOverTheRunningAppCloses() {
        // The controller is created without setup so that the task-root flag can be changed before
        // the activity runs its start-up.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class);
        shadowOf(splash.get()).setIsTaskRoot(false);
        splash.setup();
        Intent toMain = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertFalse(NimMiddleActivity.splashShowing);
        splash.pause().stop().destroy();
    }
}
