/*
 * Callbacks for the newbie list, with separate calls to show or append entries, and error and
 * empty states that each carry a message.
 */
package com.dratavan.erban.newbie;

import com.dratavan.xchat_android_core.bean.RoomNewbieInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface RoomNewbieView extends Presenter {

    void showNewbies(List<RoomNewbieInfo> newbieInfos);

    void appendNewbies(List<RoomNewbieInfo> newbieInfos);

    void showNewbieError(String errorMsg);

    void showNewbieEmpty(String errorMsg);
}
