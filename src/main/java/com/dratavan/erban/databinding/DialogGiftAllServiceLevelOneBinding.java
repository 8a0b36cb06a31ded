/*
 * Declares the binding for dialog_gift_all_service_level_one with two views, btnGoRoom and
 * tvGiftNum, both passed in by a subclass, plus a bindable data bean. The subclass supplies
 * setData, which stores into mData and requests a rebind; getData reads mData back unchanged.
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
 * Binding for dialog_gift_all_service_level_one: the views its screen uses, each found by id.
 */
public abstract class DialogGiftAllServiceLevelOneBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGoRoom;

  @NonNull
  public final android.widget.TextView tvGiftNum;

  @Bindable
  protected com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean mData;

  /**
   * Both views are TextViews, so their order must match the parameter list; a swap would still
   * compile but put each reference in the wrong field.
   */
  protected DialogGiftAllServiceLevelOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGoRoom,
      android.widget.TextView tvGiftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoRoom = btnGoRoom;
    this.tvGiftNum = tvGiftNum;
  }

  public abstract void setData(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean data);

  @Nullable
  public com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean getData() {
    return mData;
  }

  @NonNull
  public static DialogGiftAllServiceLevelOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogGiftAllServiceLevelOneBinding>inflateInternal(inflater, R.layout.dialog_gift_all_service_level_one, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
