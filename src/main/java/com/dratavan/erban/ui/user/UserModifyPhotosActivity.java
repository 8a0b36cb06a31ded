/*
 * Lets the logged-in user manage their private photos in a grid whose first cell adds a photo.
 * onCreate fills PhotoGridAdapter from the cached login user, and the title bar's edit action
 * toggles delete badges. Tapping the add cell offers camera or gallery. The picked image comes
 * back through takeSuccess and is uploaded as a file, and the path that the upload returns is then
 * submitted with requestAddPhoto. Add and delete requests both answer with a fresh UserInfo that
 * replaces the held copy and redraws the grid, and leaving the screen reports whether anything
 * changed in the result extra isChanged.
 */
package com.dratavan.erban.ui.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.permission.PermissionActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.file.PictureFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserModifyPhotosActivity extends TakePhotoActivity implements PhotoGridAdapter.PhotoActionListener {

    private GridView gridView;

    /**
     * Uid passed to start. Server replies only replace userInfo when their uid matches it, and it
     * defaults to 0 when the extra is missing.
     */
    private long userId;
    private UserModifyPhotosActivity activity;
    private boolean editMode;
    /**
     * Set after any successful add or delete, and reported to the caller in onBackPressed.
     */
    private boolean photoChanged = false;
    private UserInfo userInfo;
    private PhotoGridAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photos_modify);
        initView();
        activity = this;
        userId = getIntent().getLongExtra("userId", 0);
        // The cached login user is the only data source here; when it is null the grid shows just
        // the add cell and photo taps are ignored.
        userInfo = UserModel.get().getCacheLoginUserInfo();
        photoAdapter = new PhotoGridAdapter(this, new ArrayList<>(), this);
        gridView.setAdapter(photoAdapter);
        if (userInfo != null) {
            refreshPhotoList();
        }
    }

    private void initView() {
        initTitleBar("我的相册");
        ((TitleBar) findViewById(R.id.title_bar)).addAction(new TitleBar.TextAction("编辑", getResources().getColor(R.color.color_666666)) {
            @Override
            public void performAction(View view) {
                toggleEditMode();
            }
        });
        gridView = (GridView) findViewById(R.id.gridView);
    }

    private void toggleEditMode() {
        // The adapter receives the new value before the field flips, so both end up equal; the
        // redraw then shows or hides the delete badges.
        photoAdapter.setDeleteMode(!editMode);
        editMode = !editMode;
        photoAdapter.notifyDataSetChanged();
    }

    public static void start(Activity activity, long userId, int requestCode) {
        Intent intent = new Intent(activity, UserModifyPhotosActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivityForResult(intent, requestCode);
    }

    private void refreshPhotoList() {
        photoAdapter.setPhotos(userInfo.getPrivatePhoto());
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The result is RESULT_OK on every exit, so callers must check the isChanged flag rather
        // than the result code.
        Intent intent = new Intent();
        intent.putExtra("isChanged", photoChanged);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void checkPermissionAndStartCamera() {
        checkPermission(cameraPermissionCallback, R.string.ask_camera, Manifest.permission.CAMERA);
    }

    PermissionActivity.PermissionGrantedListener cameraPermissionCallback = new PermissionActivity.PermissionGrantedListener() {
        @Override
        public void onPermissionGranted() {
            takePhoto();
        }
    };

    private void takePhoto() {
        // A timestamped name gives each capture its own file in the cache, and the parent
        // directory is created first if it is missing.
        File file = PictureFileHelper.getCacheFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder().create();
        // The size limit is 500 × 1024 = 512,000, the same limit used for gallery picks.
        config.setMaxSize(500 * 1024);
        CompressConfig compressConfig = config;
        getTakePhoto().onEnableCompress(compressConfig, false);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    @SuppressLint("CheckResult")
    @Override
    public void takeSuccess(TResult tResult) {
        // The progress dialog opened here is dismissed on every outcome: by showUploadError when
        // the upload fails, and in uploadPhoto when the add request succeeds or fails.
        getDialogManager().showProgressDialog(this, "请稍后");
        FileModel.get().uploadFile(tResult.getImage().getCompressPath())
                .compose(this.bindToLifecycle())
                .subscribe((s, e1) -> handleUploadResult(s, e1));
    }

    /**
     * A non-null error means the file upload failed; otherwise s is the uploaded file's path,
     * which is then registered as a photo.
     */
    private void handleUploadResult(String s, Throwable e1) throws Exception {
        if (e1 != null) {
            showUploadError();
        } else {
            uploadPhoto(s);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    public void uploadPhoto(String path) {
        Logger.d("onUploadPhoto:" + path);
        // Bound until DESTROY, so the reply is dropped if the activity is gone before it arrives.
        UserModel.get().requestAddPhoto(path)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanObserver<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        toast("相片已送审，审核成功后自动上传相片");
                        photoChanged = true;
                        getDialogManager().dismissDialog();
                        // The dialog is dismissed before the uid check, so it closes even when the
                        // reply is for another user and the grid is left as it is.
                        if (data.getUid() == userId) {
                            userInfo = data;
                            refreshPhotoList();
                        }
                    }

                    @Override
                    public void onErrorMsg(String s) {
                        toast("操作失败，请检查网络");
                        getDialogManager().dismissDialog();
                    }
                });
    }

    public void showUploadError() {
        toast("操作失败，请检查网络");
        getDialogManager().dismissDialog();
    }

    @Override
    public void onPhotoDelete(int position) {
        getDialogManager().showProgressDialog(this, "请稍后");
        if (position == 0) {
            return;
        }
        // Grid position 2 deletes getPrivatePhoto().get(1), the same shift that PhotoGridAdapter
        // uses.
        UserPhoto userPhoto = userInfo.getPrivatePhoto().get(position - 1);
        // Like uploadPhoto, this request is bound to the activity lifecycle and ends at destroy.
        UserModel.get().requestDeletePhoto(userPhoto.getPid())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BeanObserver<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                photoChanged = true;
                getDialogManager().dismissDialog();
                if (data.getUid() == userId) {
                    userInfo = data;
                    refreshPhotoList();
                }
            }

            @Override
            public void onErrorMsg(String s) {
                toast("操作失败，请检查网络");
                getDialogManager().dismissDialog();
            }
        });
    }

    @Override
    public void onPhotoClick(int position) {
        if (userInfo == null) {
            return;
        }
        if (position == 0) {
            // The add cell is refused only when exactly 8 photos are held.
            if (userInfo.getPrivatePhoto() != null && userInfo.getPrivatePhoto().size() == 8) {
                toast("照片已达到最大上传数");
                return;
            }
            ActionSheetItem albumItem = new ActionSheetItem("拍照上传", new ActionSheetItem.DialogMenuItemListener() {
                @Override
                public void onClick() {
                    checkPermissionAndStartCamera();
                }
            });
            ActionSheetItem photoItem = new ActionSheetItem("本地相册", new ActionSheetItem.DialogMenuItemListener() {
                @Override
                public void onClick() {
                    // Gallery picks use the same 500 × 1024 size limit as camera captures.
                    CompressConfig config = new CompressConfig.Builder().create();
                    config.setMaxSize(500 * 1024);
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromGallery();
                }
            });
            List<ActionSheetItem> actionSheetItemList = new ArrayList<>();
            actionSheetItemList.add(albumItem);
            actionSheetItemList.add(photoItem);
            getDialogManager().showActionSheet(actionSheetItemList, "取消", false);
        } else {
            //跳转到显示照片大图页面
            ArrayList<UserPhoto> list = new ArrayList<>();
            // The copy is an ArrayList, which putExtra takes as a Serializable; the position is
            // shifted past the add cell, so grid cell 1 opens photo 0.
            list.addAll(userInfo.getPrivatePhoto());
            Intent intent = new Intent(activity, ShowPhotoActivity.class);
            intent.putExtra("position", position - 1);
            intent.putExtra("photoList", list);
            startActivity(intent);
        }
    }

    /**
     * Routes the title bar's back button through onBackPressed, so the isChanged result is set on
     * that path too.
     */
    @Override
    protected void onLeftClickListener() {
        onBackPressed();
    }
}
