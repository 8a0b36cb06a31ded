/*
 * Inflates the dialog_single_room_pk_force_finish layout into a binding that maps no child views,
 * so only the root is reachable through the base class. inflateInternal builds the concrete
 * subclass with the default binding component.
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
 * Binding for dialog_single_room_pk_force_finish: the views its screen uses, each found by id.
 */
public abstract class DialogSingleRoomPkForceFinishBinding extends ViewDataBinding {
  protected DialogSingleRoomPkForceFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSingleRoomPkForceFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view; when attachToRoot is true the view is
    // also added to root.
    return ViewDataBinding.<DialogSingleRoomPkForceFinishBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_force_finish, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleRoomPkForceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<DialogSingleRoomPkForceFinishBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_force_finish, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
