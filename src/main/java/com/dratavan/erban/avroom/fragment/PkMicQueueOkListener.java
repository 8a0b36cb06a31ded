/*
 * Confirm-dialog listener that keeps the PKMicQueueDialog it was built for. On OK it passes that
 * exact dialog to the host's onPkMicQueueOk, so the host acts on the dialog that raised the
 * confirmation, and cancel goes to DialogHelper.handleCancel.
 */
package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.avroom.dialog.PKMicQueueDialog;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class PkMicQueueOkListener implements ConfirmDialog.ConfirmListener {

    public final PKMicQueueDialog dialog;
    public final HomePartyRoomFragment.PkMicQueueHost host;

    public PkMicQueueOkListener(HomePartyRoomFragment.PkMicQueueHost host, PKMicQueueDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onOk() {
        this.host.onPkMicQueueOk(dialog);
    }

    @Override
    public void onCancel() {
        DialogHelper.handleCancel(this);
    }
}
