/*
 * View callbacks reporting whether adding or removing a blacklist entry succeeded.
 */
package com.dratavan.erban.ui.im.avtivity;

import com.dratavan.xchat_android_library.base.Presenter;

public interface BlackListSettingView extends Presenter {
    void showAddResult(boolean result);
    void showRemoveResult(boolean result);
}
