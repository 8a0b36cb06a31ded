/*
 * Binds the activity_team_weekly_bill layout with no view fields and no variables, so the binding
 * carries only its root. The protected constructor passes straight to the superclass, and inflate
 * creates the binding from code without a parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for activity_team_weekly_bill: the views its screen uses, each found by id.
 */
public abstract class ActivityTeamWeeklyBillBinding extends ViewDataBinding {
  /**
   * Takes no views. The subclass supplies only the component, the root and the observable-field
   * count.
   */
  protected ActivityTeamWeeklyBillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns an unattached binding. The caller adds getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivityTeamWeeklyBillBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTeamWeeklyBillBinding>inflateInternal(inflater, R.layout.activity_team_weekly_bill, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
