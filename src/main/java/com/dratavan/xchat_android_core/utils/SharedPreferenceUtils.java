/*
 * Static read and write access to one private SharedPreferences file. put picks the typed setter
 * from the value's runtime type, and get picks the typed getter from the default's type. Writes
 * use apply, so they are asynchronous. The gold exchange rate is kept as a String because
 * SharedPreferences has no double type.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 应用通用的 SharedPreferences 存取：值的类型由默认值（get）或所存的值（put）决定
 */
public class SharedPreferenceUtils {

    public static final String FILE_NAME = "xchat_share_data";
    private static final String KEY_EXCHANGE_GOLD_RATE = "exchange_gold_rate";

    private static SharedPreferences sp() {
        return BasicConfig.INSTANCE.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key rather than storing null.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            // Any other type is stored as its toString, so a Double 1.5 becomes the String "1.5".
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * The default must match the stored type, or SharedPreferences throws ClassCastException, for
     * example reading an int with a Long default.
     */
    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of any other type, reads the key as a String with a null
        // fallback.
        return sp.getString(key, null);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static boolean contains(String key) {
        return sp().contains(key);
    }

    /** 钻石兑换金币的比例，服务端下发后保存 */
    public static void setExchangeGoldRate(double rate) {
        // For example, 0.75 is stored as "0.75".
        put(KEY_EXCHANGE_GOLD_RATE, String.valueOf(rate));
    }

    public static double getExchangeGoldRate() {
        try {
            // A missing key reads as "0" and parses to 0.0; unparsable text also yields 0.
            return Double.parseDouble((String) get(KEY_EXCHANGE_GOLD_RATE, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
