/*
 * Mutable per-version record, so a caller can tell how many times the upgrade prompt has appeared
 * for one version and when it last did.
 */
package com.dratavan.xchat_android_core.upgrade.bean;

/**
 * 本地记录的升级弹窗：目标版本、已弹次数与上次弹出时间（毫秒）
 */
public class UpgradeCache {

    private String version;
    private int count;
    /**
     * Comparable with CurrentTimeUtils.getCurrentTime, which returns System.currentTimeMillis.
     */
    private long time;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
