/*
 * Receives UserInfo lists for a first load and for further loads, plus message and error text to
 * show.
 */
package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface UserView extends Presenter {

    void onUsersLoaded(List<UserInfo> users);

    void onMoreUsersLoaded(List<UserInfo> users);

    void showMessage(String message);

    void showError(String error);
}
