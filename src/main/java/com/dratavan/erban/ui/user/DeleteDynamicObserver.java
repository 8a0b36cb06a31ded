/*
 * Handles the delete reply: an error is toasted, and on success it toasts and removes the row, but
 * only if the row still holds the deleted post.
 */
package com.dratavan.erban.ui.user;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;

import java.util.Objects;

class DeleteDynamicObserver extends DontWarnObserver<String> {

    final WorldDynamicBean bean;
    final DeleteDynamicListener listener;

    DeleteDynamicObserver(DeleteDynamicListener deleteDynamicListener, WorldDynamicBean bean) {
        this.listener = deleteDynamicListener;
        this.bean = bean;
    }

    @Override
    public void accept(String result, String error) {
        super.accept(result, error);
        if (error != null) {
            listener.activity.toast(error);
        } else {
            listener.activity.toast("删除成功");
            // Guards against a list that shrank or changed during the request, e.g. if position 3
            // now holds another post after a refresh, nothing is removed.
            if (listener.position < listener.adapter.getData().size()) {
                if(Objects.equals(bean, listener.adapter.getItem(listener.position))) {
                    listener.adapter.remove(listener.position);
                }
            }
        }
    }
}
