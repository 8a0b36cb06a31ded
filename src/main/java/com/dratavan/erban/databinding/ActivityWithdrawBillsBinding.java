/*
 * Exposes a FrameLayout, an ImageView and the TitleBar of activity_withdraw_bills as final fields
 * that a subclass supplies through the constructor; inflate creates the layout with no parent.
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

public abstract class ActivityWithdrawBillsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.widget.ImageView ivGotoTop;

  @NonNull
  public final com.dratavan.erban.base.TitleBar titleBar;

  /**
   * Arguments must come in field order; each one is stored unchanged, with no null check.
   */
  protected ActivityWithdrawBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer,
      android.widget.ImageView ivGotoTop,
      com.dratavan.erban.base.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.ivGotoTop = ivGotoTop;
    this.titleBar = titleBar;
  }

  /**
   * Inflated with a null parent and attachToRoot false, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityWithdrawBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWithdrawBillsBinding>inflateInternal(inflater, R.layout.activity_withdraw_bills, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
