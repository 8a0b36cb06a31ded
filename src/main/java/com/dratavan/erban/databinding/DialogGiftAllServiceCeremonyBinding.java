/*
 * Declares the binding for dialog_gift_all_service_ceremony: one view, btnGoRoom, received from a
 * subclass through the constructor, and a bindable data bean stored in mData. setData is left to
 * the subclass, which stores the bean and requests a rebind; getData returns whatever was last
 * stored, or null before any call.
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
 * Binding for dialog_gift_all_service_ceremony: the views its screen uses, each found by id.
 */
public abstract class DialogGiftAllServiceCeremonyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGoRoom;

  @Bindable
  protected com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean mData;

  protected DialogGiftAllServiceCeremonyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGoRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoRoom = btnGoRoom;
  }

  public abstract void setData(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean data);

  @Nullable
  public com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean getData() {
    return mData;
  }

  @NonNull
  public static DialogGiftAllServiceCeremonyBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached with no parent, so the caller places the returned root view.
    return ViewDataBinding.<DialogGiftAllServiceCeremonyBinding>inflateInternal(inflater, R.layout.dialog_gift_all_service_ceremony, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
