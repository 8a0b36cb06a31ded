/*
 * Connects a confirm dialog's two buttons to the decoration screen. OK passes the fragment and
 * decoration held since construction to the fragment's static confirm handler, and cancel hands
 * this listener to the dialog helper.
 */
package com.dratavan.erban.decoration.view;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.decoration.DecorationInfo;

public final class DecorationOkListener implements ConfirmDialog.ConfirmListener {
    public final DecorationCommonFragment fragment;
    public final DecorationInfo decorationInfo;

    public DecorationOkListener(DecorationCommonFragment fragment, DecorationInfo decorationInfo) {
        this.fragment = fragment;
        this.decorationInfo = decorationInfo;
    }

    @Override
    public final void onOk() {
        // Both fields are set once in the constructor, so OK always acts on the decoration the
        // dialog was built for.
        DecorationCommonFragment.onConfirmDecoration(this.fragment, this.decorationInfo);
    }

    @Override
    public void onCancel() {
        DialogHelper.onCancel(this);
    }
}
