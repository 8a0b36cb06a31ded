/*
 * Holds one process-wide secret code info that load fills from JSON in shared preferences and
 * clear wipes in both memory and storage.
 */
package com.dratavan.erban.module_hall.secretcode;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.dratavan.xchat_android_core.module_hall.secretcode.bean.SecretCodeInfo;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

public class SecretCodeHelper {

    /**
     * The holder class defers creating the instance until getInstance first runs, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        public static final SecretCodeHelper INSTANCE = new SecretCodeHelper();
    }

    public static SecretCodeHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SecretCodeInfo cachedInfo = null;

    /**
     * Reads only while nothing is cached; an empty stored string or a parse failure leaves the
     * cache null.
     */
    private void loadFromPrefs() {
        try {
            if (cachedInfo == null) {
                String json = (String) SharedPreferenceUtils.get("emoji_code_json", "");
                if (!TextUtils.isEmpty(json)) {
                    cachedInfo = new Gson().fromJson(json, SecretCodeInfo.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void load() {
        loadFromPrefs();
    }

    public void clear() {
        cachedInfo = null;
        SharedPreferenceUtils.put("emoji_code_json", "");
    }

}
