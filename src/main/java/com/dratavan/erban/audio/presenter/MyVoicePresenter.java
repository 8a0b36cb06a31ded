/*
 * Asks for the current user's voices and hands the list to the view. The loading indicator shows
 * before the request and hides when it ends.
 */
package com.dratavan.erban.audio.presenter;

import com.dratavan.erban.audio.view.MyVoiceView;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.audio.AudioModel;
import com.dratavan.xchat_android_core.auth.AuthModel;

/**
 * Loads my recorded voices for the my-voice screen; a failed load shows the empty state.
 */
public class MyVoicePresenter extends BaseMvpPresenter<MyVoiceView> {

    public void loadVoiceList() {
        if (mMvpView != null) {
            mMvpView.showLoading();
        }
        AudioModel.get().getMyVoiceList(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe((voiceList, throwable) -> {
                    if (mMvpView == null) return;
                    mMvpView.dismissLoading();
                    // An error passes null instead of the list; the callback stops early if the
                    // view is gone.
                    mMvpView.showVoiceList(throwable == null ? voiceList : null);
                });
    }
}
