package com.dratavan.xchat_android_library.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 库内部的设置存取（环境选择等）；取不到的整数为 -1
 */
public class PreferenceUtils {

    private static final String FILE_NAME = "library_preference";
    private static volatile PreferenceUtils instance;
    private final SharedPreferences sp;

    private PreferenceUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PreferenceUtils.class) {
                if (instance == null) {
                    instance = new PreferenceUtils(context);
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, -1);
    }
}
