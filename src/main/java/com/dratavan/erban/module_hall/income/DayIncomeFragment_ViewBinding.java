/*
 * Binds and releases DayIncomeFragment's recyclerView. The constructor finds R.id.recycler_view in
 * the source view and throws if it is missing or of the wrong type; unbind clears the field and
 * the target.
 */
package com.dratavan.erban.module_hall.income;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xuanyi.accompany.R;

public class DayIncomeFragment_ViewBinding implements Unbinder {
  private DayIncomeFragment target;

  @UiThread
  public DayIncomeFragment_ViewBinding(DayIncomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayIncomeFragment target = this.target;
    // Calling unbind twice throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
