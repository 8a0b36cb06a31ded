package com.dratavan.xchat_android_library.utils.file;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件：临时文件、缓存文件、保存位图
 */
public class PictureFileHelper {

    public static File getCacheFile(Context context, String fileName) {
        return FileHelper.getCacheFile(context, fileName);
    }

    /**
     * 拍照等临时图片放在缓存目录的 picture 子目录下
     */
    public static File getTempFile(Context context, String fileName) {
        File dir = new File(FileHelper.getCacheFile(context, "picture").getPath());
        return new File(dir, fileName);
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static long getFileSize(String path) {
        if (path == null) return 0;
        File file = new File(path);
        return file.exists() ? file.length() : 0;
    }
}
