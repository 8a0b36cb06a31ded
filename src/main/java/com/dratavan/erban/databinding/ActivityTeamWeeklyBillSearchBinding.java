/*
 * Binds the activity_team_weekly_bill_search layout with no view fields and no variables, so only
 * the root is carried. The protected constructor passes through to the superclass, and inflate
 * creates the binding from code, unattached.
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
 * Binding for activity_team_weekly_bill_search: the views its screen uses, each found by id.
 */
public abstract class ActivityTeamWeeklyBillSearchBinding extends ViewDataBinding {
  /**
   * Takes no views. The subclass supplies only the component, the root and the observable-field
   * count.
   */
  protected ActivityTeamWeeklyBillSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityTeamWeeklyBillSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityTeamWeeklyBillSearchBinding>inflateInternal(inflater, R.layout.activity_team_weekly_bill_search, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
