/*
 * Declares the abstract data-binding class for activity_bills, with public final fields for its
 * go-to-top image, RecyclerView, SwipeRefreshLayout and title bar. The fields are filled once by
 * the constructor a concrete subclass calls. The static inflate methods delegate to
 * ViewDataBinding.inflateInternal with no parent and no attaching.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityBillsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGotoTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Passes the component, root and count of observed fields to ViewDataBinding, then stores the
   * four views in the order the subclass supplies them.
   */
  protected ActivityBillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGotoTop, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGotoTop = ivGotoTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_bills with a null parent and attachToRoot false, so the
    // caller must add getRoot to a container itself.
    return (ActivityBillsBinding) ViewDataBinding.<ActivityBillsBinding>inflateInternal(inflater,
        R.layout.activity_bills, null, false, bindingComponent);
  }
}
