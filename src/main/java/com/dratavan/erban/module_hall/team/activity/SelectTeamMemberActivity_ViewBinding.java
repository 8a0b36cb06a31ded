/*
 * Connects SelectTeamMemberActivity's tvHasSelectNum, refreshRecyclerView and titleBar fields to
 * their views under the given root by id. Each lookup fails if the view is missing or has another
 * type, so all three must exist in the layout. unbind clears the fields and the target, and a
 * second call throws.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.base.list.RefreshRecyclerView;

public class SelectTeamMemberActivity_ViewBinding implements Unbinder {
    private SelectTeamMemberActivity target;

    @UiThread
    public SelectTeamMemberActivity_ViewBinding(SelectTeamMemberActivity target, View source) {
        this.target = target;

        target.tvHasSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_has_select_num, "field 'tvHasSelectNum'", TextView.class);
        target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_recycler_view, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTeamMemberActivity target = this.target;
        // A cleared target marks the bindings as already released, so a repeated unbind throws
        // here instead of touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHasSelectNum = null;
        target.refreshRecyclerView = null;
        target.titleBar = null;
    }
}
