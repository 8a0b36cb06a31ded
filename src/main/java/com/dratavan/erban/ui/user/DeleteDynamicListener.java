/*
 * Confirm-dialog callbacks for deleting one dynamic post at a position fixed when the dialog
 * opened. OK reads the item at that position and sends the delete request, bound to the activity's
 * lifetime. It then hands the result to DeleteDynamicObserver together with the item it read.
 */
package com.dratavan.erban.ui.user;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.erban.ui.user.adapter.UserInfoDynamicAdapter;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;

class DeleteDynamicListener implements ConfirmDialog.ConfirmListener {

    final UserInfoActivity activity;
    final UserInfoDynamicAdapter adapter;
    final int position;

    DeleteDynamicListener(UserInfoActivity activity,UserInfoDynamicAdapter adapter,int position) {
        this.activity = activity;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onOk() {
        // The position may be stale by now; a null item there means no request is sent.
        WorldDynamicBean bean = adapter.getItem(position);
        if (bean == null) {
            return ;
        }
        DynamicModel.get()
                .delete(bean.getWorldId(), bean.getDynamicId())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new DeleteDynamicObserver(this,bean));
    }

    @Override
    public void onCancel() {
        DialogHelper.dismissDialog(this);
    }

}
