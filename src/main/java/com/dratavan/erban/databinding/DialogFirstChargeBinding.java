/*
 * Declares the data-binding view holder for dialog_first_charge: seven non-null view fields that a
 * concrete subclass fills in through the protected constructor. The static inflate methods route
 * through ViewDataBinding.inflateInternal, which inflates the layout and returns the matching
 * binding instance.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class DialogFirstChargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final CheckBox rbPlanA;

  @NonNull
  public final CheckBox rbPlanB;

  @NonNull
  public final CheckBox rbPlanC;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
   * binding tracks. The subclass shown passes 0.
   */
  protected DialogFirstChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCharge, CheckBox rbPlanA, CheckBox rbPlanB, CheckBox rbPlanC,
      RecyclerView recyclerView, TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCharge = ivCharge;
    this.rbPlanA = rbPlanA;
    this.rbPlanB = rbPlanB;
    this.rbPlanC = rbPlanC;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFirstChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a window or
    // container itself.
    return ViewDataBinding.<DialogFirstChargeBinding>inflateInternal(inflater, R.layout.dialog_first_charge, null, false, component);
  }
}
