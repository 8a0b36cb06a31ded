/*
 * Relays the join confirmation dialog back to HallMsgViewHolder: onOk sends the agree request
 * through confirmApply with the stored info and sub-type, and onCancel passes this listener to
 * DialogHelper.dismiss without any server call.
 */
package com.dratavan.erban.module_hall.im.msgholder;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.module_hall.im.HallImMsgInfo;

/**
 * Confirm dialog callbacks for joining; second holds the message sub-type.
 */
public final class JoinConfirmListener implements ConfirmDialog.ConfirmListener {
    public final HallMsgViewHolder holder;
    public final HallImMsgInfo info;
    public final int second;

    public JoinConfirmListener(HallMsgViewHolder holder, HallImMsgInfo info, int second) {
        this.holder = holder;
        this.info = info;
        this.second = second;
    }

    @Override
    public void onCancel() {
        DialogHelper.dismiss(this);
    }

    @Override
    public final void onOk() {
        holder.confirmApply(info, second);
    }
}
