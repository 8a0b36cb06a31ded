/*
 * Declares the data binding for fragment_my_decoration_common, which holds a RecyclerView, a
 * SwipeRefreshLayout and a bindable BaseListViewModel whose state a concrete subclass pushes into
 * those views. The static inflate methods create that subclass through
 * ViewDataBinding.inflateInternal with no parent, and callers then supply the model through
 * setViewModel.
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

public abstract class FragmentMyDecorationCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Current model, read by the subclass when it rebinds. It should change only through
   * setViewModel so that the change is flagged and a rebind is requested.
   */
  @Bindable
  protected BaseListViewModel viewModel;

  protected FragmentMyDecorationCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable BaseListViewModel viewModel);

  @NonNull
  public static FragmentMyDecorationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever binding component is registered as the default with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyDecorationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentMyDecorationCommonBinding>inflateInternal(inflater, R.layout.fragment_my_decoration_common, null, false, component);
  }
}
