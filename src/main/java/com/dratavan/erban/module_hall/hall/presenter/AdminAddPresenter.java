/*
 * Sends set-manager and remove-manager requests for the hall that HallManager currently holds, and
 * reports each result to an AdminAddView. Both calls bind the Single to the presenter's lifecycle
 * before subscribing, then forward either the server's success string or the error's message to
 * the view.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.AdminAddView;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 添加管理员的presenter
 */
public class AdminAddPresenter extends BaseMvpPresenter<AdminAddView> {
    public void removeManager(long uid) {
        // The hall id is read when the method runs, so the request targets whichever hall
        // HallManager holds at that moment.
        HallModel.get().removeManager(uid, HallManager.getInstance().getHallId())
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        getMvpView().onRemoveManagerSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have detached while the request was running; in that case
                        // the error is dropped.
                        if (getMvpView() == null)
                            return;
                        getMvpView().onRequestFailed(e.getMessage());
                    }
                });
    }

    public void setManager(Long uid) {
        // This is the same request shape as removeManager, but success goes to onSetManagerSuccess
        // instead.
        HallModel.get().setManager(uid, HallManager.getInstance().getHallId()).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                getMvpView().onSetManagerSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null)
                    return;
                getMvpView().onRequestFailed(e.getMessage());
            }
        });
    }
}
