/*
 * Declares the data-binding holder for the activity_more_play_list layout. It exposes a
 * RecyclerView, a SwipeRefreshLayout and a TitleBar as final fields that a subclass constructor
 * fills in. The static inflate methods build the layout through ViewDataBinding.inflateInternal
 * and return the result typed as this class.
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

public abstract class ActivityMorePlayListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Subclasses pass in the views they located, and _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityMorePlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMorePlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which is null unless one
    // was set.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMorePlayListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must place the returned root, for
    // example with setContentView.
    return ViewDataBinding.<ActivityMorePlayListBinding>inflateInternal(inflater, R.layout.activity_more_play_list, null, false, bindingComponent);
  }
}
