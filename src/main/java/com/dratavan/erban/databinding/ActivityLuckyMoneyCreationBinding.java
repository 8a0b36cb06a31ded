/*
 * Declares a binding for activity_lucky_money_creation that exposes no view fields, only the root
 * that ViewDataBinding handles, plus a static inflate for it.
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
 * Binding for activity_lucky_money_creation: the views its screen uses, each found by id.
 */
public abstract class ActivityLuckyMoneyCreationBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding, since there are no views to store.
   */
  protected ActivityLuckyMoneyCreationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLuckyMoneyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated unattached, with a null parent and the default component.
    return ViewDataBinding.<ActivityLuckyMoneyCreationBinding>inflateInternal(inflater, R.layout.activity_lucky_money_creation, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
