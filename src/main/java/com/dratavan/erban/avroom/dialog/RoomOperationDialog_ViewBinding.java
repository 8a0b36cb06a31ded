/*
 * Binds RoomOperationDialog's list view from its layout and clears it again on unbind.
 */
package com.dratavan.erban.avroom.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class RoomOperationDialog_ViewBinding implements Unbinder {
    private RoomOperationDialog target;

    @UiThread
    public RoomOperationDialog_ViewBinding(RoomOperationDialog target, View source) {
        this.target = target;

        // Throws if the layout has no rv_opt_list view or if that view is not a RecyclerView.
        target.rvOPtList = Utils.findRequiredViewAsType(source, R.id.rv_opt_list, "field 'rvOPtList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomOperationDialog target = this.target;
        // A second unbind throws, because the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOPtList = null;
    }
}
