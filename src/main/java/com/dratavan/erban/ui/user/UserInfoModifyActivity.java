/*
 * Edits the profile of the user whose id arrives in the userId extra: avatar, birthday, nickname,
 * description, voice intro and private photos. Each edit opens either another screen for a result
 * or a picker. Every save builds a UserInfo holding only the current login uid and the changed
 * field, then sends it through requestUpdateUserInfo. Loads and saves all report to
 * userInfoCallback. It rebinds the views when the returned user matches userId, closes the
 * progress dialog and, after an avatar save, starts the review notice and a delayed refresh. An
 * avatar image goes through the take-photo helper, then the FileModel upload, then onUpload.
 */
package com.dratavan.erban.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.jph.takephoto.model.TResult;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.ErbanTakePhotoActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.common.permission.PermissionActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_library.utils.TimeFormatUtils;
import com.dratavan.xchat_android_library.utils.log.LogUtils2;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 修改资料
 *
 */
public class UserInfoModifyActivity extends BaseActivity
        implements View.OnClickListener,
        TimePickerDialog.OnTimeSetListener,
        DatePickerDialog.OnDateSetListener,
        UserPhotoAdapter.OnPhotoItemClickListener,
        ErbanTakePhotoActivity.TakePhotoCallback {

    /**
     * Profile owner from the intent, 0 if the extra is missing. Saves use AuthModel's current uid
     * instead.
     */
    private long userId;

    private ImageView avatarView;
    private TextView birthView;
    private TextView nickView;
    private TextView descView;
    private TextView noVoiceView;
    private RecyclerView photosView;
    private ImageView auditingView;
    private DatePickerDialog datePicker;

    private UserInfo userInfo;
    /**
     * Set just before an avatar save so that the next successful response shows the auditing
     * notice. It is cleared on success and on error.
     */
    private boolean pendingAvatarReview;

    private String voiceFile;

    /**
     * Null info leaves the views unchanged. A non-empty new avatar is shown in place of the
     * current one.
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            voiceFile = userInfo.getUserVoice();
            String avatar = !TextUtils.isEmpty(userInfo.getNewAvatar()) ? userInfo.getNewAvatar() : userInfo.getAvatar();
            ImageLoader2.loadAvatar(this, avatar, avatarView);
            auditingView.setVisibility(userInfo.isReview() ? View.VISIBLE : View.GONE);
            // The birth value is formatted as yyyy-MM-dd for display.
            String birth = TimeUtil.getDateTimeString(userInfo.getBirth(), "yyyy-MM-dd");
            birthView.setText(birth);
            nickView.setText(NickFormatter.format(userInfo.getNick()));
            setDescText(userInfo.getUserDesc());
            // A voice duration of 0 or less shows the no-voice hint.
            boolean hasVoice = userInfo.getVoiceDura() > 0;
            noVoiceView.setVisibility(hasVoice ? View.GONE : View.VISIBLE);

            // A new adapter is built on every bind. The arguments 1 and the uid are passed as is.
            UserPhotoAdapter adapter = new UserPhotoAdapter(userInfo.getPrivatePhoto(), 1, userInfo.getUid());
            adapter.setCompact(true);
            adapter.setOnPhotoItemClickListener(this);
            photosView.setAdapter(adapter);
            if (userInfo.getPrivatePhoto() != null && userInfo.getPrivatePhoto().size() > 0) {
                photosView.setVisibility(View.VISIBLE);
            } else {
                photosView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turned on when the avatar action sheet opens and off in editProfile. onUpload saves an
     * uploaded URL as the avatar only while this is true.
     */
    private boolean avatarUploading = false;

    private void pickAvatarFromAlbum() {
        ErbanTakePhotoActivity.startToSelectPhoto(this, this);
    }

    private void editProfile() {
        AppNavigator.openMySoundForResult(this, 2, "编辑资料");
        avatarUploading = false;
    }

    private void refreshUserInfo() throws Exception {
        UserModel.get().updateCurrentUserInfo().subscribe(userInfoCallback);
    }

    private void setDescText(String text) {
        descView.setText(TextUtils.isEmpty(text) ? getString(R.string.label_hint_desc_setting) : text);
    }

    /**
     * Shows the auditing state at once, then refreshes after 3 s to pick up the review status.
     * Binding to STOP cancels the timer if the screen stops first.
     */
    private void showAvatarAuditing() {
        toast(R.string.avatar_auditing);
        auditingView.setVisibility(View.VISIBLE);

        Completable.timer(3000, TimeUnit.MILLISECONDS)
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .doOnComplete(() -> refreshUserInfo())
                .doOnError(e -> e.printStackTrace())
                .subscribe();
    }

    PermissionActivity.PermissionGrantedListener cameraPermissionCallback = new PermissionActivity.PermissionGrantedListener() {

        @Override
        public void onPermissionGranted() {
            takePhoto();
        }
    };

    /**
     * Shared by the initial load, every save and every refresh, so only its uid check tells whose
     * data arrived.
     */
    private SingleObserver<UserInfo> userInfoCallback = new SingleObserver<UserInfo>() {
        @Override
        public void onSuccess(UserInfo u) {
            // Responses for other uids still close the dialog but do not touch the views.
            if (u.getUid() == userId) {
                userInfo = u;
                bindUserInfo(userInfo);
            }
            // Dismissed on every success, whether or not a dialog is showing.
            getDialogManager().dismissDialog();

            // The flag is consumed here, so the notice runs once per avatar save. The delayed
            // refresh comes back through this callback with the flag already false, which ends the
            // chain.
            if (pendingAvatarReview) {
                pendingAvatarReview = false;
                showAvatarAuditing();
            }
        }

        @Override
        public void onError(Throwable e) {
            pendingAvatarReview = false;
            getDialogManager().dismissDialog();
            toast(e.getMessage());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Collected in the activity's composite so the base class can dispose pending
            // requests.
            mCompositeDisposable.add(d);
        }
    };

    private void checkPermissionAndStartCamera() {
        checkPermission(cameraPermissionCallback, R.string.ask_camera, "android.permission.CAMERA");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_avatar:
                //头像审核中不可以编辑
                if (userInfo != null && userInfo.isReview()) {
                    toast("头像正在审核中");
                    break;
                }
                ActionSheetItem cameraItem = new ActionSheetItem("拍照上传", () -> checkPermissionAndStartCamera());
                ActionSheetItem pickItem = new ActionSheetItem("本地相册", () -> pickAvatarFromAlbum());

                List<ActionSheetItem> sheetItems = new ArrayList<>();
                sheetItems.add(cameraItem);
                sheetItems.add(pickItem);
                getDialogManager().showActionSheet(sheetItems, "取消", false);
                // Set as soon as the sheet opens, even if the user then cancels it.
                avatarUploading = true;
                break;

            case R.id.tv_birth:
                if (userInfo != null) {
                    // Opens on the stored birthday. The month goes in minus 1 for the picker, and
                    // onDateSet adds 1 back.
                    datePicker = DatePickerDialog.newInstance(this,
                            TimeFormatUtils.getYear(userInfo.getBirth()),
                            TimeFormatUtils.getMonth(userInfo.getBirth()) - 1,
                            TimeFormatUtils.getDay(userInfo.getBirth()),
                            true);
                }
                // Without userInfo, the picker built in init on today's date is reused.
                Calendar c = Calendar.getInstance();
                datePicker.setCloseOnSingleTapDay(true);
                // Years run from 1945 to 18 years before the current year: for current year Y, the
                // latest selectable year is Y-18.
                datePicker.setYearRange(1945, c.get(Calendar.YEAR) - 18);
                datePicker.show(getSupportFragmentManager(), "DATEPICKER_TAG_1");
                break;
            case R.id.tv_nick:
                // Request code 3 is the nickname branch in onActivityResult. The last argument is
                // passed as is.
                AppNavigator.openModifyInfoForResult(this, 3,2);
                break;
            case R.id.iv_desc_more:
            case R.id.layout_desc:
                // Both description targets use request code 4.
                AppNavigator.openModifyInfoForResult(this, 4,1);
                break;
            case R.id.layout_photos:
                // Request code 5 reloads the profile only if the photos screen reports a change.
                UserModifyPhotosActivity.start(this, userId, 5);
                break;
            case R.id.rl_audio_record:
                // With microphone permission, editProfile opens the recorder with request code 2.
                checkPermission(() -> editProfile(), R.string.ask_again, "android.permission.RECORD_AUDIO");
                break;
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_modify);
        initTitleBar(getString(R.string.label_title_modify_info));
        findViews();
        init();
        noopInit();

        // Read after the views and picker are set up, so userInfoCallback can bind as soon as the
        // load returns.
        userId = getIntent().getLongExtra("userId", 0);
        UserModel.get().getUserInfo(userId).subscribe(userInfoCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is logged and ignored, cancels included.
        if (resultCode != RESULT_OK) {
            LogUtils2.log(this, "return is not ok,resultCode=%d", resultCode);
            return;
        }

        if (requestCode == 3) {
            // userInfoCallback closes this dialog on success or error.
            getDialogManager().showProgressDialog(this, "请稍后");
            String nick = data.getStringExtra("contentNick");
            // Shown right away, before the server answers.
            nickView.setText(nick);
            UserInfo user = new UserInfo();
            user.setUid(AuthModel.get().getCurrentUid());
            user.setNick(nick);
            UserModel.get().requestUpdateUserInfo(user).subscribe(userInfoCallback);
        }

        if (requestCode == 4) {
            getDialogManager().showProgressDialog(this, "请稍后");
            String desc = data.getStringExtra("content");
            setDescText(desc);
            UserInfo user = new UserInfo();
            user.setUid(AuthModel.get().getCurrentUid());
            user.setUserDesc(desc);
            UserModel.get().requestUpdateUserInfo(user).subscribe(userInfoCallback);
        }

        if (requestCode == 2) {
            // 刷新声音
            setResult(RESULT_OK, data);
            voiceFile = data.getStringExtra("AUDIO_FILE");
            // Duration defaults to 0 when the extra is absent.
            int voiceDura = data.getIntExtra("AUDIO_DURA", 0);
            UserInfo user = new UserInfo();
            user.setUid(AuthModel.get().getCurrentUid());
            user.setUserVoice(voiceFile);
            user.setVoiceDura(voiceDura);
            UserModel.get().requestUpdateUserInfo(user).subscribe(userInfoCallback);
        }

        if (requestCode == 5) {
            boolean isChange = data != null && data.getBooleanExtra("isChanged",false);
            if (isChange) {
                UserModel.get().getUserInfo(userId).subscribe(userInfoCallback);
            }
        }
    }

    private void init() {
        Calendar c = Calendar.getInstance();
        // Default picker set to today, used until a birthday click rebuilds it from userInfo.
        datePicker = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), true);
    }

    private void noopInit() {

    }

    private void takePhoto() {
        ErbanTakePhotoActivity.startToTakePhoto(this, this);
    }

    private void findViews() {

        avatarView = (ImageView) findViewById(R.id.civ_avatar);
        birthView = (TextView) findViewById(R.id.tv_birth);
        nickView = (TextView) findViewById(R.id.tv_nick);
        descView = (TextView) findViewById(com.xuanyi.accompany.R.id.tv_desc);
        noVoiceView = (TextView) findViewById(R.id.tv_no_voice);
        photosView = (RecyclerView) findViewById(R.id.rv_photos);


        findViewById(R.id.layout_avatar).setOnClickListener(this);
        birthView.setOnClickListener(this);
        nickView.setOnClickListener(this);
        findViewById(R.id.layout_desc).setOnClickListener(this);
        findViewById(R.id.iv_desc_more).setOnClickListener(this);
        findViewById(R.id.layout_photos).setOnClickListener(this);

        findViewById(R.id.rl_audio_record).setOnClickListener(this);

        // Horizontal with reverseLayout true, so items are laid out from the end of the row.
        LinearLayoutManager photoManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        photosView.setLayoutManager(photoManager);

        auditingView = (ImageView) findViewById(R.id.iv_avatar_auditing);
    }


    @Override
    public void onPhotoItemClick(int position, UserPhoto userPhoto, boolean isSelf) {
        // Any photo tap opens the photo manager with request code 5, like the photos row.
        if (userPhoto != null) {
            UserModifyPhotosActivity.start(this, userId, 5);
        }
    }

    public void onUpload(String url) {
        // A URL uploaded while avatarUploading is false is dropped without a save.
        if (avatarUploading) {
            UserInfo user = new UserInfo();
            user.setUid(AuthModel.get().getCurrentUid());
            user.setAvatar(url);
            // Set before the request so that its response triggers the auditing notice.
            pendingAvatarReview = true;
            UserModel.get().requestUpdateUserInfo(user).subscribe(userInfoCallback);
        }
    }

    public void onUploadFail() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker month is zero-based. Month and day are zero-padded for the yyyy-MM-dd string,
        // so month index 2 and day 5 become "03" and "05".
        month = month + 1;
        String m = month < 10 ? "0" + month : String.valueOf(month);
        String d = day < 10 ? "0" + day : String.valueOf(day);
        String birth = String.valueOf(year) + "-" + m + "-" + d;
        UserInfo user = new UserInfo();
        user.setUid(AuthModel.get().getCurrentUid());
        user.setBirthStr(birth);
        UserModel.get().requestUpdateUserInfo(user).subscribe(userInfoCallback);
    }

    //公用上传图片的回调========================================================================================
    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @SuppressLint("CheckResult")
    @Override
    public void takeSuccess(TResult result) {
        // Closed by userInfoCallback after a save, or by onUploadFail.
        getDialogManager().showProgressDialog(this, "请稍后");
        // Uploads the compressed image. bindToLifecycle ends the subscription at the matching
        // lifecycle event.
        FileModel.get().uploadFile(result.getImage().getCompressPath())
                .compose(bindToLifecycle())
                .subscribe((url, throwable) -> {
                    // The callback gets either a URL or an error.
                    if (throwable != null) {
                        onUploadFail();
                    } else {
                        onUpload(url);
                    }
                });
    }

    @Override
    public void takeCancel() {

    }
}
