package com.dratavan.xchat_android_library.utils.file;

import android.content.Context;

import java.io.File;

public class FileHelper {

    /**
     * 应用缓存目录下的文件（不创建文件本身）
     */
    public static File getCacheFile(Context context, String fileName) {
        File dir = context.getExternalCacheDir();
        if (dir == null) dir = context.getCacheDir();
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, fileName);
    }
}
