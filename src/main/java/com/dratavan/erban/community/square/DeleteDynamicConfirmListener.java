/*
 * Confirm listener for deleting the dynamic at one list position in SquareDynamicFragment. OK
 * sends the delete request for that item's world id and dynamic id, and the reply goes to
 * DeleteDynamicCallback.
 */
package com.dratavan.erban.community.square;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;

class DeleteDynamicConfirmListener implements ConfirmDialog.ConfirmListener {
	final SquareDynamicFragment fragment;
	final int                   position;

	DeleteDynamicConfirmListener(SquareDynamicFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onOk() {
		WorldDynamicBean  dynamic  = fragment.adapter.getItem(position);
		// When there is no item at the position, no request is sent. The request is bound to
		// DESTROY_VIEW, so its reply never reaches a destroyed view.
		if (dynamic == null) return;
		DynamicModel.get().delete(dynamic.getWorldId(), dynamic.getDynamicId())
				.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribe(new DeleteDynamicCallback(this, dynamic));
	}

	@Override
	public void onCancel() {
		DialogHelper.onCancel(this);
	}
}
