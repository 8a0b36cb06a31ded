package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Callbacks for the mini world setting dialog and its switch.
 */
public interface MiniWorldSettingView extends Presenter {

    void setSwitchState(boolean isOn);

    void dismissSettingDialog();

    void showSettingError(String error);
}
