/*
 * Confirm-dialog listener whose fields are fixed at construction. OK forwards position, account,
 * reconnect flag and room info, in that order, to the host's showDragonUpMicDialog. Cancel goes to
 * DialogHelper.handleCancel.
 */
package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

/**
 * Holds the up-mic arguments so OK can run showDragonUpMicDialog later with the same arguments.
 */
public final class RoomInfoOkListener implements ConfirmDialog.ConfirmListener {

    public final String account;
    public final RoomInfo roomInfo;
    public final HomePartyRoomFragment host;
    public final boolean isReconnect;
    public final int position;

    /**
     * Position, account and the flag are copied now, so a change on the host before OK is pressed
     * is not reflected.
     */
    public RoomInfoOkListener(final HomePartyRoomFragment host, int position, String account, boolean isReconnect, RoomInfo roomInfo) {
        this.host = host;
        this.position = position;
        this.account = account;
        this.isReconnect = isReconnect;
        this.roomInfo = roomInfo;
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }

    @Override
    public final void onOk() {
        host.showDragonUpMicDialog(position, account, isReconnect, roomInfo);
    }
}
