/*
 * Declares the data-binding type for the activity_modify_pwd layout: public fields for its
 * buttons, password inputs, code input and title bar, plus a bindable click listener. The
 * generated subclass implements setClick and applies the listener to the clickable views. Callers
 * obtain an instance through inflate, which hands the layout id to the data-binding runtime so
 * that the runtime creates the concrete class.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.SuperEditText;

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final TextView btnForget;

  @NonNull
  public final Button changePwd;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final SuperEditText inputOldPwd;

  @NonNull
  public final SuperEditText inputNewPwd;

  @NonNull
  public final SuperEditText inputConfirmPwd;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A listener set through setClick is stored here and triggers a rebind that applies it
   * to the buttons.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Parameters are assigned by position, not by name: btnOldPwd fills btnForget, containerCode
   * fills layoutCode, edCurrentPwd, edPwd and edSurePwd fill inputOldPwd, inputNewPwd and
   * inputConfirmPwd, and etCodePayPwd fills etCode.
   */
  protected ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetCode, TextView btnOldPwd, Button changePwd, ConstraintLayout containerCode,
      SuperEditText edCurrentPwd, SuperEditText edPwd, SuperEditText edSurePwd,
      TextInputEditText etCodePayPwd, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnForget = btnOldPwd;
    this.changePwd = changePwd;
    this.layoutCode = containerCode;
    this.inputOldPwd = edCurrentPwd;
    this.inputNewPwd = edPwd;
    this.inputConfirmPwd = edSurePwd;
    this.etCode = etCodePayPwd;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the generated subclass; passing null clears the listener from the views at the
   * next binding pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the runtime's binding for it, cast to
    // this type; parent null and attach false mean the root is left unattached.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }
}
