/*
 * Reads the cached startup config and the current account, and tells whether that account's uid
 * appears in checkUids.
 */
package com.dratavan.xchat_android_core.utils;

import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;

/**
 * 当前账号是否在启动配置的审核名单（checkUids）里
 */
public class CheckUtils {

    public static boolean isCheckUser() {
        InitInfo initInfo = DemoCache.readInitInfo();
        AccountInfo account = DemoCache.readCurrentAccountInfo();
        // Missing config, a missing uid list or no logged-in account each count as not listed.
        if (initInfo == null || initInfo.getCheckUids() == null || account == null) {
            return false;
        }
        return initInfo.getCheckUids().contains(account.getUid());
    }
}
