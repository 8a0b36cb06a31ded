/*
 * Singleton returning named subdirectories of the app's files directory, each created on first
 * request.
 */
package com.dratavan.xchat_android_core.utils;

import android.content.Context;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.io.File;

/**
 * 应用的文件目录
 */
public class DirectoryHelper {

    private static final DirectoryHelper INSTANCE = new DirectoryHelper();

    public static DirectoryHelper get() {
        return INSTANCE;
    }

    private File dir(String name) {
        Context context = BasicConfig.INSTANCE.getAppContext();
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (base == null) base = context.getFilesDir();
        File dir = new File(base, name);
        // The directory is created on demand, so callers can write into it right away.
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** 保存到相册的图片 */
    public File getAppAlubmDir() {
        return dir("album");
    }

    /** 发布动态时压缩后的图片 */
    public File getDynamicDir() {
        return dir("dynamic");
    }
}
