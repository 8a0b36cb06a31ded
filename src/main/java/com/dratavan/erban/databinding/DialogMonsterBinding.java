/*
 * Declares a binding for the dialog_monster layout that exposes no view fields and no variables,
 * only the root held by ViewDataBinding and a detached inflate factory.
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
 * Binding for dialog_monster: the views its screen uses, each found by id.
 */
public abstract class DialogMonsterBinding extends ViewDataBinding {
  protected DialogMonsterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no views to store; the superclass keeps the root and the field count.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogMonsterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogMonsterBinding>inflateInternal(inflater, R.layout.dialog_monster, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
