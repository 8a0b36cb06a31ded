/*
 * Keeps the app's environment (Debug, Staging or Release) and a real-debug flag in static state.
 * initEnv must run before getCurrentEnv, or getCurrentEnv throws. initEnv reads a saved
 * environment code from preferences. A stored -1 counts as nothing saved: the default name is then
 * turned into a constant and saved. changeEnv only writes the preference, so the value in memory
 * changes on the next initEnv call.
 */
package com.dratavan.xchat_android_core;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.pref.PreferenceUtils;

public class Env {

    public static final String KEY_ENVIRONMENT = "environment";

    private static EnvType mEnvType;
    private static boolean mRealDebug;

    private Env() {
    }

    public enum EnvType {
        Debug(0), Staging(1), Release(2);

        public int code;

        EnvType(int code) {
            this.code = code;
        }

        /**
         * Returns null for an unknown code; initEnv turns that null into an exception.
         */
        public static EnvType create(int code) {
            if (code == Debug.code) {
                return Debug;
            } else if (code == Staging.code) {
                return Staging;
            } else if (code == Release.code) {
                return Release;
            }
            return null;
        }
    }


    /**
     * 进行环境切换
     *
     * @param envType 环境
     */
    public static void changeEnv(EnvType envType) {
        // Only persists the code; mEnvType keeps its old value until initEnv runs again.
        PreferenceUtils.getInstance(BasicConfig.INSTANCE.getAppContext()).putInt(KEY_ENVIRONMENT, envType.code);
    }

    private static String firstChar2Up(String str) {
        if (str == null || str.length() < 1) {
            return null;
        }
        // Upper-cases just the first letter so that valueOf matches a constant, e.g. "staging"
        // becomes "Staging".
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static EnvType getCurrentEnv() {
        if (mEnvType == null) {
            throw new RuntimeException("请先初始化环境");
        }
        return mEnvType;
    }

    /**
     * 初始化环境，已保存的环境优先于默认环境
     *
     * @param defaultEnv 默认环境
     * @param realDebug  真实的 Debug 环境
     */
    public static void initEnv(String defaultEnv, boolean realDebug) {
        if (defaultEnv == null || defaultEnv.isEmpty()) {
            throw new RuntimeException("请输入正确的环境");
        }
        int code = PreferenceUtils.getInstance(BasicConfig.INSTANCE.getAppContext()).getInt(KEY_ENVIRONMENT);
        EnvType envType;
        if (code == -1) {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so the
            // null check below only catches a null from create.
            envType = EnvType.valueOf(firstChar2Up(defaultEnv));
            changeEnv(envType);
        } else {
            envType = EnvType.create(code);
        }
        if (envType == null) {
            throw new RuntimeException("请输入正确的环境");
        }
        mEnvType = envType;
        mRealDebug = realDebug;
    }


    /**
     * @return 是否是 debug 模式，只有当环境为 Debug && realDebug 时才是
     */
    public static boolean isDebug() {
        // Both conditions are needed; Debug with realDebug false, or Staging with realDebug true,
        // gives false.
        return mEnvType == EnvType.Debug && mRealDebug;
    }

    public static boolean isRealDebug() {
        return mRealDebug;
    }


}
