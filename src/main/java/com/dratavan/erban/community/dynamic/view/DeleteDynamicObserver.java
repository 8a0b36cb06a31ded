/*
 * Receives the result of deleting one dynamic and updates the list the delete started from. An
 * error is shown as a toast. On success it shows a success toast and removes the row only if the
 * saved position is still in range and still holds an equal bean, because the list may have been
 * refreshed while the request ran.
 */
package com.dratavan.erban.community.dynamic.view;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;

import java.util.Objects;

class DeleteDynamicObserver extends DontWarnObserver<String> {
    final DeleteConfirmListener confirmListener;

    final WorldDynamicBean bean;

    DeleteDynamicObserver(DeleteConfirmListener confirmListener, WorldDynamicBean bean) {
        super();
        this.confirmListener = confirmListener;
        this.bean = bean;
    }

    @Override
    public void accept(String data, String error) {
        super.accept(data, error);
        if (error != null) {
            this.confirmListener.fragment.toast(error);
        } else {
            this.confirmListener.fragment.toast("删除成功");
            // Example: the list is refreshed to 3 items while position 5 is being deleted; 5 < 3
            // fails, so nothing is removed.
            if (this.confirmListener.position < this.confirmListener.fragment.adapter.getData().size()
                    && Objects.equals(bean, confirmListener.fragment.adapter.getItem(this.confirmListener.position))) {
                this.confirmListener.fragment.adapter.remove(this.confirmListener.position);
            }
        }
    }
}
