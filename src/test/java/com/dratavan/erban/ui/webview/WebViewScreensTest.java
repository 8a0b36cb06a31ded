/*
 * Robolectric tests of two web screens. Each test writes a small local HTML file, starts the
 * screen through its static start method from a host activity, and builds the screen from the
 * captured intent. The common screen is driven through its ShadowWebView and WebChromeClient to
 * check the title, the reload on a refresh event and back handling. The dialog screen is checked
 * for a hidden title bar and for closing.
 */
package com.dratavan.erban.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.web.event.WebViewRefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Under Robolectric, ShadowWebView records loads, reloads and goBack calls, and these tests assert
 * on those records.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    /**
     * Gives each test a fresh folder for the local page, removed after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String localPage() throws Exception {
        File page = folder.newFile("rank.html");
        Files.write(page.toPath(), "<html><title>Rank</title><body>1. A</body></html>".getBytes(StandardCharsets.UTF_8));
        // A file URL lets both screens load a page with no network.
        return "file://" + page.getAbsolutePath();
    }

    private Intent startedBy(Runnable start) {
        start.run();
        // Runs the start call, then reads the intent it started from the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void commonPageLoadsShowsTitleReloadsAndGoesBack() throws Exception {
        String url = localPage();
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent intent = startedBy(() -> CommonWebViewActivity.start(host, url));
        ActivityController<CommonWebViewActivity> controller = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup();
        CommonWebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        // The screen loads the URL from its intent during setup.
        assertEquals(url, shadow.getLastLoadedUrl());

        // The title is delivered through the chrome client by hand, since the test reads the title
        // only from that callback.
        shadow.getWebChromeClient().onReceivedTitle(webView, "Rank");
        assertEquals("Rank", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // Posting the refresh event on the default bus makes the screen reload exactly once.
        EventBus.getDefault().post(new WebViewRefreshEvent());
        assertEquals(1, shadow.getReloadInvocations());

        shadow.setCanGoBack(true);
        // With history available, the back mark goes back inside the web view.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        shadow.setCanGoBack(false);
        assertTrue("the back mark has a size", AccountTestSession.tappable(activity.findViewById(R.id.iv_back)));
        // With no history, the same tap finishes the screen instead.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void dialogPageHidesItsTitleBarWhenAsked() throws Exception {
        String url = localPage();
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // false is the flag that hides the title bar, as the GONE check below confirms.
        Intent intent = startedBy(() -> DialogWebViewActivity.start(host, url, false));
        DialogWebViewActivity activity = Robolectric.buildActivity(DialogWebViewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_title_bar).getVisibility());
        // The close mark finishes the dialog screen.
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
