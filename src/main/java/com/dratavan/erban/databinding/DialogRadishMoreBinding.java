/*
 * Exposes the three text views tvHelp, tvHistory and tvKey of the dialog_radish_more layout. Its
 * single inflate form passes the layout and the default binding component to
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
 * Binding for dialog_radish_more: the views its screen uses, each found by id.
 */
public abstract class DialogRadishMoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvHelp;

  @NonNull
  public final android.widget.TextView tvHistory;

  @NonNull
  public final android.widget.TextView tvKey;

  /**
   * Stores views a subclass has already found, and hands the local field count to ViewDataBinding.
   */
  protected DialogRadishMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvHelp,
      android.widget.TextView tvHistory,
      android.widget.TextView tvKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHelp = tvHelp;
    this.tvHistory = tvHistory;
    this.tvKey = tvKey;
  }

  /**
   * Only a parentless, unattached form exists, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static DialogRadishMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogRadishMoreBinding>inflateInternal(inflater, R.layout.dialog_radish_more, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
