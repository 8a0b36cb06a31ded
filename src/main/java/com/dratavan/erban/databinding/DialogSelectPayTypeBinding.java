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
 * Binding for dialog_select_pay_type: the views its screen uses, each found by id.
 */
public abstract class DialogSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View a;

  @NonNull
  public final android.widget.CheckBox b;

  @NonNull
  public final android.widget.CheckBox c;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.view.View e;

  @NonNull
  public final android.view.View f;

  @NonNull
  public final android.view.View g;

  protected DialogSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View a,
      android.widget.CheckBox b,
      android.widget.CheckBox c,
      android.view.View d,
      android.view.View e,
      android.view.View f,
      android.view.View g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
