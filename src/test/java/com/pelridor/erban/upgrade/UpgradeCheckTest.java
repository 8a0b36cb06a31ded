package com.pelridor.erban.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.upgrade.bean.UpgradeCache;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.sun.net.httpserver.HttpServer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeCheckTest {

    /** A plain screen that can host dialogs, as the settings screen does. */
    public static class HostActivity extends RxAppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/version/get", exchange -> {
            byte[] body = ("{\"code\":200,\"data\":{\"updateStatus\":4,\"updateVersion\":\"2.0.0\","
                    + "\"updateVersionDesc\":\"修复了一些问题\",\"updateDownloadLink\":\"http://127.0.0.1/none.apk\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        RetrofitServiceFactory.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void manualCheckShowsTheNewVersion() throws Exception {
        RxAppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        UpgradeChecker.showUpgradeDialogIfNeeded(activity, true);

        Dialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ib_close).getVisibility());
        dialog.findViewById(R.id.ib_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void optionalPromptAtMostOnceADayAndThreeTimes() {
        assertTrue(UpgradeCacheStore.isNeedDialog(null, "2.0.0"));
        UpgradeCacheStore.recordShow(null, "2.0.0");
        UpgradeCache cache = UpgradeCacheStore.getCache();
        assertEquals(1, cache.getCount());
        assertFalse(UpgradeCacheStore.isNeedDialog(cache, "2.0.0"));
        assertTrue(UpgradeCacheStore.isNeedDialog(cache, "2.1.0"));

        cache.setTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertTrue(UpgradeCacheStore.isNeedDialog(cache, "2.0.0"));
        cache.setCount(3);
        assertFalse(UpgradeCacheStore.isNeedDialog(cache, "2.0.0"));
    }
}
