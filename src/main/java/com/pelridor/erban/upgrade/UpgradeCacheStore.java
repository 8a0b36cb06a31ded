/*
 * Persists, as JSON in shared preferences, how often the optional-update prompt was shown, for
 * which version and when, and decides from that record whether to show it again. getCache loads
 * the record, isNeedDialog judges it against the latest version, and recordShow writes the updated
 * record. Callers therefore read, check, then record, in that order.
 */
package com.pelridor.erban.upgrade;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.dratavan.xchat_android_core.upgrade.bean.UpgradeCache;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import java.util.Objects;

/**
 * 升级弹窗次数的本地存取工具。
 * - 同一目标版本号每天最多弹一次，累计 3 次后不再弹。
 * - 强制升级（更新状态=3）本类不参与决策。
 */
public class UpgradeCacheStore {

  public static UpgradeCache getCache() {
    UpgradeCache cache = null;
    try {
      String json = (String) SharedPreferenceUtils.get("app_upgrade_dialog_count", "");
      LogUtil.print("getCache=" + json);
      if (!TextUtils.isEmpty(json)) {
        Gson gson = new Gson();
        cache = gson.fromJson(json, UpgradeCache.class);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Null means there is no record yet, or the record failed to parse.
    return cache;
  }

  public static boolean isNeedDialog(UpgradeCache cache, String version) {
    if (cache == null) {
      return true;
    }
    try {
      if (TextUtils.isEmpty(version)) return false;
      if (!Objects.equals(version, cache.getVersion())) {
        LogUtil.print("more new version and need updateDialog");
        return true;
      }
      // This is checked before the date, so after three shows of one version the prompt stays off
      // even on later days.
      if (cache.getCount() >= 3) {
        LogUtil.print("cacheCount more than 3");
        return false;
      }

      if (TimeFormatUtils.isNotToday(cache.getTime())) {
        LogUtil.print("isTomorrow and need updateDialog");
        return true;
      } else {
        LogUtil.print("today has show updateDialog");
        return false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any failure while judging falls back to showing the prompt.
    return true;
  }

  public static void recordShow(UpgradeCache cache, String version) {
    try {
      if (TextUtils.isEmpty(version)) return;
      if (cache == null) {
        cache = new UpgradeCache();
      }
      if (!Objects.equals(cache.getVersion(), version)) {
        LogUtil.print("[cacheVersion=" + cache.getVersion() + ", netVersion=" + version + ", to set count=0]");
        // A new version starts its count afresh: with record {"2.0", 3} and version "2.1", the
        // stored count becomes 0 + 1 = 1.
        cache.setCount(0);
      }
      cache.setCount(cache.getCount() + 1);
      cache.setTime(System.currentTimeMillis());
      cache.setVersion(version);
      Gson gson = new Gson();
      String json = gson.toJson(cache);
      LogUtil.print(json);
      SharedPreferenceUtils.put("app_upgrade_dialog_count", json);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
