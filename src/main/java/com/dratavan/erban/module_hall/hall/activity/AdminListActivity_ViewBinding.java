/*
 * Binds AdminListActivity's refresh layout and list on construction, and nulls both in unbind.
 * findRequiredViewAsType throws when an id is absent or the view has another type. The list id is
 * taken from another module's R class. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class AdminListActivity_ViewBinding implements Unbinder {
  private AdminListActivity target;

  @UiThread
  public AdminListActivity_ViewBinding(AdminListActivity target, View source) {
    this.target = target;

    target.srlGroup = Utils.findRequiredViewAsType(source, R.id.srl_group, "field 'srlGroup'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlGroup = null;
    target.recyclerView = null;
  }
}
