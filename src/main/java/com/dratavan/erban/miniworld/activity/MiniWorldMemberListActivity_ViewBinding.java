/*
 * Binds the four views of MiniWorldMemberListActivity by id from a root view and clears them on
 * unbind. findRequiredViewAsType fails when a view is missing or has another type, so the layout
 * must contain all four with matching types. unbind nulls its stored target before clearing the
 * activity's fields, so a second call throws IllegalStateException.
 */
package com.dratavan.erban.miniworld.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class MiniWorldMemberListActivity_ViewBinding implements Unbinder {
  private MiniWorldMemberListActivity target;

  @UiThread
  public MiniWorldMemberListActivity_ViewBinding(MiniWorldMemberListActivity target, View source) {
    this.target = target;

    target.etvMemberSearch = Utils.findRequiredViewAsType(source, R.id.etv_member_search, "field 'etvMemberSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.xuanyi.accompany.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvMemberSearch = Utils.findRequiredViewAsType(source, R.id.tv_member_search, "field 'tvMemberSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniWorldMemberListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvMemberSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.tvMemberSearch = null;
  }
}
