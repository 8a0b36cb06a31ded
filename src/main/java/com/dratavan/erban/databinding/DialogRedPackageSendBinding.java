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
 * Binding for dialog_red_package_send: the views its screen uses, each found by id.
 */
public abstract class DialogRedPackageSendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText d;

  @NonNull
  public final android.widget.EditText e;

  @NonNull
  public final android.widget.EditText f;

  @NonNull
  public final android.view.View h;

  @NonNull
  public final android.view.View i;

  @NonNull
  public final android.view.View j;

  @NonNull
  public final android.view.View k;

  @NonNull
  public final android.view.View l;

  @NonNull
  public final android.view.View r;

  @NonNull
  public final android.view.View s;

  @NonNull
  public final android.view.View t;

  @NonNull
  public final android.view.View u;

  @NonNull
  public final android.view.View w;

  @NonNull
  public final android.view.View y;

  @NonNull
  public final android.view.View z;

  protected DialogRedPackageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText d,
      android.widget.EditText e,
      android.widget.EditText f,
      android.view.View h,
      android.view.View i,
      android.view.View j,
      android.view.View k,
      android.view.View l,
      android.view.View r,
      android.view.View s,
      android.view.View t,
      android.view.View u,
      android.view.View w,
      android.view.View y,
      android.view.View z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.e = e;
    this.f = f;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.w = w;
    this.y = y;
    this.z = z;
  }

  @NonNull
  public static DialogRedPackageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRedPackageSendBinding>inflateInternal(inflater, R.layout.dialog_red_package_send, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
