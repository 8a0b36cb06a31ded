/*
 * Loads a user's gift achievements through UserModel and forwards either the list or the error to
 * the attached view.
 */
package com.dratavan.erban.ui.user.presenter;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.ui.user.view.UserGiftAchievementView;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfo;

import io.reactivex.functions.BiConsumer;

import java.util.List;

public class UserGiftAchievementPresenter extends BaseMvpPresenter<UserGiftAchievementView> {

    public void loadAchievements(long uid) {
        UserModel.get().getAchievementList(uid)
                .compose(bindToLifecycle())
                .subscribe(new BiConsumer<List<GiftAchievementInfo>, Throwable>() {
                    @Override
                    public void accept(List<GiftAchievementInfo> giftAchievementInfos, Throwable throwable) throws Exception {
                        if (throwable != null) {
                            if (mMvpView != null) {
                                mMvpView.showError(throwable);
                            }
                        } else {
                            // success
                            if (mMvpView != null) {
                                mMvpView.showAchievements(giftAchievementInfos);
                            }
                        }
                    }
                });
    }
}
