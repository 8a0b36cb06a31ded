/*
 * Confirm-dialog listener that, when OK is pressed, starts the single-room PK match on the held
 * HomePartyRoomFragment, and hands cancel to DialogHelper.handleCancel with itself.
 */
package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class HomePartyOkListener implements ConfirmDialog.ConfirmListener {

    public final HomePartyRoomFragment host;

    public HomePartyOkListener(final HomePartyRoomFragment host) {
        this.host = host;
    }

    @Override
    public final void onOk() {
        host.startSingleRoomPkMatch();
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }

}
