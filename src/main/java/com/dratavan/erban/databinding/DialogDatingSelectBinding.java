/*
 * Abstract data-binding base for dialog_dating_select that holds its cancel, ok and message text
 * views as final fields supplied by a subclass constructor. Both inflate paths go through
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller receives a
 * detached tree and must add its root to a container.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogDatingSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvMessage;

  protected DialogDatingSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static DialogDatingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever binding component is set as the default, which may be null.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDatingSelectBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for it, typed to this
    // class.
    return ViewDataBinding.<DialogDatingSelectBinding>inflateInternal(inflater, R.layout.dialog_dating_select, null, false, bindingComponent);
  }
}
