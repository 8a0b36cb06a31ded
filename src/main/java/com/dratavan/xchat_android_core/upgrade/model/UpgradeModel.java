/*
 * Singleton that asks the server for the newest version and downloads its package. checkUpgrade
 * stores the answer in newestVersionInfo and raises hasShowDialog for status 3 or 4.
 * downloadNewVersion reads that stored answer, so it needs a successful check first. download runs
 * one OkHttp call at a time, tracked in downloadCall. OkHttp calls back on its own thread, so
 * progress and end callbacks are posted to the main thread through mainHandler, and finish clears
 * downloadCall there.
 */
package com.dratavan.xchat_android_core.upgrade.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.upgrade.bean.NewestVersionInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.VersionUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Single;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 版本升级：向服务端查询最新版本，并下载新版安装包
 */
public class UpgradeModel extends BaseModel {

    /**
     * onStart is called directly on the thread that calls download. onProgress, onComplete and
     * onError arrive through the main-thread handler. The one exception is the missing-link error
     * in downloadNewVersion, which is reported at once and without onStart.
     */
    public interface DownLoadListener {
        void onStart();

        /**
         * totalLen comes from ResponseBody.contentLength, which OkHttp reports as -1 when the
         * length is unknown, so a percentage must guard against it.
         */
        void onProgress(long currentPos, long totalLen);

        void onComplete(File outputFile);

        void onError(String error);
    }

    private static final UpgradeModel INSTANCE = new UpgradeModel();

    public static UpgradeModel get() {
        return INSTANCE;
    }

    private final Api api = RetrofitServiceFactory.create(Api.class);
    /**
     * finish reads and clears downloadCall only on this main-thread handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Replaced by every successful checkUpgrade, whatever its status.
     */
    private NewestVersionInfo newestVersionInfo;
    /**
     * Once set to true it stays true; nothing here resets it.
     */
    private boolean hasShowDialog;
    /**
     * Non-null while a download is in flight. It is cleared by stopDownload, or by finish when the
     * call that ends is still the tracked one.
     */
    private Call downloadCall;

    private UpgradeModel() {
    }

    /**
     * 查询最新版本；有新版本（状态 3 或 4）时记下，本次运行的自动检查不再弹窗
     */
    public Single<NewestVersionInfo> checkUpgrade() {
        // The installed version name is sent as appVersion so the server can compare it.
        String version = VersionUtils.getVersionName(BasicConfig.INSTANCE.getAppContext());
        return api.getNewestVersion("android", version)
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(info -> {
                    newestVersionInfo = info;
                    if (info.getUpdateStatus() == 3 || info.getUpdateStatus() == 4) {
                        hasShowDialog = true;
                    }
                })
                .compose(RxHelper.handleSchAndExce());
    }

    public boolean isHasShowDialog() {
        return hasShowDialog;
    }

    public boolean isDownloading() {
        return downloadCall != null;
    }

    public void stopDownload() {
        if (downloadCall != null) {
            // Cancelling makes OkHttp fail the call with isCanceled true, so the old listener
            // still gets the cancel message. Because downloadCall is already null here, finish
            // leaves it alone.
            downloadCall.cancel();
            downloadCall = null;
        }
    }

    /**
     * 下载最近一次查到的新版本安装包到缓存目录，回调都在主线程
     */
    public void downloadNewVersion(DownLoadListener listener) {
        if (newestVersionInfo == null || newestVersionInfo.getUpdateDownloadLink() == null) {
            listener.onError("没有可下载的新版本");
            return;
        }
        // For example, version "2.1.0" is saved as "upgrade_2.1.0.apk", so each version gets its
        // own file.
        download(newestVersionInfo.getUpdateDownloadLink(),
                "upgrade_" + newestVersionInfo.getUpdateVersion() + ".apk", listener);
    }

    /**
     * 下载安装包到缓存目录下的 fileName，同时只进行一个下载；回调都在主线程
     */
    public void download(String url, String fileName, DownLoadListener listener) {
        // Any earlier download is cancelled first, so at most one call is tracked. The cancelled
        // call still reports its error to its own listener.
        stopDownload();
        Context context = BasicConfig.INSTANCE.getAppContext();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File out = new File(dir, fileName);
        listener.onStart();
        Call call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        // Stored before enqueue so that finish can match this call and clear it when it ends.
        downloadCall = call;
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // isCanceled separates a stop requested through stopDownload from a network
                // failure, and each gets its own message.
                finish(c, () -> listener.onError(c.isCanceled() ? "下载已取消" : "下载失败，请稍后重试"));
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the body on every path, including the early return for
                // a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        finish(c, () -> listener.onError("下载失败(" + response.code() + ")"));
                        return;
                    }
                    long total = body.contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); FileOutputStream fos = new FileOutputStream(out)) {
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            fos.write(buf, 0, n);
                            current += n;
                            // The lambda needs an effectively final copy of the count. One post is
                            // made per read of up to 8192 bytes, so a 1 MB package yields at least
                            // 128 progress posts.
                            final long pos = current;
                            mainHandler.post(() -> listener.onProgress(pos, total));
                        }
                    }
                    // This runs only after both streams have closed, so the file is complete when
                    // onComplete sees it.
                    finish(c, () -> listener.onComplete(out));
                } catch (IOException e) {
                    // Read and write errors end up here, including a cancel that happens while the
                    // body is streaming, and all of them get the generic message.
                    finish(c, () -> listener.onError("下载失败，请稍后重试"));
                }
            }
        });
    }

    /**
     * Runs on the main thread. downloadCall is cleared only if it still holds this call, so a late
     * callback from a replaced download does not drop the handle of the newer one.
     */
    private void finish(Call call, Runnable callback) {
        mainHandler.post(() -> {
            if (downloadCall == call) downloadCall = null;
            callback.run();
        });
    }

    /**
     * The os query is always "android" here. The response is wrapped in ServiceResult before
     * checkUpgrade applies RxHelper.handleBeanData.
     */
    private interface Api {
        /**
         * 最新版本
         */
        @GET("/version/get")
        Single<ServiceResult<NewestVersionInfo>> getNewestVersion(@Query("os") String os,
                                                                   @Query("appVersion") String appVersion);
    }
}
