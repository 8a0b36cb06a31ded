/*
 * Declares the data-bound holder for fragment_rexylerview_bind: a RecyclerView, a
 * SwipeRefreshLayout and a BaseListViewModel variable that drives them. A concrete subclass
 * supplies setViewModel and the rebinding logic. inflate goes through
 * ViewDataBinding.inflateInternal, which returns the binding instance for this layout id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseListViewModel;

public abstract class FragmentRexylerviewBindBinding extends ViewDataBinding {
  /**
   * Written through the subclass's setViewModel, which also marks the bindings dirty; getViewModel
   * only reads it back.
   */
  @Bindable
  protected BaseListViewModel mViewModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for change
   * listeners.
   */
  protected FragmentRexylerviewBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

  @Nullable
  public BaseListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRexylerviewBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRexylerviewBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the root to a view hierarchy.
    return ViewDataBinding.<FragmentRexylerviewBindBinding>inflateInternal(inflater, R.layout.fragment_rexylerview_bind, null, false, component);
  }
}
