/*
 * Holds the RecyclerView and SwipeRefreshLayout of fragment_single_anchor_list as final fields set
 * by the protected constructor, and offers inflate to create the layout and binding together.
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
 * Binding for fragment_single_anchor_list: the views its screen uses, each found by id.
 */
public abstract class FragmentSingleAnchorListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  /**
   * The views come from a subclass that has already found them; this constructor only stores them
   * once ViewDataBinding is set up.
   */
  protected FragmentSingleAnchorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Returns a detached binding: no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentSingleAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSingleAnchorListBinding>inflateInternal(inflater, R.layout.fragment_single_anchor_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
