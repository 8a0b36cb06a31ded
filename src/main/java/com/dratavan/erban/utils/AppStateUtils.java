/*
 * Both methods only forward: the uid comes from AuthModel, and the popup block is the parent-mode
 * flag stored in DemoCache.
 */
package com.dratavan.erban.utils;

import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;

/**
 * 应用当前状态：登录用户、是否屏蔽全局弹窗
 */
public class AppStateUtils {

    public static long getCurrentUid() {
        return AuthModel.get().getCurrentUid();
    }

    /**
     * 家长模式下不弹升级、抽奖、召回等全局弹窗
     */
    public static boolean isPopupBlocked() {
        return DemoCache.readPmMode();
    }
}
