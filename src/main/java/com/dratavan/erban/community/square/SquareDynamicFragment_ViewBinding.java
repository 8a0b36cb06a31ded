/*
 * Fills the recyclerView and refreshLayout fields of SquareDynamicFragment with views found under
 * the given root, and fails if either view is absent or of the wrong type. unbind sets both fields
 * to null and may run only once.
 */
package com.dratavan.erban.community.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class SquareDynamicFragment_ViewBinding implements Unbinder {
  private SquareDynamicFragment target;

  @UiThread
  public SquareDynamicFragment_ViewBinding(SquareDynamicFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.dratavan.erban.R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareDynamicFragment target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
