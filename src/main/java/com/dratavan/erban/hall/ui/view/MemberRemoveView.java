package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_library.base.Presenter;

/** The remove-members screen: told how removing a member from the hall went. */
public interface MemberRemoveView extends Presenter {
    void onRemoveSuccess(String msg);

    void onRemoveFailed(String msg);
}
