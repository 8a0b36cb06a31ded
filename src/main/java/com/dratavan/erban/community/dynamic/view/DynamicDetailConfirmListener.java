/*
 * Confirmation listener for the dynamic detail screen: OK calls the activity's onBindPhoneClicked,
 * and cancel is passed to DialogHelper.onCancel with this listener.
 */
package com.dratavan.erban.community.dynamic.view;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;

public final class DynamicDetailConfirmListener implements ConfirmDialog.ConfirmListener {
    public final DynamicDetailActivity activity;

    public DynamicDetailConfirmListener(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        this.activity.onBindPhoneClicked();
    }

    @Override
    public void onCancel() {
        DialogHelper.onCancel(this);
    }
}
