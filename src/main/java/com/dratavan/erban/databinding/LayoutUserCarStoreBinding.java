/*
 * Declares the data-binding type for layout_user_car_store, exposing its RecyclerView as a final
 * field. The static inflate methods delegate to ViewDataBinding.inflateInternal, which returns the
 * concrete subclass that does the binding work.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

/**
 * Abstract because the view lookup and dirty-flag handling live in the subclass that
 * inflateInternal returns.
 */
public abstract class LayoutUserCarStoreBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The three leading arguments go straight to ViewDataBinding; the RecyclerView is the only view
   * this type keeps.
   */
  protected LayoutUserCarStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutUserCarStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutUserCarStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<LayoutUserCarStoreBinding>inflateInternal(inflater, R.layout.layout_user_car_store, null, false, bindingComponent);
  }
}
