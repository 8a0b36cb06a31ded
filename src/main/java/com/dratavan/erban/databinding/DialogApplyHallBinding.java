/*
 * Declares the data-binding type for the dialog_apply_hall layout, whose only exposed view is a
 * RecyclerView. Every static factory routes through ViewDataBinding.inflateInternal. That call
 * inflates the layout and returns the concrete binding the data binding library maps to it.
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

public abstract class DialogApplyHallBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass in the RecyclerView they have already found. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DialogApplyHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogApplyHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go straight to inflateInternal, so attaching follows the usual
    // LayoutInflater rules.
    return ViewDataBinding.<DialogApplyHallBinding>inflateInternal(inflater, R.layout.dialog_apply_hall, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogApplyHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload, so the result is not attached to any parent.
    return DialogApplyHallBinding.inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogApplyHallBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Null parent and false attach mean the caller must add getRoot() to a container.
    return ViewDataBinding.<DialogApplyHallBinding>inflateInternal(inflater, R.layout.dialog_apply_hall, null, false, bindingComponent);
  }
}
