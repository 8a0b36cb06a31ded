package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/** The hall home screen: the user's own rights, quitting the hall and removing members. */
public interface ModuleHallView extends Presenter {
    void onEmptyMessage(String msg);

    void showToastMessage(String msg);

    void showErrorToast(String errMsg);

    void onRemoveMemberSuccess(String msg);

    void onAuthListLoaded(List<AuthInfo> list);

    void onRemoveMemberFailed(String errMsg);
}
