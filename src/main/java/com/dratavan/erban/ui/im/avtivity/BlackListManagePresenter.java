/*
 * Asks BlackListManager for the blacklisted users' profiles and hands either the list or the error
 * to the attached view.
 */
package com.dratavan.erban.ui.im.avtivity;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/**
 * Loads the profiles of the users on the black list for the manage screen.
 */
public class BlackListManagePresenter extends BaseMvpPresenter<BlackListUserView> {

    void loadBlackList() {
        BlackListManager.getInstance().fetchBlackListUsers()
                .subscribe((users, error) -> onBlackListLoaded(users, error));
    }

    private void onBlackListLoaded(List<NimUserInfo> users, Throwable error) {
        // A result that arrives when no view is attached is dropped without touching anything.
        if (getMvpView() == null) {
            return;
        }
        if (error != null) {
            getMvpView().showError(error);
        } else {
            getMvpView().showBlackList(users);
        }
    }
}
