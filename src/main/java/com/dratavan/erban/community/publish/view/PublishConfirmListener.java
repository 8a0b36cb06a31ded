/*
 * Confirm-dialog listener that, on OK, asks the given PublishActivity to delete the image at the
 * stored index; on cancel it passes itself to DialogHelper.onCancel.
 */
package com.dratavan.erban.community.publish.view;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class PublishConfirmListener implements ConfirmDialog.ConfirmListener {

	public final PublishActivity activity;
	public final int             index;

	public PublishConfirmListener(PublishActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onOk() {
		this.activity.deleteImage(this.index);
	}

	@Override
	public void onCancel() {
		DialogHelper.onCancel(this);
	}
}
