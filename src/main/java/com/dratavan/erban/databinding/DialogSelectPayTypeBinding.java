/*
 * Exposes seven views of dialog_select_pay_type as typed public fields: ivClose, two RadioButtons,
 * the RadioGroup llPayType and three TextViews, tvConfirm, tvDesc and tvMorePayType. The protected
 * constructor stores each once, in the order the implementation passes them. Nothing here binds
 * data or listeners, so screens read the selection and attach handlers through these fields.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for dialog_select_pay_type: the views its screen uses, each found by id.
 */
public abstract class DialogSelectPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * Typed RadioButton, so checked state can be read and set directly on this field.
   */
  @NonNull
  public final android.widget.RadioButton rbAlipay;

  @NonNull
  public final android.widget.RadioButton rbWechat;

  /**
   * Typed RadioGroup, so group methods such as reading the checked button id work without a cast.
   */
  @NonNull
  public final android.widget.RadioGroup llPayType;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvMorePayType;

  /**
   * Parameter order matches slots 1 to 7 in the implementation, and each view must have the
   * declared type or the cast fails before this runs.
   */
  protected DialogSelectPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.RadioButton rbAlipay,
      android.widget.RadioButton rbWechat,
      android.widget.RadioGroup llPayType,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvDesc,
      android.widget.TextView tvMorePayType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.llPayType = llPayType;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvMorePayType = tvMorePayType;
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the view.
    return ViewDataBinding.<DialogSelectPayTypeBinding>inflateInternal(inflater, R.layout.dialog_select_pay_type, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
