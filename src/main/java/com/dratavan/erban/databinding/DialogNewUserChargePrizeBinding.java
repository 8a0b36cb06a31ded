/*
 * Holds the close image and reward list of one inflated dialog, each fixed once the constructor
 * runs. Both inflate forms pass the layout id and the default binding component to
 * ViewDataBinding.inflateInternal, which inflates the layout and returns its binding.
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
 * Binding for dialog_new_user_charge_prize: the views its screen uses, each found by id.
 */
public abstract class DialogNewUserChargePrizeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvReward;

  /**
   * Subclasses look up the views first and pass them in. The local field count goes to
   * ViewDataBinding and sets how many observable fields the binding tracks.
   */
  protected DialogNewUserChargePrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView rvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvReward = rvReward;
  }

  /**
   * With attachToRoot true the inflated root is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogNewUserChargePrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogNewUserChargePrizeBinding>inflateInternal(inflater, R.layout.dialog_new_user_charge_prize, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false, so the caller must
   * place the returned root itself.
   */
  @NonNull
  public static DialogNewUserChargePrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogNewUserChargePrizeBinding>inflateInternal(inflater, R.layout.dialog_new_user_charge_prize, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
