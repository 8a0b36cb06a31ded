/*
 * Decides when to show PatriarchModeDialog to the current user and records when it was last shown.
 * checkAndSchedule waits 15 seconds on the main thread, then showIfNeeded checks a stored map of
 * uid to last-shown millis: when getTeenagerMode returns 2 the dialog shows only once per uid,
 * otherwise the stored time goes through TimeFormatUtils.isNotToday. The map is kept as JSON in
 * shared preferences. dialogShowing blocks further dialogs until resetShown is called.
 */
package com.dratavan.erban.ui.patriarch.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dratavan.erban.ui.patriarch.PatriarchModeDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PatriarchModeManager {
    /**
     * Created on the first getInstance call, without synchronization.
     */
    private static PatriarchModeManager instance;
    /**
     * Set when a dialog is shown and cleared only by resetShown; while it is true, showIfNeeded
     * returns early.
     */
    private boolean dialogShowing = false;

    private PatriarchModeManager() {
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse, and callers then start with
     * an empty map.
     */
    public static HashMap<Long, Long> loadStatusMap() {
        try {
            String saveJson = (String) SharedPreferenceUtils.get("key_save_patriarch_mode_status", "");
            if (!TextUtils.isEmpty(saveJson)) {
                return new Gson().fromJson(saveJson, new TypeToken<HashMap<Long, Long>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static PatriarchModeManager getInstance() {
        if (instance == null) {
            instance = new PatriarchModeManager();
        }
        return instance;
    }

    private void showIfNeeded(WeakReference<Context> weakPageContext) {
        Context context = weakPageContext.get();
        if (context == null || dialogShowing) {
            return;
        }

        if (ActivityUtil.isValidContext(context)) {
            long uid = AuthModel.get().getCurrentUid();
            // A uid of 0 or below shows nothing.
            if (uid <= 0) {
                return;
            }

            Map<Long, Long> statusMap = loadStatusMap();
            if (statusMap == null) {
                statusMap = new HashMap<>();
            }

            // In mode 2, once the uid has any entry the dialog never shows for that uid again.
            if (InitialModel.get().getTeenagerMode() == 2) {
                if (statusMap.containsKey(uid)) {
                    //非首次，直接返回
                    return;
                }
                showDialog(context);
            } else {
                // A missing or null entry is treated as time 0, so a uid never shown before still
                // goes through isNotToday.
                Long lastShowTime = 0L;
                if (statusMap.containsKey(uid)) {
                    lastShowTime = statusMap.get(uid);
                    if (lastShowTime == null) {
                        lastShowTime = 0L;
                    }
                }
                boolean showNeeded = TimeFormatUtils.isNotToday(lastShowTime);
                if (!showNeeded) {
                    return;
                }
                showDialog(context);
            }
        }
    }

    public static void saveStatusMap() {
        Map<Long, Long> statusMap = loadStatusMap();
        if (statusMap == null) {
            statusMap = new HashMap<>();
        }

        //清空
        if (statusMap.size() > 20) {
            statusMap.clear();
        }
        statusMap.put(AuthModel.get().getCurrentUid(), System.currentTimeMillis());

        //保存到本地
        try {
            String json = new Gson().toJson(statusMap);
            if (!TextUtils.isEmpty(json)) {
                SharedPreferenceUtils.put("key_save_patriarch_mode_status", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDialog(Context context) {
        if (!ActivityUtil.isValidContext(context)) {
            return;
        }
        // The flag is set before show so that another scheduled check cannot open a second dialog;
        // the timestamp is saved right after show.
        dialogShowing = true;
        new PatriarchModeDialog(context).show();
        saveStatusMap();
    }


    public void checkAndSchedule(WeakReference<Context> weakPageContext) {
        //先判断是否会弹出
        Context context = weakPageContext.get();
        if (context == null) {
            return;
        }

        UserInfo cacheLoginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // Users already in teenager mode are never scheduled.
        if (cacheLoginUserInfo == null || cacheLoginUserInfo.isParentMode()) {
            return;
        }

        // The weak reference is read again when the timer fires, so a page that is gone by then
        // gets no dialog.
        Single.timer(15L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(RxHelper.bindContext(context))
                .subscribe(new DontWarnObserver<Long>() {
                    @Override
                    public void acceptThrowable(Long aLong, Throwable throwable) {
                        super.acceptThrowable(aLong, throwable);
                        // Only a clean timer completion goes on to the check; a throwable
                        // delivered here stops it.
                        if (throwable == null) {
                            showIfNeeded(weakPageContext);
                        }
                    }
                });
    }

    //重置弹窗弹出标志
    public void resetShown() {
        dialogShowing = false;
    }

}
