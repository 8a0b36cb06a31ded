/*
 * Declares the data-binding holder for activity_reset_login_pwd. It extends ViewDataBinding
 * instead of implementing ViewBinding, so an instance comes from ViewDataBinding.inflateInternal
 * rather than from a constructor call here. It exposes six final view references set once in the
 * constructor, plus a bindable click listener that concrete subclasses set through
 * setClickHandler.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.SuperEditText;

public abstract class ActivityResetLoginPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView label;

  @NonNull
  public final SuperEditText inputView;

  @NonNull
  public final TextInputEditText firstField;

  @NonNull
  public final TextInputEditText secondField;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to track observable
   * fields referenced from the layout.
   */
  protected ActivityResetLoginPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView label, SuperEditText inputView, TextInputEditText firstField,
      TextInputEditText secondField, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.label = label;
    this.inputView = inputView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so every instance comes from a subclass that implements it. A null listener is
   * accepted per the annotation.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, then lets inflateInternal choose and
    // construct the concrete binding for the layout.
    return ViewDataBinding.<ActivityResetLoginPwdBinding>inflateInternal(inflater, R.layout.activity_reset_login_pwd, null, false, component);
  }
}
