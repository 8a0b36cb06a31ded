/*
 * Declares the data-binding base type for the header_team_currency_bill layout: three text views,
 * a LinearLayout field named root, and a bindable click listener. It is abstract, and the inflate
 * methods go through ViewDataBinding.inflateInternal, which builds the concrete binding for the
 * layout; rebinding on listener changes happens in that subclass.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class HeaderTeamCurrencyBillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView tvTeamCurrencyWeeklyBill;

  /**
   * Set through the subclass's setClickListener and read when bindings are executed, which applies
   * it to the root LinearLayout.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected HeaderTeamCurrencyBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, TextView balance, TextView income, TextView tvTeamCurrencyWeeklyBill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.balance = balance;
    this.income = income;
    this.tvTeamCurrencyWeeklyBill = tvTeamCurrencyWeeklyBill;
  }

  @NonNull
  public static HeaderTeamCurrencyBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so custom binding adapters registered as that
    // default apply here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static HeaderTeamCurrencyBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, then returns the binding typed to this class.
    return ViewDataBinding.<HeaderTeamCurrencyBillBinding>inflateInternal(inflater, R.layout.header_team_currency_bill, null, false, component);
  }
}
