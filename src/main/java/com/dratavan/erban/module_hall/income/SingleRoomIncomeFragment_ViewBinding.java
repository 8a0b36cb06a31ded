/*
 * Binds SingleRoomIncomeFragment's list field to the recycler view under the given root and nulls
 * it on unbind; the fragment keeps the returned Unbinder for onDestroyView.
 */
package com.dratavan.erban.module_hall.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class SingleRoomIncomeFragment_ViewBinding implements Unbinder {
  private SingleRoomIncomeFragment target;

  @UiThread
  public SingleRoomIncomeFragment_ViewBinding(SingleRoomIncomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleRoomIncomeFragment target = this.target;
    // Throws on a second unbind, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
