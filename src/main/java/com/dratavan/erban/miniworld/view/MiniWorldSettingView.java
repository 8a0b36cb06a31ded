package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Callbacks for the world edit screen: its save button, the saved edit and input errors.
 */
public interface MiniWorldSettingView extends Presenter {

    void setSaveEnabled(boolean enabled);

    void onEditSaved();

    void showSettingError(String error);
}
