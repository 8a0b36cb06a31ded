package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * Holds everything needed to enter the room so OK can run enterRoom later with the same arguments.
 */
public final class RoomInfoOkListener implements ConfirmDialog.ConfirmListener {

    public final String password;
    public final RoomInfo roomInfo;
    public final HomePartyRoomFragment host;
    public final boolean flag;
    public final int roomId;

    public RoomInfoOkListener(final HomePartyRoomFragment host, int roomId, String password, boolean flag, RoomInfo roomInfo) {
        this.host = host;
        this.roomId = roomId;
        this.password = password;
        this.flag = flag;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }

    @Override
    public final void onOk() {
        // Arguments are in the order the host expects, not the field order.
        host.enterRoom(roomId, password, flag, roomInfo);
    }
}
