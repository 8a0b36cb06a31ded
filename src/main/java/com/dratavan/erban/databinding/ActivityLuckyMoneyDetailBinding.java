/*
 * Declares a binding for activity_lucky_money_detail with no view fields of its own. It has a
 * pass-through constructor and a static inflate that returns this type.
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
 * Binding for activity_lucky_money_detail: the views its screen uses, each found by id.
 */
public abstract class ActivityLuckyMoneyDetailBinding extends ViewDataBinding {
  protected ActivityLuckyMoneyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLuckyMoneyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, taking the binding component from
    // DataBindingUtil.getDefaultComponent.
    return ViewDataBinding.<ActivityLuckyMoneyDetailBinding>inflateInternal(inflater, R.layout.activity_lucky_money_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
