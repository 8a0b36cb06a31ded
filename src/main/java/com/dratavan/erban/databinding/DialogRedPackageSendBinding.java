/*
 * Exposes the sixteen views of the red-package send dialog. These are edit fields for amount,
 * count and wish; server and room indicator images; close and rule images; and text views for
 * sending, types, diamond count, charge, tips and wish length. Both inflate forms pass
 * dialog_red_package_send and the default binding component to ViewDataBinding.inflateInternal. A
 * subclass supplies the views in constructor order, and callers read the public fields to wire
 * input and clicks.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for dialog_red_package_send: the views its screen uses, each found by id.
 */
public abstract class DialogRedPackageSendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etAmount;

  @NonNull
  public final android.widget.EditText etCount;

  @NonNull
  public final android.widget.EditText etWish;

  @NonNull
  public final android.widget.ImageView ivServerIndicator;

  @NonNull
  public final android.widget.ImageView ivRoomIndicator;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivRule;

  @NonNull
  public final android.widget.TextView tvSend;

  @NonNull
  public final android.widget.TextView tvServerType;

  @NonNull
  public final android.widget.TextView tvDiamondNum;

  @NonNull
  public final android.widget.TextView tvChangeType;

  @NonNull
  public final android.widget.TextView tvCharge;

  @NonNull
  public final android.widget.TextView tvAmountTip;

  @NonNull
  public final android.widget.TextView tvWishLength;

  @NonNull
  public final android.widget.TextView tvTypeDesc;

  @NonNull
  public final android.widget.TextView tvRoomType;

  /**
   * Views must be passed in exactly this order. A subclass that maps slots by position would
   * otherwise put, say, an EditText into the wrong field or fail its cast.
   */
  protected DialogRedPackageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etAmount,
      android.widget.EditText etCount,
      android.widget.EditText etWish,
      android.widget.ImageView ivServerIndicator,
      android.widget.ImageView ivRoomIndicator,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivRule,
      android.widget.TextView tvSend,
      android.widget.TextView tvServerType,
      android.widget.TextView tvDiamondNum,
      android.widget.TextView tvChangeType,
      android.widget.TextView tvCharge,
      android.widget.TextView tvAmountTip,
      android.widget.TextView tvWishLength,
      android.widget.TextView tvTypeDesc,
      android.widget.TextView tvRoomType) {
    // The local field count goes to ViewDataBinding and sets how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.etCount = etCount;
    this.etWish = etWish;
    this.ivServerIndicator = ivServerIndicator;
    this.ivRoomIndicator = ivRoomIndicator;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.tvSend = tvSend;
    this.tvServerType = tvServerType;
    this.tvDiamondNum = tvDiamondNum;
    this.tvChangeType = tvChangeType;
    this.tvCharge = tvCharge;
    this.tvAmountTip = tvAmountTip;
    this.tvWishLength = tvWishLength;
    this.tvTypeDesc = tvTypeDesc;
    this.tvRoomType = tvRoomType;
  }

  @NonNull
  public static DialogRedPackageSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller adds the root to a hierarchy itself.
    return ViewDataBinding.<DialogRedPackageSendBinding>inflateInternal(inflater, R.layout.dialog_red_package_send, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedPackageSendBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root. Otherwise root, if non-null, only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRedPackageSendBinding>inflateInternal(inflater, R.layout.dialog_red_package_send, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
