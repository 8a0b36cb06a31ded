/*
 * Binds dialog_recommend_room, whose binding holds no view fields, only the root kept by
 * ViewDataBinding. Its one inflate form inflates without a parent through
 * ViewDataBinding.inflateInternal.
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
 * Binding for dialog_recommend_room: the views its screen uses, each found by id.
 */
public abstract class DialogRecommendRoomBinding extends ViewDataBinding {
  /**
   * Only base-class state is set up, because there are no views to assign.
   */
  protected DialogRecommendRoomBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRecommendRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller gets an unattached root and must add it to a hierarchy itself.
    return ViewDataBinding.<DialogRecommendRoomBinding>inflateInternal(inflater, R.layout.dialog_recommend_room, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
