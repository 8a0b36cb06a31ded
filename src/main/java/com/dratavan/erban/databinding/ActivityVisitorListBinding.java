/*
 * Exposes the RecyclerView and SwipeRefreshLayout of activity_visitor_list as final fields the
 * constructor sets once.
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
 * Binding for activity_visitor_list: the views its screen uses, each found by id.
 */
public abstract class ActivityVisitorListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  protected ActivityVisitorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * A null parent and attachToRoot false leave the root unattached and without parent layout
   * params; the caller attaches getRoot().
   */
  @NonNull
  public static ActivityVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityVisitorListBinding>inflateInternal(inflater, R.layout.activity_visitor_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
