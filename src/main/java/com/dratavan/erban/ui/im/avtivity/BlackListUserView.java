/*
 * View callbacks that receive either the loaded blacklist user profiles or the error that stopped
 * loading.
 */
package com.dratavan.erban.ui.im.avtivity;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface BlackListUserView extends Presenter {
    void showError(Throwable throwable);
    void showBlackList(List<NimUserInfo> userInfoList);
}
