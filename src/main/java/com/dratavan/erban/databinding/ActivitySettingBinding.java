/*
 * Holds typed references to the views of the activity_setting layout, plus a click-listener slot
 * for data binding. A subclass builds it. The constructor stores thirty-seven views passed in as
 * arguments, then searches the root for seven more by id. Code creates the binding through
 * inflate, which inflates the layout without attaching it and returns the binding; the screen then
 * reads the fields. The listener is written through the abstract setClick and read back through
 * getClickListener, and both rest on mClickListener.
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
 * Abstract, so a subclass supplies setClick and the rebinding logic. Every view field here is
 * final, so each reference is fixed once the constructor returns and stays tied to the tree it was
 * built from.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView accountRight;

  @NonNull
  public final android.widget.ImageView binderRight;

  @NonNull
  public final android.widget.TextView settingText5;

  @NonNull
  public final android.widget.ImageView clearCacheRight;

  @NonNull
  public final android.widget.ImageView ivAlipayRight;

  @NonNull
  public final android.widget.ImageView ivLoginArrow;

  @NonNull
  public final android.widget.ImageView ivPayPwdArrow;

  @NonNull
  public final android.widget.ImageView labRight;

  @NonNull
  public final android.widget.TextView labelAlipayBinder;

  @NonNull
  public final android.widget.ImageView permissionRight;

  @NonNull
  public final android.widget.RelativeLayout settingItem1;

  @NonNull
  public final android.widget.RelativeLayout settingItem11;

  @NonNull
  public final android.widget.RelativeLayout settingItem10;

  @NonNull
  public final android.widget.RelativeLayout settingItem7;

  @NonNull
  public final android.widget.RelativeLayout settingItem5;

  @NonNull
  public final android.widget.RelativeLayout settingItem4;

  @NonNull
  public final android.widget.RelativeLayout settingItem3;

  @NonNull
  public final android.widget.RelativeLayout settingItem2;

  @NonNull
  public final android.widget.RelativeLayout settingItem8;

  @NonNull
  public final android.widget.RelativeLayout settingItem12;

  @NonNull
  public final android.widget.RelativeLayout settingItem13;

  @NonNull
  public final android.widget.RelativeLayout settingItem9;

  @NonNull
  public final android.widget.RelativeLayout settingItem6;

  @NonNull
  public final android.widget.ImageView settingRight;

  @NonNull
  public final android.widget.ImageView settingRight1;

  @NonNull
  public final com.dratavan.erban.base.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView tvAlipay;

  @NonNull
  public final android.widget.TextView settingText3;

  @NonNull
  public final android.widget.TextView settingText4;

  @NonNull
  public final android.widget.TextView tvLoginPwd;

  @NonNull
  public final android.widget.TextView settingText2;

  @NonNull
  public final android.widget.TextView tvPayModify;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView settingText1;

  @NonNull
  public final android.widget.TextView tvThird;

  @NonNull
  public final android.widget.TextView tvWx;

  @NonNull
  public final android.widget.TextView versions;

  /** Found by id (R.id.rly_lab): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RelativeLayout rlyLab;

  /** Found by id (R.id.rly_third_bind): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RelativeLayout rlyThirdBind;

  /** Found by id (R.id.tv_alipay_account): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvAlipayAccount;

  /** Found by id (R.id.tv_bind_status): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvBindStatus;

  /** Found by id (R.id.tv_bind_type): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvBindType;

  /** Found by id (R.id.tv_pay_pwd): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvPayPwd;

  /** Found by id (R.id.tv_version): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvVersion;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The subclass passes the view arguments by position, so its call must follow this parameter
   * order exactly. Each argument is stored under the same name, and none is checked for null.
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView accountRight,
      android.widget.ImageView binderRight,
      android.widget.TextView settingText5,
      android.widget.ImageView clearCacheRight,
      android.widget.ImageView ivAlipayRight,
      android.widget.ImageView ivLoginArrow,
      android.widget.ImageView ivPayPwdArrow,
      android.widget.ImageView labRight,
      android.widget.TextView labelAlipayBinder,
      android.widget.ImageView permissionRight,
      android.widget.RelativeLayout settingItem1,
      android.widget.RelativeLayout settingItem11,
      android.widget.RelativeLayout settingItem10,
      android.widget.RelativeLayout settingItem7,
      android.widget.RelativeLayout settingItem5,
      android.widget.RelativeLayout settingItem4,
      android.widget.RelativeLayout settingItem3,
      android.widget.RelativeLayout settingItem2,
      android.widget.RelativeLayout settingItem8,
      android.widget.RelativeLayout settingItem12,
      android.widget.RelativeLayout settingItem13,
      android.widget.RelativeLayout settingItem9,
      android.widget.RelativeLayout settingItem6,
      android.widget.ImageView settingRight,
      android.widget.ImageView settingRight1,
      com.dratavan.erban.base.TitleBar titleBar,
      android.widget.TextView tvAlipay,
      android.widget.TextView settingText3,
      android.widget.TextView settingText4,
      android.widget.TextView tvLoginPwd,
      android.widget.TextView settingText2,
      android.widget.TextView tvPayModify,
      android.widget.TextView tvPhone,
      android.widget.TextView settingText1,
      android.widget.TextView tvThird,
      android.widget.TextView tvWx,
      android.widget.TextView versions) {
    // In Java the super call must come first. It hands the binding component, root and field count
    // to the superclass for its rebinding work. Every field assignment after it runs on a fully
    // built superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRight = accountRight;
    this.binderRight = binderRight;
    this.settingText5 = settingText5;
    this.clearCacheRight = clearCacheRight;
    this.ivAlipayRight = ivAlipayRight;
    this.ivLoginArrow = ivLoginArrow;
    this.ivPayPwdArrow = ivPayPwdArrow;
    this.labRight = labRight;
    this.labelAlipayBinder = labelAlipayBinder;
    this.permissionRight = permissionRight;
    this.settingItem1 = settingItem1;
    this.settingItem11 = settingItem11;
    this.settingItem10 = settingItem10;
    this.settingItem7 = settingItem7;
    this.settingItem5 = settingItem5;
    this.settingItem4 = settingItem4;
    this.settingItem3 = settingItem3;
    this.settingItem2 = settingItem2;
    this.settingItem8 = settingItem8;
    this.settingItem12 = settingItem12;
    this.settingItem13 = settingItem13;
    this.settingItem9 = settingItem9;
    this.settingItem6 = settingItem6;
    this.settingRight = settingRight;
    this.settingRight1 = settingRight1;
    this.titleBar = titleBar;
    this.tvAlipay = tvAlipay;
    this.settingText3 = settingText3;
    this.settingText4 = settingText4;
    this.tvLoginPwd = tvLoginPwd;
    this.settingText2 = settingText2;
    this.tvPayModify = tvPayModify;
    this.tvPhone = tvPhone;
    this.settingText1 = settingText1;
    this.tvThird = tvThird;
    this.tvWx = tvWx;
    this.versions = versions;
    // These seven views are not constructor arguments, so they are looked up by id in _root's view
    // tree. The search runs once, here, so a view added under one of these ids later is not picked
    // up by the binding.
    this.rlyLab = _root.findViewById(R.id.rly_lab);
    this.rlyThirdBind = _root.findViewById(R.id.rly_third_bind);
    this.tvAlipayAccount = _root.findViewById(R.id.tv_alipay_account);
    this.tvBindStatus = _root.findViewById(R.id.tv_bind_status);
    this.tvBindType = _root.findViewById(R.id.tv_bind_type);
    this.tvPayPwd = _root.findViewById(R.id.tv_pay_pwd);
    this.tvVersion = _root.findViewById(R.id.tv_version);
  }

  /**
   * The subclass implements this. It is the only setter declared here for the value that
   * getClickListener reads, so anything that wires clicks should go through it.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the stored listener, or null when none has been set yet.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates activity_setting with a null parent and attachToRoot false, passing the default
   * binding component. The caller must attach getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
