/*
 * A screen where the current user opens a voice room. The room type comes from the "type" intent
 * extra and picks the header title. A cover image is taken with the camera or picked from the
 * gallery through the TakePhoto base class, then uploaded, and the returned URL is kept for the
 * open request. Tapping the open button asks for the record-audio permission. Once it is granted,
 * the title, notice, type and cover URL go to AvRoomModel, and the result starts AVRoomActivity,
 * offers to enter an already open room, or toasts an error.
 */
package com.dratavan.erban.avroom.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.common.permission.PermissionActivity;
import com.dratavan.erban.common.widget.dialog.DialogManager;
import com.dratavan.erban.ui.widget.ButtonItem;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.file.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开启房间
 */
@Deprecated
public class OpenRoomActivity extends TakePhotoActivity implements android.view.View.OnClickListener {
    private Button openRoomButton;
    private ImageView closeImage;
    private ImageView coverImage;
    private TextView titleText;
    private EditText titleEdit;
    private EditText notiEdit;
    /**
     * Stays null until an upload succeeds, and is passed to openRoom as it stands, so a room can
     * be requested without a cover.
     */
    private String coverUrl;

    /**
     * Set in init from the "type" extra, defaulting to 0; if the value matches none of the three
     * checked constants, the layout's own title is left in place.
     */
    private int roomType; //房间类型

    private final String[] permissions = new String[]{
            "android.permission.CAMERA",
            "android.permission.RECORD_AUDIO"
    };

    /**
     * Capture starts only from this callback, so the camera is never launched before
     * checkPermission reports CAMERA as granted.
     */
    PermissionActivity.CheckPermListener cameraPermissionCallback = new PermissionActivity.CheckPermListener() {
        @Override
        public void onPermissionGranted() {
            takePhoto();
        }
    };

    PermissionActivity.CheckPermListener recordAudioPermissionCallback = new PermissionActivity.CheckPermListener() {
        @Override
        @SuppressLint("CheckResult")
        public void onPermissionGranted() {
            getDialogManager().showProgressDialog(OpenRoomActivity.this, "进入房间...");
            // The current uid is sent as the owner, and the title and notice are read from the
            // edit fields when the permission is granted, not when the button was tapped.
            AvRoomModel.get().openRoom(AuthModel.get().getCurrentUid(), roomType, titleEdit.getText().toString(), notiEdit.getText().toString(), coverUrl, null)
                    .compose(bindToLifecycle())
                    .subscribe((roomResult, throwable) -> {
                        // The order of checks matters: a transport error is handled first, then a
                        // successful result, then a server-side failure; the last branch covers a
                        // null result with no error.
                        if (throwable != null) {
                            showError(throwable.getMessage());
                        } else if (null != roomResult && roomResult.isSuccess()) {
                            onRoomOpened(roomResult.getData());
                        } else if (roomResult != null && !roomResult.isSuccess()) {
                            // 1500: 房间已开启
                            if (roomResult.getCode() == 1500) {
                                // Instead of an error, the user is asked whether to enter the room
                                // that is already open.
                                showEnterRoomConfirm();
                            } else {
                                showError(roomResult.getError());
                            }
                        } else {
                            showError("未知错误");
                        }
                    });
        }
    };

    public void showEnterRoomConfirm() {
        getDialogManager().showOkCancelDialog("您的房间已开启，是否立即进入？", true, new DialogManager.OkCancelDialogListener() {
            @Override
            public void onOk() {
                // The room is entered by the current user's uid, the same id sent as the owner
                // when opening, so this targets the user's own room.
                long roomid = AuthModel.get().getCurrentUid();
                AVRoomActivity.startRoom(OpenRoomActivity.this, roomid);
                // Finishing removes this screen from the back stack, so leaving the room does not
                // return here.
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void onRoomOpened(RoomInfo roomInfo) {
        getDialogManager().dismissDialog();
        // Navigation uses the uid carried by the returned RoomInfo rather than the local uid.
        AVRoomActivity.startRoom(this, roomInfo.getUid());
        finish();
    }

    /**
     * Shared failure path that toasts the message and closes the open progress dialog; the message
     * can be null when the throwable has none.
     */
    public void showError(String error) {
        toast(error);
        getDialogManager().dismissDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_room);
        bindViews();
        setClickListeners();
        init();

    }

    private void bindViews() {
        closeImage = (ImageView) findViewById(R.id.iv_close);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        titleEdit = (EditText) findViewById(R.id.et_title);
        notiEdit = (EditText) findViewById(R.id.et_noti);
        openRoomButton = (Button) findViewById(R.id.btn_open_room);
        titleText = (TextView) findViewById(R.id.title);
    }

    private void setClickListeners() {
        openRoomButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        coverImage.setOnClickListener(this);
    }

    private void checkPermissionAndStartCamera() {
        checkPermission(cameraPermissionCallback, R.string.ask_camera, "android.permission.CAMERA");
    }

    private void init() {
        roomType = getIntent().getIntExtra("type", 0);
        if (roomType == RoomInfo.ROOM_TYPE_AUCTION) {
            titleText.setText("竞拍房");
        } else if (roomType == RoomInfo.ROOM_TYPE_LIGHT_CHAT) {
            titleText.setText("轻聊房");
        } else if (roomType == RoomInfo.ROOM_TYPE_HOME_PARTY) {
            titleText.setText("轰趴房");
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                // Only the camera option goes through a permission check before it runs.
                ButtonItem takePhotoPicker = new ButtonItem("拍照上传", () -> checkPermissionAndStartCamera());
                ButtonItem galleryPicker = new ButtonItem("本地相册", () -> {
                    CompressConfig config = new CompressConfig.Builder().create();
                    // Compression is enabled before picking so that takeSuccess can read a
                    // compressed path.
                    getTakePhoto().onEnableCompress(config, true);
                    getTakePhoto().onPickFromGallery();
                });
                List<ButtonItem> elements = new ArrayList<>();
                elements.add(takePhotoPicker);
                elements.add(galleryPicker);
                getDialogManager().showCommonPopupDialog(elements, "取消", false);
                break;
            case R.id.btn_open_room:
                // The open request itself is sent only from recordAudioPermissionCallback, after
                // the microphone permission is granted.
                checkPermission(recordAudioPermissionCallback, R.string.ask_again, "android.permission.RECORD_AUDIO");
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void takePhoto() {
        // The timestamped name gives each capture its own cache file, and the parent directory is
        // created if missing, because the capture writes straight to this Uri.
        File file = FileHelper.getCacheFile(this, "picture_" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri imageUri = Uri.fromFile(file);
        CompressConfig config = new CompressConfig.Builder().create();
        getTakePhoto().onEnableCompress(config, false);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    public void onUpload(String imageUrl) {
        coverUrl = imageUrl;
        Log.d("OpenRoomActivity", "onUpload: 这是开房间的上传");
        // The uploaded URL is shown in the cover view, with 0 passed as the placeholder.
        ImageLoader2.loadWithPlaceholder(this, coverUrl, coverImage, 0);
        getDialogManager().dismissDialog();
    }

    public void onUploadFail() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @Override
    @SuppressLint("CheckResult")
    public void takeSuccess(TResult result) {
        getDialogManager().showProgressDialog(OpenRoomActivity.this, "正在上传请稍后...");
        // Relies on compression having been enabled in both pick paths, since the compressed path
        // is what gets uploaded.
        String file = result.getImage().getCompressPath();
        // bindToLifecycle ties the upload to the activity, so its result is not delivered to a
        // screen that has already ended.
        FileModel.get().uploadFile(file).compose(bindToLifecycle())
                .subscribe((imageUrl, throwable) -> {
                    if (throwable != null) {
                        onUploadFail();
                    } else {
                        onUpload(imageUrl);
                    }
                });
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // No progress dialog has been shown yet when a pick fails, so only the library's message
        // is toasted.
        toast(msg);
    }

    /**
     * Cancelling leaves the current cover image and coverUrl unchanged.
     */
    @Override
    public void takeCancel() {

    }
}
