/*
 * Collects the edited settings of one mini world field by field and submits them through
 * MiniWorldModel.editWorld. Each setter stores its value and then re-evaluates the save control,
 * so the view's enabled state follows the inputs after every change. submitEdit repeats the same
 * required-field checks, reporting only the first missing field to the view, before the request is
 * sent. The setters and the save callback use mMvpView without a null check, so they rely on a
 * view being attached.
 */
package com.dratavan.erban.miniworld.presenter;

import android.text.TextUtils;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldSettingView;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.ToastUtils;

public class MiniWorldEditPresenter extends BaseMvpPresenter<MiniWorldSettingView> {

    private String typeId;
    private String name;
    private String description;
    private String notice;
    private String icon;
    /**
     * Sent with the edit but left out of both the enable check and validation, so a false value
     * still allows saving.
     */
    private boolean agreeFlag;

    /**
     * Set together with worldId through setWorldIds; both must be non-empty before saving is
     * enabled.
     */
    private String ownerUid;
    private String worldId;

    public void setWorldIds(String worldId, String ownerUid) {
        this.worldId = worldId;
        this.ownerUid = ownerUid;
        updateSaveEnabled();
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
        updateSaveEnabled();
    }

    public void setIcon(String icon) {
        this.icon = icon;
        updateSaveEnabled();
    }

    public void setDescription(String description) {
        this.description = description;
        updateSaveEnabled();
    }

    public void setName(String name) {
        this.name = name;
        updateSaveEnabled();
    }

    public void setNotice(String notice) {
        this.notice = notice;
        updateSaveEnabled();
    }

    public void setAgreeFlag(boolean agreeFlag) {
        this.agreeFlag = agreeFlag;
        updateSaveEnabled();
    }

    /**
     * update the {@link MiniWorldSettingView#setSaveEnabled(boolean)}
     */
    private void updateSaveEnabled() {
        // Uses the same rules as validateInput: every id and text field must be non-empty and
        // typeId must not be "0"; e.g. typeId "0" with all other fields filled still disables
        // save.
        if (TextUtils.isEmpty(worldId)
                || TextUtils.isEmpty(ownerUid)
                || TextUtils.isEmpty(typeId)
                || typeId.equals("0")
                || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(description)
                || TextUtils.isEmpty(notice)
                || TextUtils.isEmpty(icon)) {
            mMvpView.setSaveEnabled(false);
        } else {
            mMvpView.setSaveEnabled(true);
        }
    }

    /**
     * A validation failure stops here after the view has shown the error message for the first
     * missing field, so no request is made.
     */
    public void submitEdit() {
        if (!validateInput()) {
            return;
        }

        MiniWorldModel.getInstance().editWorld(worldId, ownerUid, typeId, name, description, notice, icon, agreeFlag)
                .compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe(new DontWarnObserver<String>() {
                    @Override
                    public void accept(String o, String errorMsg) {
                        // errorMsg being null marks success; otherwise the message is shown as a
                        // toast instead of through the view's showSettingError.
                        super.accept(o, errorMsg);
                        if (errorMsg == null) {
                            mMvpView.onEditSaved();
                        } else {
                            ToastUtils.showToast(errorMsg);
                        }
                    }
                });
    }

    /**
     * Fields are checked in a fixed order and only the first failure is reported, so filling one
     * field may reveal the next message on the following attempt.
     */
    private boolean validateInput() {
        if (TextUtils.isEmpty(worldId)) {
            mMvpView.showSettingError("话题ID不能为空");
            return false;
        } else if (TextUtils.isEmpty(ownerUid)) {
            mMvpView.showSettingError("创始人ID不能为空");
            return false;
        } else if (TextUtils.isEmpty(typeId) || typeId.equals("0")) {
            mMvpView.showSettingError("话题分类不能为空");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            mMvpView.showSettingError("话题名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(description)) {
            mMvpView.showSettingError("话题描述不能为空");
            return false;
        } else if (TextUtils.isEmpty(notice)) {
            mMvpView.showSettingError("话题公告不能为空");
            return false;
        } else if (TextUtils.isEmpty(icon)) {
            mMvpView.showSettingError("话题封面不能为空");
            return false;
        } else {
            return true;
        }
    }

}
