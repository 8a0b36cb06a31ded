/*
 * Abstract data-binding base for dialog_dating_vip_rule that exposes the rule text view and a
 * bindable click listener whose setter a subclass implements. Inflation goes through
 * ViewDataBinding.inflateInternal with the default component and no parent, returning a detached
 * tree.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogDatingVipRuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRule;

  /**
   * Read by the subclass when it binds; assigning the field directly sets no dirty flag, so
   * changes go through setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  protected DialogDatingVipRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRule = tvRule;
  }

  @NonNull
  public static DialogDatingVipRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatingVipRuleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogDatingVipRuleBinding>inflateInternal(inflater, R.layout.dialog_dating_vip_rule, null, false, bindingComponent);
  }

  /**
   * The subclass stores the listener, marks it dirty and requests a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
