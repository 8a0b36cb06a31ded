/*
 * Reads and writes the permission settings of one hall manager for an AuthSettingView. loadAuths
 * fetches the AuthInfo list by uid alone. saveAuths also sends the current hall id from
 * HallManager along with the auths string. The two calls are independent, are bound to the
 * presenter's lifecycle, and each reports through its own success and failure callbacks.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.AuthSettingView;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 公会权限设置
 */
public class AuthSettingPresenter extends BaseMvpPresenter<AuthSettingView> {

    public void loadAuths(long uid) {
        HallModel.get().getHallManagerAuths(uid).compose(bindToLifecycle()).subscribe(new SingleObserver<List<AuthInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(List<AuthInfo> auths) {
                // The list is passed to the view as received, with no filtering, unlike
                // ModuleHallPresenter.loadOwnAuths.
                getMvpView().onAuthListLoaded(auths);
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null)
                    return;
                getMvpView().onLoadFailed(e.getMessage());
            }
        });
    }

    /**
     * auths is forwarded unchanged as one string, together with the hall id that HallManager holds
     * at call time.
     */
    public void saveAuths(long uid, String auths) {
        HallModel.get().setHallManagerAuths(uid, HallManager.getInstance().getHallId(), auths).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                // The server's reply string is discarded; the view only learns that the save
                // succeeded.
                getMvpView().onSaveSuccess();
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null)
                    return;
                getMvpView().onSaveFailed(e.getMessage());
            }
        });
    }
}
