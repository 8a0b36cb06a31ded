/*
 * Runs the upgrade check against UpgradeModel and, when a newer version is offered, starts the
 * DownloadManager task that handles the prompt and the APK download. Both public wrappers end in
 * checkUpgrade2, with flags that choose between an automatic check, a user-started check and a
 * forced-only check. For optional updates found by an automatic check, UpgradeCacheStore limits
 * how often the task is started; forced updates bypass that limit.
 */
package com.pelridor.erban.upgrade;

import android.annotation.SuppressLint;

import com.pelridor.erban.upgrade.manager.DownloadManager;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.upgrade.bean.UpgradeCache;
import com.dratavan.xchat_android_core.upgrade.model.UpgradeModel;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class UpgradeChecker {

  /**
   * @param rxAppCompatActivity activity
   */
  public static void showUpgradeDialog(RxAppCompatActivity rxAppCompatActivity) {
    showUpgradeDialogIfNeeded(rxAppCompatActivity, false);
  }

  /**
   * @param rxAppCompatActivity activity
   * @param checkDownloaded     为 true 时忽略已弹窗标记和本地弹窗次数限制，检查失败时提示错误
   */
  public static void showUpgradeDialogIfNeeded(RxAppCompatActivity rxAppCompatActivity, boolean checkDownloaded) {
    checkUpgrade2(rxAppCompatActivity, checkDownloaded, false);
  }

  /**
   * 检查升级接口
   *
   * @param rxAppCompatActivity activity
   * @param checkDownloaded     为 true 时忽略已弹窗标记和本地弹窗次数限制，检查失败时提示错误
   * @param justForceUpgrade    只做强制升级操作
   */
  @SuppressLint("CheckResult")
  public static void checkUpgrade2(RxAppCompatActivity rxAppCompatActivity, boolean checkDownloaded, boolean justForceUpgrade) {
    // Automatic checks stop here once the model reports the prompt as already shown; the other two
    // modes always query.
    if (!justForceUpgrade && !checkDownloaded && UpgradeModel.get().isHasShowDialog()) {
      return;
    }
    // Bound to the activity's destroy event, so the result is dropped once the activity is gone.
    UpgradeModel.get().checkUpgrade()
        .compose(rxAppCompatActivity.bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe((newestVersionInfo, throwable) -> {
          if (throwable != null) {
            // 只有主动检查时才提示报错
            if (checkDownloaded) {
              // A forced-only check stays silent on failure, even when checkDownloaded is set.
              if (justForceUpgrade) {
                return;
              }
              ToastUtils.showMessage(throwable.getMessage());
            }
            return;
          }
          int updateStatus = newestVersionInfo.getUpdateStatus();
          if (updateStatus != 3 && updateStatus != 4) {
            // 无新版本可用
            return;
          }
          if (!ActivityUtil.isCanShowAppCompatDialog(rxAppCompatActivity)) {
            return;
          }
          boolean forceUpdate = updateStatus == 3;
          if (justForceUpgrade && !forceUpdate) {
            return;
          }
          boolean showDialog = true;
          if (!forceUpdate && !checkDownloaded && !justForceUpgrade) {
            // 非强制升级的自动检查：按本地记录限制弹窗次数
            UpgradeCache cacheCount = UpgradeCacheStore.getCache();
            boolean isNeed = UpgradeCacheStore.isNeedDialog(cacheCount, newestVersionInfo.getUpdateVersion());
            if (isNeed) {
              // The show is recorded here, ahead of building the task, so each automatic optional
              // prompt counts toward the once-a-day and three-times limits.
              UpgradeCacheStore.recordShow(cacheCount, newestVersionInfo.getUpdateVersion());
            } else {
              showDialog = false;
            }
          }
          // Only a denied cache check clears showDialog, so forced updates and user-started checks
          // always build the task.
          if (forceUpdate || showDialog) {
            new DownloadManager
                .DownloadTaskBuilder(rxAppCompatActivity)
                .setApkUrl(newestVersionInfo.getUpdateDownloadLink())
                .setApkName("accompany_v" + newestVersionInfo.getUpdateVersion() + ".apk")
                .setApkVersionName(newestVersionInfo.getUpdateVersion())
                .setSmallIcon(R.mipmap.app_logo)
                .setForcedUpgrade(forceUpdate)
                .setApkVersionCode(Integer.MAX_VALUE)
                .setApkDescription(newestVersionInfo.getUpdateVersionDesc())
                .build()
                .download();
          }
        });
  }
}
