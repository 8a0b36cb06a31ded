package com.dratavan.erban.home.view;

import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Screen callback for the room the user has left.
 */
public interface RoomView extends Presenter {
    void onRoomExited(RoomInfo roomInfo);
}
