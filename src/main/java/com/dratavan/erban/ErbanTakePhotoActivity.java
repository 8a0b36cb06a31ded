/*
 * Starts a gallery pick or a camera capture, both with the library's own crop, as soon as the
 * screen is created, then passes the result to the caller's callback and closes. The static
 * starters park the callback in a static field, and onCreate moves it to the instance and clears
 * the static one. A start must therefore reach its own onCreate before the next start, or the
 * later callback replaces the earlier one. A success, a failure or a cancel goes to the callback
 * when there is one, and then the screen finishes.
 */
package com.dratavan.erban;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.dratavan.xchat_android_library.utils.file.PictureFileHelper;

import java.io.File;

/**
 * 无界面的取图页：打开即去相册选图或拍照（裁剪、压缩），把结果交给调用方的 TakePhotoCallback 后关闭
 */
public class ErbanTakePhotoActivity extends TakePhotoActivity {

    private static final String EXTRA_CAMERA = "extra_camera";
    /**
     * Set by start and read once in onCreate; it holds the caller only between those two calls.
     */
    private static TakePhotoCallback pendingCallback;

    private TakePhotoCallback callback;

    public interface TakePhotoCallback {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    public static void startToSelectPhoto(Context context, TakePhotoCallback callback) {
        start(context, callback, false);
    }

    public static void startToTakePhoto(Context context, TakePhotoCallback callback) {
        start(context, callback, true);
    }

    private static void start(Context context, TakePhotoCallback callback, boolean camera) {
        pendingCallback = callback;
        Intent intent = new Intent(context, ErbanTakePhotoActivity.class);
        intent.putExtra(EXTRA_CAMERA, camera);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = pendingCallback;
        pendingCallback = null;
        // A screen rebuilt from saved state does not begin a second pick.
        if (savedInstanceState != null) {
            return;
        }
        // Each pick gets its own temp file, named from the current time in milliseconds; its
        // folder is made first if it is missing.
        File file = PictureFileHelper.getTempFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        boolean camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        // Compression is on for both sources; the flag passed with it is true for the gallery and
        // false for the camera.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().create(), !camera);
        CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(true).create();
        if (camera) {
            getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
        } else {
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        if (callback != null) callback.takeSuccess(result);
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        if (callback != null) callback.takeFail(result, msg);
        finish();
    }

    @Override
    public void takeCancel() {
        if (callback != null) callback.takeCancel();
        finish();
    }
}
