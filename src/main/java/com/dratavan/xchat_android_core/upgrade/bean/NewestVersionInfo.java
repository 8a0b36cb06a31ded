/*
 * Read-only holder of the server's newest-version answer; UpgradeModel keeps the last one it
 * receives, builds the package file name from updateVersion and downloads from updateDownloadLink.
 */
package com.dratavan.xchat_android_core.upgrade.bean;

import java.io.Serializable;

/**
 * 最新版本信息：updateStatus 为 3 表示强制升级，4 表示可选升级，其它表示没有新版本
 */
public class NewestVersionInfo implements Serializable {

    private int updateStatus;
    private String updateVersion;
    private String updateVersionDesc;
    /**
     * When this is null, UpgradeModel.downloadNewVersion reports an error instead of starting a
     * download.
     */
    private String updateDownloadLink;

    public int getUpdateStatus() {
        return updateStatus;
    }

    public String getUpdateVersion() {
        return updateVersion;
    }

    public String getUpdateVersionDesc() {
        return updateVersionDesc;
    }

    public String getUpdateDownloadLink() {
        return updateDownloadLink;
    }
}
