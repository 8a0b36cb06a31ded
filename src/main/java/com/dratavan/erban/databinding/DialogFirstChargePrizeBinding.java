/*
 * Declares the data-binding holder for dialog_first_charge_prize, exposing a SuperTextView, a
 * RecyclerView and a TextView that a concrete subclass supplies through the protected constructor.
 * The single-argument inflate passes the default binding component to the overload, which calls
 * ViewDataBinding.inflateInternal.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public abstract class DialogFirstChargePrizeBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView ivKnow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  protected DialogFirstChargePrizeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView ivKnow, RecyclerView recyclerView, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivKnow = ivKnow;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static DialogFirstChargePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstChargePrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root gets no layout params from
    // a container until the caller adds it.
    return ViewDataBinding.<DialogFirstChargePrizeBinding>inflateInternal(inflater, R.layout.dialog_first_charge_prize, null, false, component);
  }
}
