/*
 * Adapts a confirm dialog's callbacks: OK calls deleteItem on the stored activity with the stored
 * position, and Cancel passes this listener to DialogHelper.cancel.
 */
package com.dratavan.erban.community.photo;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class DeletePhotoListener implements ConfirmDialog.ConfirmListener {
    public final BigPhotoActivity activity;
    public final int position;

    public DeletePhotoListener(BigPhotoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public void onCancel() {
        DialogHelper.cancel(this);
    }

    @Override
    public final void onOk() {
        activity.deleteItem(position);
    }

}
