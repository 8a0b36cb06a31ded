/*
 * Receives FansListInfo for a first load and for later loads, plus message and error text to show.
 */
package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface FansView extends Presenter {

    void onFansLoaded(FansListInfo fans);

    void onMoreFansLoaded(FansListInfo fans);

    void showMessage(String message);

    void showError(String message);
}
