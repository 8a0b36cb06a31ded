/*
 * Exposes the single RecyclerView of activity_wish_list_history, stored once by the constructor;
 * inflate creates the layout unattached to any parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for activity_wish_list_history: the views its screen uses, each found by id.
 */
public abstract class ActivityWishListHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A subclass passes the list found at its id, and the base class receives the root and the
   * observed-field count.
   */
  protected ActivityWishListHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityWishListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWishListHistoryBinding>inflateInternal(inflater, R.layout.activity_wish_list_history, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
