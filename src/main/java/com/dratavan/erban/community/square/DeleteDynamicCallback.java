/*
 * Handles the server reply to deleting a dynamic. On error it toasts the message; on success it
 * toasts and removes the row from the adapter of the owning SquareDynamicFragment.
 */
package com.dratavan.erban.community.square;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;

import java.util.Objects;

class DeleteDynamicCallback extends DontWarnObserver<String> {
    final DeleteDynamicConfirmListener listener;
    final WorldDynamicBean             bean;

    DeleteDynamicCallback(DeleteDynamicConfirmListener listener, WorldDynamicBean bean) {
        super();
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void accept(String finalResult, String err) {
        super.accept(finalResult, err);
        if (err != null) {
            listener.fragment.toast(err);
        } else {
            listener.fragment.toast("删除成功");
            // The row is removed only if the saved position is still in range and still holds the
            // same bean. A list that was refreshed or shifted while the request ran therefore
            // never loses a different item.
            if (listener.position < listener.fragment.adapter.getData().size() &&
                    Objects.equals(bean, listener.fragment.adapter.getItem(listener.position))) {
                listener.fragment.adapter.remove(listener.position);
            }
        }
    }
}
