/*
 * Declares one callback, onActionSuccess, on top of Presenter.
 */
package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_library.base.Presenter;

public interface FamilyActionView extends Presenter {

    void onActionSuccess();
}
