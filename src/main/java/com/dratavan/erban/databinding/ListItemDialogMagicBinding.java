/*
 * Declares the four views and the item variable of the magic list row layout, and inflates that
 * layout; ListItemDialogMagicBindingImpl fills the views from the item.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.gift.dialog.MagicDialogItem;

public abstract class ListItemDialogMagicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View selectedIndicator;

  @Bindable
  protected MagicDialogItem mItem;

  protected ListItemDialogMagicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView subtitleText, TextView nameText, View selectedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.selectedIndicator = selectedIndicator;
  }

  @NonNull
  public static ListItemDialogMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent taken from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates list_item_dialog_magic with no parent and without attaching it, so the caller must
    // add the root to a container.
    return ViewDataBinding.<ListItemDialogMagicBinding>inflateInternal(inflater, R.layout.list_item_dialog_magic, null, false, component);
  }
}
