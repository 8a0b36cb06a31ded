package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/** The manager rights screen: gets a manager's rights and learns how saving them went. */
public interface AuthSettingView extends Presenter {
    void onLoadFailed(String message);

    void onSaveSuccess();

    void onSaveFailed(String message);

    void onAuthListLoaded(List<AuthInfo> authList);
}
