/*
 * Wraps fragment_room_single, which has no views found by id and no variables; callers reach the
 * root through the binding and build both with inflate.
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
 * Binding for fragment_room_single: the views its screen uses, each found by id.
 */
public abstract class FragmentRoomSingleBinding extends ViewDataBinding {
  protected FragmentRoomSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Returns a detached result: no parent and attachToRoot false, so the caller must add the root
   * to a container.
   */
  @NonNull
  public static FragmentRoomSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentRoomSingleBinding>inflateInternal(inflater, R.layout.fragment_room_single, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
