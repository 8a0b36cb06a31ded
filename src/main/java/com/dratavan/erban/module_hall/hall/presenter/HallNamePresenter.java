/*
 * Submits a new hall name through HallNameModel and tells a HallNameView whether it worked,
 * passing on the server's reply string or the error message. The request is bound to the
 * presenter's lifecycle, and a failure that arrives after the view has detached is dropped.
 */
package com.dratavan.erban.module_hall.hall.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.hall.ui.view.HallNameView;
import com.dratavan.xchat_android_core.module_hall.hall.HallNameModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 修改公会名称的 presenter
 */
public class HallNamePresenter extends BaseMvpPresenter<HallNameView> {
    public void updateHallName(String hallName) {
        HallNameModel.get().updateHallName(hallName).compose(bindToLifecycle()).subscribe(new SingleObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                getMvpView().onUpdateHallNameSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null)
                    return;
                getMvpView().onUpdateHallNameFail(e.getMessage());
            }
        });
    }
}
