package com.dratavan.erban.module_hall.im.msgholder;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.module_hall.im.HallImMsgInfo;

/**
 * Confirm dialog callbacks for joining; position holds the message sub-type, not a list position.
 */
public final class JoinConfirmListener implements ConfirmDialog.ConfirmListener {
    public final HallMsgViewHolder holder;
    public final HallImMsgInfo info;
    public final int position;

    public JoinConfirmListener(HallMsgViewHolder holder, HallImMsgInfo info, int position) {
        this.holder = holder;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onCancel() {
        // Cancel closes the dialog through this listener; OK calls only confirmApply.
        DialogHelper.dismiss(this);
    }

    @Override
    public final void onOk() {
        holder.confirmApply(info, position);
    }
}
