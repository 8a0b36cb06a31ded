/*
 * Inflates the dialog_single_room_pk_rule layout and exposes ivClose and tvRule as final fields.
 * The concrete subclass supplies them in that order after looking them up by id.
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
 * Binding for dialog_single_room_pk_rule: the views its screen uses, each found by id.
 */
public abstract class DialogSingleRoomPkRuleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvRule;

  /**
   * ivClose comes before tvRule, matching slots 1 and 2 of the subclass's id table. The base
   * constructor runs first with the binding component and root.
   */
  protected DialogSingleRoomPkRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvRule = tvRule;
  }

  @NonNull
  public static DialogSingleRoomPkRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSingleRoomPkRuleBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_rule, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleRoomPkRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: root is null and attachToRoot is false, so no layout params come from a
    // parent.
    return ViewDataBinding.<DialogSingleRoomPkRuleBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_rule, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
