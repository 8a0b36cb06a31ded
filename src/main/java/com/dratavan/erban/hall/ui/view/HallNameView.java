package com.dratavan.erban.hall.ui.view;

import com.dratavan.xchat_android_library.base.Presenter;

/** The hall name screen: told how renaming the hall went. */
public interface HallNameView extends Presenter {
    void onUpdateHallNameSuccess(String hallName);

    void onUpdateHallNameFail(String error);
}
