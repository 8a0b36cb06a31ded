package com.dratavan.xchat_android_library.utils.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通用设置存取（音量等）
 */
public class CommonPref {

    private static final String FILE_NAME = "common_pref";
    private static volatile CommonPref instance;
    private final SharedPreferences sp;

    private CommonPref(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static CommonPref instance(Context context) {
        if (instance == null) {
            synchronized (CommonPref.class) {
                if (instance == null) {
                    instance = new CommonPref(context);
                }
            }
        }
        return instance;
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
