/*
 * Gives typed access to dialog_room_pk_rule. ivClose and tvTitle arrive through the constructor
 * from the view walk, while ivIcon is looked up on the root by id when the binding is built. No
 * data is bound, so screens set content on these fields directly after inflating.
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

public abstract class DialogRoomPkRuleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvTitle;

  /** Found by id (R.id.iv_icon): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivIcon;

  /**
   * Only the two views passed here come from the walk in slot order; ivIcon is found separately
   * below.
   */
  protected DialogRoomPkRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    // Runs after super, on the supplied root, so the search covers the whole inflated tree once
    // and its result is kept in the final field.
    this.ivIcon = _root.findViewById(R.id.iv_icon);
  }

  @NonNull
  public static DialogRoomPkRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params, and attachToRoot also adds the inflated view to that
    // parent.
    return ViewDataBinding.<DialogRoomPkRuleBinding>inflateInternal(inflater, R.layout.dialog_room_pk_rule, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomPkRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller must add the returned view.
    return ViewDataBinding.<DialogRoomPkRuleBinding>inflateInternal(inflater, R.layout.dialog_room_pk_rule, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
