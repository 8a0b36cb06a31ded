/*
 * Adapts a red-package message holder to the confirm-dialog listener. It holds the holder and the
 * notify info given at construction, so that confirming the dialog calls enterRoom on that holder
 * with that info. Cancelling hands the listener itself to DialogHelper.onCancel.
 */
package com.dratavan.erban.ui.im.chat;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.redpackage.RedPackageNotifyInfo;

public final class RedPackageDialogListener implements ConfirmDialog.ConfirmListener {
    public final MsgViewHolderRedPackage holder;
    public final RedPackageNotifyInfo info;

    public RedPackageDialogListener(MsgViewHolderRedPackage msgViewHolderRedPackage, RedPackageNotifyInfo redPackageNotifyInfo) {
        this.holder = msgViewHolderRedPackage;
        this.info = redPackageNotifyInfo;
    }

    @Override
    public void onCancel() {
        DialogHelper.onCancel(this);
    }

    @Override
    public final void onOk() {
        // Uses the info captured when the listener was built, not any info the holder is showing
        // when OK is pressed.
        this.holder.enterRoom(this.info);
    }
}
