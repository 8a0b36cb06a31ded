/*
 * Confirm-dialog listener tied to one HomePartyRoomFragment: OK calls its cancelSingleRoomPkMatch,
 * and cancel passes this listener to DialogHelper.handleCancel.
 */
package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

/**
 * Confirming cancels the host's single-room PK match, which resets its countdown.
 */
public final class HomePartyResetListener implements ConfirmDialog.ConfirmListener {

    /**
     * onOk calls into this without a null check, so it must be non-null.
     */
    public final HomePartyRoomFragment host;

    public HomePartyResetListener(final HomePartyRoomFragment host) {
        this.host = host;
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }

    @Override
    public final void onOk() {
        host.cancelSingleRoomPkMatch();
    }
}
