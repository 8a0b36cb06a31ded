/*
 * Receives FamilyGameInfo lists with their page number, or a failure carrying the error message
 * and error number.
 */
package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.family.bean.FamilyGameInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface FamilyGameView extends Presenter {

    void onGamesLoaded(List<FamilyGameInfo> games, int page);

    void onGamesLoadFailed(String errMsg, int errNo);
}
