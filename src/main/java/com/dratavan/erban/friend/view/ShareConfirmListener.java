/*
 * Confirmation callback for sharing a dynamic post. OK hands the stored post and target to
 * SelectFriendActivity.shareDynamic, and cancel uses DialogHelper's default handling.
 */
package com.dratavan.erban.friend.view;

import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.community.im.DynamicImMsg;

public final class ShareConfirmListener implements ConfirmDialog.ConfirmListener {
    public final SelectFriendActivity activity;
    public final DynamicImMsg dynamicMsg;
    /**
     * Holds the third constructor argument, which onOk passes on as the receiving account;
     * onFriendChosen supplies the picked targetUid here.
     */
    public final String message;

    public ShareConfirmListener(SelectFriendActivity selectFriendActivity, DynamicImMsg dynamicImMsg, String str) {
        this.activity = selectFriendActivity;
        this.dynamicMsg = dynamicImMsg;
        this.message = str;
    }

    @Override
    public void onCancel() {
        DialogHelper.defaultOnCancel(this);
    }

    @Override
    public final void onOk() {
        this.activity.shareDynamic(this.dynamicMsg, this.message);
    }
}
