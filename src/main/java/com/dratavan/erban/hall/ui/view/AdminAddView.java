package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_library.base.Presenter;

/** The add-admins screen: told how making or unmaking a hall manager went. */
public interface AdminAddView extends Presenter {
    void onLoadFailed(String data);

    void onRemoveManagerSuccess(String msg);

    void onSetManagerSuccess(String msg);

    void onRequestFailed(String error);
}
