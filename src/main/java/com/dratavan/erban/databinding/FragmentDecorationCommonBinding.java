/*
 * Data-binding base class for the shared decoration fragment layout, exposing a RecyclerView, a
 * StatusLayout and a SwipeRefreshLayout. Both inflate methods end in inflateInternal, which
 * inflates the layout without a parent and returns its binding.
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
import com.dratavan.erban.common.widget.StatusLayout;

public abstract class FragmentDecorationCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentDecorationCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, StatusLayout statusLayout,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentDecorationCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDecorationCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so placing the returned root in a container is left to the
    // caller.
    return ViewDataBinding.<FragmentDecorationCommonBinding>inflateInternal(inflater, R.layout.fragment_decoration_common, null, false, component);
  }
}
