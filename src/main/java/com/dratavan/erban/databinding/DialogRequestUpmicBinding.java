/*
 * Gives typed access to the inflated dialog_request_upmic layout; it declares no view fields and
 * no variables, so callers reach only the root view through the ViewDataBinding base.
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
 * Binding for dialog_request_upmic: the views its screen uses, each found by id.
 */
public abstract class DialogRequestUpmicBinding extends ViewDataBinding {
  /**
   * Passes the binding component, root view and number of observed local fields straight to
   * ViewDataBinding.
   */
  protected DialogRequestUpmicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRequestUpmicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself, for instance as dialog content.
    return ViewDataBinding.<DialogRequestUpmicBinding>inflateInternal(inflater, R.layout.dialog_request_upmic, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
