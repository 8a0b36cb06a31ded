/*
 * Inflates the dialog_single_room_pk_finish layout and returns a binding for it. The layout maps
 * no child views, so callers reach only the root through the ViewDataBinding base. Both inflate
 * overloads pass the default binding component, and the concrete subclass built by inflateInternal
 * supplies the binding logic.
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
 * Binding for dialog_single_room_pk_finish: the views its screen uses, each found by id.
 */
public abstract class DialogSingleRoomPkFinishBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass can construct it; _localFieldCount goes straight to the base
   * class.
   */
  protected DialogSingleRoomPkFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSingleRoomPkFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSingleRoomPkFinishBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_finish, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleRoomPkFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogSingleRoomPkFinishBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_finish, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
