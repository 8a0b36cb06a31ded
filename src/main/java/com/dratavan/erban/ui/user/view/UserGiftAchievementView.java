/*
 * Callbacks through which the achievement presenter hands back either a load failure or the loaded
 * gift achievement list.
 */
package com.dratavan.erban.ui.user.view;

import com.dratavan.xchat_android_core.user.bean.GiftAchievementInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface UserGiftAchievementView extends Presenter {

    void showError(Throwable throwable);

    void showAchievements(List<GiftAchievementInfo> giftAchievementInfos);
}
