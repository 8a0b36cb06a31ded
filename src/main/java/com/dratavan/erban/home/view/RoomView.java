package com.dratavan.erban.home.view;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Screen callback for showing a single room.
 */
public interface RoomView extends Presenter {
    void showRoom(RoomInfo roomInfo);
}
