package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.home.bean.SingleRoomSortInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The room settings screen as its presenter sees it: the room's settings loaded or changed, the
 * tag and sort lists loaded, and messages to show.
 */
public interface RoomSettingView extends Presenter {

    void onRoomNameUpdated(String roomName);

    void onRoomModeChanged();

    void onSettingSaved();

    void onRoomSettingLoaded(RoomInfo roomInfo);

    void onRoomTitleUpdated(String title);

    void onRoomCreated();

    void onRoomSettingError(String error);

    void onPureModeUpdated(RoomInfo roomInfo);

    void onRoomTagUpdated(String rooms);

    void onRoomSortLoaded(List<SingleRoomSortInfo> data);

    void onRoomTabListLoaded(List<RoomSettingTabInfo> tabInfos);

    void onRoomCoverUpdated(String error);
}
