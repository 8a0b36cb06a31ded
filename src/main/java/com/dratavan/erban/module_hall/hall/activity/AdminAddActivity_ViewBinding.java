/*
 * Binds AdminAddActivity's refresh layout, list and count text on construction, and nulls them in
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is absent or the view
 * has another type, so the layout must contain all three ids. After the first unbind target is
 * null, and a second call throws IllegalStateException.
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

public class AdminAddActivity_ViewBinding implements Unbinder {
  private AdminAddActivity target;

  @UiThread
  public AdminAddActivity_ViewBinding(AdminAddActivity target, View source) {
    this.target = target;

    target.srlGroup = Utils.findRequiredViewAsType(source, R.id.srl_group, "field 'srlGroup'", SwipeRefreshLayout.class);
    // The list id comes from another module's R class, not from com.dratavan.erban.R.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlGroup = null;
    target.recyclerView = null;
    target.tvCount = null;
  }
}
