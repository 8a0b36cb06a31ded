/*
 * Handles the answer to the delete confirmation for one row of the world dynamic list. On OK it
 * reads the row's item by the position saved when the dialog opened, asks the dynamic model to
 * delete it within the fragment's world, and passes the result to a DeleteDynamicObserver.
 */
package com.dratavan.erban.community.dynamic.view;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.common.widget.dialog.DialogHelper;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
    final WorldDynamicFragment fragment;
    final int position;

    DeleteConfirmListener(WorldDynamicFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onCancel() {
        DialogHelper.onCancel(this);
    }

    @Override
    public void onOk() {
        WorldDynamicBean dynamicBean = this.fragment.adapter.getItem(this.position);
        // The saved position may no longer hold an item; then no request is sent.
        if (dynamicBean == null) {
            return;
        }
        // bindUntilEvent(DESTROY_VIEW) ends the stream when the fragment's view is destroyed, so
        // the observer does not update a list that is gone.
        DynamicModel.get().delete(this.fragment.worldId, dynamicBean.getDynamicId())
                .compose(this.fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DeleteDynamicObserver(this, dynamicBean));
    }
}
