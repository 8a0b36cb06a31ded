/*
 * Declares the views of the single-anchor list layout for data binding: a list, its
 * swipe-to-refresh wrapper and a title bar. The concrete subclass fills these fields; inflate
 * hands the layout id to ViewDataBinding, which builds the view tree and returns the binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivitySingleAnchorListBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  protected ActivitySingleAnchorListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivitySingleAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, so most callers need only the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is left for the caller to place.
    return ViewDataBinding.<ActivitySingleAnchorListBinding>inflateInternal(inflater, R.layout.activity_single_anchor_list, null, false, component);
  }
}
