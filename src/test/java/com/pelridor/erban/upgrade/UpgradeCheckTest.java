package com.pelridor.erban.upgrade;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.xchat_android_core.upgrade.bean.NewestVersionInfo;
import com.dratavan.xchat_android_core.upgrade.bean.UpgradeCache;
import com.dratavan.xchat_android_core.upgrade.model.UpgradeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The upgrade check: the start offers a newer version than the installed one (the manifest's), and settings'
 * 检查更新 asks again; the server answers from the version the app sends, and 立即更新 downloads its package, as the
 * update prompt made for that version does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeCheckTest extends ServerTest {

    /** Waits for the upgrade dialog that is not {@code before}; checks the version and notes it offers. */
    private static Dialog offered(Dialog before) {
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本 1.0.1", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("修复了一些问题", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
        return dialog;
    }

    @Test
    public void theStartAndSettingsOfferANewerVersion() throws Exception {
        AccountTestSession.logIn(server, "13800000701", "升级者");
        byte[] apk = "新版本的安装包".getBytes(StandardCharsets.UTF_8);
        server.publishVersion("1.0.1", false, "修复了一些问题", apk);
        MainActivity main = AccountTestSession.openMain().get();

        Dialog atStart = offered(null);
        assertEquals(View.VISIBLE, atStart.findViewById(R.id.ib_close).getVisibility());
        atStart.findViewById(R.id.ib_close).performClick();
        assertFalse(atStart.isShowing());

        // the start offers once a run; the settings row asks the server again
        shadowOf(main).clearNextStartedActivities();
        AccountTestSession.meTab(main).getView().findViewById(R.id.me_item_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.rly_check).performClick();
        Dialog fromSettings = offered(atStart);
        assertNotSame(atStart, fromSettings);
        assertTrue(fromSettings.isShowing());

        // 立即更新 downloads the published package and opens it for installing
        fromSettings.findViewById(R.id.btn_update).performClick();
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // through the app's file provider, which the installer may read, as Android 7.0 and later ask
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File downloaded = new File(settings.getExternalCacheDir(), "accompany_v1.0.1.apk");
        assertEquals(FileProvider.getUriForFile(settings, "com.dratavan.erban.fileprovider", downloaded), install[0].getData());
        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));

        // the update prompt made for the newest version downloads it too
        NewestVersionInfo newest = AccountTestSession.await(UpgradeModel.get().checkUpgrade());
        AppUpdateDialog prompt = AppUpdateDialog.newInstance(newest);
        prompt.show(settings.getSupportFragmentManager(), "update");
        waitFor(() -> prompt.getView() != null);
        assertEquals("修复了一些问题", ((TextView) prompt.getView().findViewById(R.id.tv_update_dialog_content)).getText().toString());
        prompt.getView().findViewById(R.id.iv_update_button).performClick();
        ProgressBar progress = prompt.getView().findViewById(R.id.progressBar);
        waitFor(() -> progress.getProgress() == 100);

        // a download that fails gives the update button back
        AppUpdateDialog again = AppUpdateDialog.newInstance(newest);
        again.show(settings.getSupportFragmentManager(), "again");
        waitFor(() -> again.getView() != null);
        server.stop();
        View update = again.getView().findViewById(R.id.iv_update_button);
        update.performClick();
        assertEquals(View.GONE, update.getVisibility());
        waitFor(() -> update.getVisibility() == View.VISIBLE);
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
