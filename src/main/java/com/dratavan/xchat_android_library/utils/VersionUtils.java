/*
 * Gets the version name from BasicConfig.getLocalVersionName for the given context.
 */
package com.dratavan.xchat_android_library.utils;

import android.content.Context;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class VersionUtils {

    public static String getVersionName(Context context) {
        return BasicConfig.getLocalVersionName(context);
    }
}
