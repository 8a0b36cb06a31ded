package com.dratavan.xchat_android_library.utils.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用基础配置：应用上下文、调试开关与渠道
 */
public enum BasicConfig {
    INSTANCE;

    /** 快手渠道名 */
    public static final String CHANNEL_KUAISHOU = "kuaishou";

    private Context appContext;
    private boolean debuggable;
    private String channel = "";

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        this.appContext = context == null ? null : context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel == null ? "" : channel;
    }

    public boolean isKuaishouChannel() {
        return CHANNEL_KUAISHOU.equalsIgnoreCase(channel);
    }

    public static String getLocalVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
