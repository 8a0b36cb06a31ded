/*
 * Exposes the close and confirm text buttons and the rgGender and rgHello radio groups of the
 * filter dialog. Both inflate forms pass dialog_newbie_filter and the default binding component to
 * ViewDataBinding.inflateInternal, which returns the binding with these fields filled.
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
 * Binding for dialog_newbie_filter: the views its screen uses, each found by id.
 */
public abstract class DialogNewbieFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnClose;

  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.RadioGroup rgGender;

  @NonNull
  public final android.widget.RadioGroup rgHello;

  /**
   * The views arrive already found by a subclass and are stored unchanged. The local field count
   * goes to ViewDataBinding and sets how many observable fields it tracks.
   */
  protected DialogNewbieFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnClose,
      android.widget.TextView btnConfirm,
      android.widget.RadioGroup rgGender,
      android.widget.RadioGroup rgHello) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rgGender = rgGender;
    this.rgHello = rgHello;
  }

  /**
   * With attachToRoot true the inflated root is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogNewbieFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogNewbieFilterBinding>inflateInternal(inflater, R.layout.dialog_newbie_filter, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewbieFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the form above with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogNewbieFilterBinding>inflateInternal(inflater, R.layout.dialog_newbie_filter, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
