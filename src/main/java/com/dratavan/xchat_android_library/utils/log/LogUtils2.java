package com.dratavan.xchat_android_library.utils.log;

import android.util.Log;

/**
 * 日志：tag 可以是字符串或调用者对象（取其类名），消息可带 String.format 参数
 */
public class LogUtils2 {

    private static String tag(Object tag) {
        if (tag == null) return "LogUtils2";
        if (tag instanceof String) return (String) tag;
        if (tag instanceof Class) return ((Class<?>) tag).getSimpleName();
        return tag.getClass().getSimpleName();
    }

    private static String msg(String format, Object... args) {
        if (format == null) return "";
        if (args == null || args.length == 0) return format;
        try {
            return String.format(format, args);
        } catch (Exception e) {
            return format;
        }
    }

    public static void log(Object tag, String format, Object... args) {
        Log.v(tag(tag), msg(format, args));
    }

    public static void debug(Object tag, String format, Object... args) {
        Log.d(tag(tag), msg(format, args));
    }

    public static void info(Object tag, String format, Object... args) {
        Log.i(tag(tag), msg(format, args));
    }

    public static void warn(Object tag, String format, Object... args) {
        Log.w(tag(tag), msg(format, args));
    }

    public static void error(Object tag, String format, Object... args) {
        Log.e(tag(tag), msg(format, args));
    }
}
