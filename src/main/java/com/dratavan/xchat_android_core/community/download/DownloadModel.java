/*
 * Downloads a URL with one shared OkHttp client and streams the body into a file, inside a Single
 * whose work starts only when it is subscribed. Any failure is thrown as an IOException and so
 * reaches the subscriber as an error.
 */
package com.dratavan.xchat_android_core.community.download;

import com.dratavan.xchat_android_core.base.BaseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Saves a file from a URL into a folder, off the main thread; the result is the saved file's
 * path.
 */
public class DownloadModel extends BaseModel {

    private static volatile DownloadModel instance;

    private final OkHttpClient client = new OkHttpClient();

    public static DownloadModel get() {
        if (instance == null) {
            synchronized (DownloadModel.class) {
                if (instance == null) {
                    instance = new DownloadModel();
                }
            }
        }
        return instance;
    }

    public Single<String> download(String url, String dirPath, String fileName) {
        // new File(dirPath, fileName) joins the two parts; a null dirPath leaves the file with no
        // parent directory.
        return Single.fromCallable(() -> save(url, new File(dirPath, fileName)))
                .compose(new Transformer<>());
    }

    private String save(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response, and with it the body, on every path, including
        // the paths that throw.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            // A non-2xx status or a missing body stops the download before any file is touched;
            // the error message carries the HTTP code.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("下载失败(" + response.code() + ")");
            }
            File dir = file.getParentFile();
            // mkdirs returning false while the folder is still absent is an error; a folder that
            // already exists is not.
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("无法创建目录 " + dir);
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // Only the bytes actually read are written, since a read may fill just part of
                    // the buffer; a 20000-byte body could arrive as 8192, 8192 and 3616.
                    out.write(buffer, 0, read);
                }
            }
        }
        return file.getAbsolutePath();
    }
}
