/*
 * Process-wide holder for the device's OAID string, settable from any thread.
 */
package com.dratavan.xchat_android_core.utils;

/**
 * 设备的匿名标识（OAID），由统计 SDK 取得后保存，供请求头和渠道统计读取
 */
public class OaidUtil {

    /**
     * volatile makes a set on one thread visible to readers on others.
     */
    private static volatile String oaid = "";

    public static void setOaid(String id) {
        // Null is stored as "", so getOaid never returns null.
        oaid = id == null ? "" : id;
    }

    public static String getOaid() {
        return oaid;
    }
}
