/*
 * Wires UserInfoFragment's rvDesc field: the constructor finds the required RecyclerView with id
 * rv_desc in the given root view and assigns it, and unbind sets it back to null.
 */
package com.dratavan.erban.ui.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  @UiThread
  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    target.rvDesc = Utils.findRequiredViewAsType(source, R.id.rv_desc, "field 'rvDesc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDesc = null;
  }
}
