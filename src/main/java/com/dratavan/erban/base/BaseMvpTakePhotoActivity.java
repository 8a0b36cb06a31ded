/*
 * Activity base that lets the user take or pick a cropped photo and then uploads it.
 * showTakePhotoOperationDialog offers the camera, after a camera-permission check, or the gallery;
 * both write to a timestamped temp file and call TakePhoto with its own crop. TakePhoto is built
 * lazily behind a permission proxy: invoke records a pending call while permission is awaited, and
 * onRequestPermissionsResult resumes it. Results flow through onActivityResult into TakePhoto, and
 * takeSuccess uploads the compressed image, dismisses the progress dialog on either outcome and
 * passes the returned string to the registered OnUploadListener.
 */
package com.dratavan.erban.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CallSuper;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.PermissionManager.TPermissionType;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.dratavan.erban.R;
import com.dratavan.erban.common.permission.PermissionActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_library.base.BasePresenter;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.utils.file.PictureFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpTakePhotoActivity<V extends Presenter, P extends BaseMvpPresenter<V>> extends BaseMvpActivity<V, P>
        implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Temp image names take the form picture_<current millis>.jpg, so each capture gets its own
     * file.
     */
    private final static String CAMERA_PREFIX = "picture_";
    private final static String TAG = BaseMvpTakePhotoActivity.class.getName();
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private OnUploadListener onUploadListener;
    /**
     * Runs takePhoto once the camera permission has been granted through PermissionActivity's
     * check.
     */
    PermissionActivity.PermissionGrantedListener checkPermissionListener = () -> takePhoto();


    private void checkPermissionAndStartCamera() {
        checkPermission(checkPermissionListener, R.string.ask_camera,
                Manifest.permission.CAMERA);
    }

    private void takePhoto() {
        File file = PictureFileHelper.getTempFile(
                BaseMvpTakePhotoActivity.this,
                CAMERA_PREFIX + System.currentTimeMillis() + ".jpg");
        // Creates the temp directory if it is missing, so the capture has somewhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder().create();
        // Compression uses the default config; the camera path passes false as the second flag,
        // while the gallery path passes true.
        getTakePhoto().onEnableCompress(config, false);
        CropOptions cropOptions = new CropOptions.Builder()
                .setWithOwnCrop(true)
                .create();
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapping in TakePhotoInvocationHandler routes TakePhoto calls through invoke below
            // for permission checks; the instance is created once and reused.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public TPermissionType invoke(InvokeParam invokeParam) {
        TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT result is remembered, so handlePermissionsResult can rerun the deferred call
        // after the user answers.
        if (TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    @CallSuper
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own capture and crop results before the base class sees the
        // result.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    @CallSuper
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(BaseMvpTakePhotoActivity.this, type, invokeParam, this);
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        // Restores TakePhoto's pending state saved before recreation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    @CallSuper
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's pending state so that getTakePhoto().onCreate can restore it after
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public void onUpload(String imgPath){
        // Only one listener is held, and setOnUploadListener replaces it. The progress dialog from
        // takeSuccess is dismissed on success and failure alike.
        if(this.onUploadListener != null) this.onUploadListener.onUploadSuccess(imgPath);
        getDialogManager().dismissDialog();
    }

    public void onUploadFail(){
        toast("上传失败");
        getDialogManager().dismissDialog();
    }
    public void setOnUploadListener(OnUploadListener onUploadListener){
        this.onUploadListener = onUploadListener;
    }
    public interface OnUploadListener{
        void onUploadSuccess(String imgPath);
    }

    protected void showTakePhotoOperationDialog() {
        // The camera item goes through the permission check; the gallery item below starts picking
        // directly.
        ActionSheetItem actionSheetItemCamera = new ActionSheetItem("拍照上传", BaseMvpTakePhotoActivity.this::checkPermissionAndStartCamera);

        ActionSheetItem actionSheetItem = new ActionSheetItem("本地相册", () -> {
                    File file = PictureFileHelper.getTempFile(
                            this,
                            CAMERA_PREFIX + System.currentTimeMillis() + ".jpg");
                    if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    CompressConfig config = new CompressConfig.Builder().create();
                    getTakePhoto().onEnableCompress(config, true);
                    CropOptions cropOptions = new CropOptions.Builder()
                            .setWithOwnCrop(true)
                            .create();
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
                }
        );
        List<ActionSheetItem> actionSheetItems = new ArrayList<>();
        actionSheetItems.add(actionSheetItemCamera);
        actionSheetItems.add(actionSheetItem);
        getDialogManager().showActionSheetDialog(actionSheetItems, "取消", false);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @Override
    @SuppressLint("CheckResult")
    public void takeSuccess(TResult result) {
        getDialogManager().showProgressDialog(this, "请稍后");
        // Uploads the compressed file path, bound to the activity lifecycle; the callback receives
        // either the upload's result string or an error.
        FileModel.get().uploadFile(result.getImage().getCompressPath())
                .compose(bindToLifecycle())
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        onUploadFail();
                    } else {
                        onUpload(s);
                    }
                });
    }
}
