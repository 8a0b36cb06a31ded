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
 * Binding for dialog_red_package_open: the views its screen uses, each found by id.
 */
public abstract class DialogRedPackageOpenBinding extends ViewDataBinding {
  protected DialogRedPackageOpenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRedPackageOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedPackageOpenBinding>inflateInternal(inflater, R.layout.dialog_red_package_open, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
