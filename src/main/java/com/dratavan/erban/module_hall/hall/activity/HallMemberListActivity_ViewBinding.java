/*
 * Connects HallMemberListActivity's refresh layout, recycler view and member count label to views
 * in the given root by id. The recycler's id comes from a different R class than the other two
 * ids, so the layout must use that id. Each lookup fails if the view is missing or has the wrong
 * type. unbind clears the target reference first, then nulls the three fields; a second call
 * throws.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class HallMemberListActivity_ViewBinding implements Unbinder {
    private HallMemberListActivity target;

    @UiThread
    public HallMemberListActivity_ViewBinding(HallMemberListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvHallMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_hall_member_num, "field 'tvHallMemberNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HallMemberListActivity target = this.target;
        // The target is cleared first, so a repeated unbind reaches this check and throws instead
        // of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvHallMemberNum = null;
    }
}
