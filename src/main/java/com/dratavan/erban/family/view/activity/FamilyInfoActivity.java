/*
 * Lets the user change the family icon, name and identity-check setting, and opens the disband
 * dialog. onCreate finds the views, registers clicks and the switch listener, then initData fills
 * the views from the family held by FamilyModel. Each edit goes to the presenter as a Single whose
 * subscription is kept in mCompositeDisposable, and each result shows a toast. Changing the icon
 * is a chain: shoot or pick a photo, upload the compressed file through FileModel, then send the
 * returned URL to the presenter.
 */
package com.dratavan.erban.family.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jph.takephoto.model.TResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.ErbanTakePhotoActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.family.dialog.DisbandFamilyDialog;
import com.dratavan.erban.family.presenter.FamilyInfoPresenter;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.file.FileModel;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族信息管理
 */
@CreatePresenter(FamilyInfoPresenter.class)
public class FamilyInfoActivity extends BaseMvpActivity implements Presenter, View.OnClickListener
        , ErbanTakePhotoActivity.TakePhotoCallback {

    private LinearLayout avatarLayout;
    private RoundedImageView coverImage;
    private LinearLayout nameLayout;
    private TextView nameText;
    private TextView disbandText;
    private IOSSwitchView identitySwitch;

    /**
     * Read in initData and null when the user has no family; the name edit refuses to open in that
     * case.
     */
    private FamilyInfo familyInfo;

    private void takePhoto(){
        ErbanTakePhotoActivity.startToTakePhoto(this,this);
    }
    private void pickFromAlbum(){
        ErbanTakePhotoActivity.startToSelectPhoto(this,this);
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, FamilyInfoActivity.class));
    }

    /**
     * Without a family, only a toast is shown and the views keep their layout defaults. A verify
     * type other than 1 turns the switch off.
     */
    private void initData() {
        familyInfo = FamilyModel.Instance().getMyFamily();
        if (familyInfo == null) {
            toast("没有家族信息!");
            return;
        }

        GlideApp.with(this)
                .load(familyInfo.getFamilyIcon())
                .dontAnimate()
                .into(coverImage);
        nameText.setText(familyInfo.getFamilyName());
        // verify type 1 turns the identity check switch on
        if (1 == familyInfo.getVerifyType()) {
            identitySwitch.setOn(true, false);
        } else {
            identitySwitch.setOn(false, false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == avatarLayout.getId()) {
            // Both action sheet choices pass this activity as the TakePhotoCallback, so the result
            // returns through takeSuccess, takeFail or takeCancel.
            ActionSheetItem item1 = new ActionSheetItem("拍照上传", ()->{takePhoto();});
            ActionSheetItem item2 = new ActionSheetItem("本地相册", ()->{pickFromAlbum();});

            List<ActionSheetItem> items = new ArrayList<>();
            items.add(item1);
            items.add(item2);
            getDialogManager().showActionSheet(items, "取消", false);

        } else if (id == nameLayout.getId()) {
            if (familyInfo == null) {
                toast("没有家族信息!");
                return;
            }
            // The new name is written to nameText only after the presenter call succeeds.
            FamilyTextInputActivity.start(this, familyInfo.getFamilyName(), new FamilyTextInputActivity.TextInputListener() {
                @Override
                public void onTextConfirmed(String text) {
                    ((FamilyInfoPresenter) getMvpPresenter()).updateFamilyName(text).subscribe(new SingleObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            nameText.setText(text);
                            toast("修改成功");
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            toast(throwable.getMessage());
                        }
                    });
                }
            });
        } else if (id == disbandText.getId()) {
            new DisbandFamilyDialog(this).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_info);

        initTitleBar(getString(R.string.family_info));

        avatarLayout = findViewById(R.id.ll_family_avatar);
        coverImage = findViewById(R.id.riv_family_cover);
        nameLayout = findViewById(R.id.ll_family_name);
        nameText = findViewById(R.id.tv_family_name);
        disbandText = findViewById(R.id.tv_family_disband);
        identitySwitch = findViewById(R.id.sv_identity_check);

        avatarLayout.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        disbandText.setOnClickListener(this);

        identitySwitch.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onStateSwitched(boolean isOn) {
                // Disables the switch while the request runs, so no second toggle can start before
                // the first finishes. On success it is re-enabled. On error it is re-enabled and
                // set back to !isOn, its state before the toggle.
                identitySwitch.setEnabled(false);
                ((FamilyInfoPresenter) getMvpPresenter()).updateIdentityCheck(isOn).subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        toast("修改成功");
                        identitySwitch.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        identitySwitch.setEnabled(true);
                        toast(throwable.getMessage());
                        identitySwitch.setOn(!isOn, true, false);
                    }
                });
            }
        });
        initData();
    }

    /**
     * Closes the progress dialog that takeSuccess opened and shows the uploaded image straight
     * away, then saves the URL as the family icon through the presenter.
     */
    public void onUpload(String url) {
        getDialogManager().dismissDialog();
        GlideApp.with(this)
                .load(url)
                .error(R.drawable.default_user_head)
                .into(coverImage);
        ((FamilyInfoPresenter) getMvpPresenter()).updateFamilyIcon(url).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(String msg) {
                toast("修改成功");
            }

            @Override
            public void onError(Throwable throwable) {
                toast(throwable.getMessage());
            }
        });
    }

    /**
     * The other exit from an upload; it also closes the progress dialog.
     */
    public void onUploadFail() {
        toast("上传失败");
        getDialogManager().dismissDialog();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        toast(msg);
    }

    @SuppressLint("CheckResult")
    @Override
    public void takeSuccess(TResult result) {
        // Opens a progress dialog and uploads the compressed image. The callback gets either a URL
        // or an error and sends it to onUpload or onUploadFail, and each of them closes the
        // dialog. bindToLifecycle ends the subscription with the activity's lifecycle.
        getDialogManager().showProgressDialog(this, "请稍后");

        FileModel.get().uploadFile(result.getImage().getCompressPath())
                   .compose(bindToLifecycle())
                   .subscribe((url, throwable) -> {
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
