/*
 * Confirm-dialog listener that, on OK, passes its stored ConfirmDialog to
 * PublishActivity.dismissDiscardDialog; on cancel it passes itself to DialogHelper.onCancel.
 */
package com.dratavan.erban.community.publish.view;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class PublishDialogListener implements ConfirmDialog.ConfirmListener {

	public final ConfirmDialog dialog;

	public PublishDialogListener(ConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onOk() {
		PublishActivity.dismissDiscardDialog(this.dialog);
	}

	@Override
	public void onCancel() {
		DialogHelper.onCancel(this);
	}
}
