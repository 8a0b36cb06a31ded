/*
 * Declares the binding for dialog_gift_all_service_level_two: six views received from a subclass
 * through the protected constructor, and one bindable data bean kept in mDataBean. The subclass
 * implements setDataBean to store the bean and schedule a rebind, and getDataBean reads it back.
 * inflate builds the binding through ViewDataBinding.inflateInternal, detached and with no parent.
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

public abstract class DialogGiftAllServiceLevelTwoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGiftNum;

  @NonNull
  public final android.widget.TextView tvRecvNick;

  @NonNull
  public final android.widget.TextView tvMsg;

  @NonNull
  public final android.widget.TextView tvSendNick;

  @NonNull
  public final android.widget.ImageView tvRoomId;

  @NonNull
  public final android.view.View viewBg;

  /**
   * The variable is named dataBean here, not data as in the other all-service bindings, so its
   * accessors are setDataBean and getDataBean.
   */
  @Bindable
  protected com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean mDataBean;

  /**
   * Four of the six parameters are TextViews, so their order must match the fields they land in; a
   * swap still compiles but leaves the wrong view in each field.
   */
  protected DialogGiftAllServiceLevelTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvGiftNum,
      android.widget.TextView tvRecvNick,
      android.widget.TextView tvMsg,
      android.widget.TextView tvSendNick,
      android.widget.ImageView tvRoomId,
      android.view.View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGiftNum = tvGiftNum;
    this.tvRecvNick = tvRecvNick;
    this.tvMsg = tvMsg;
    this.tvSendNick = tvSendNick;
    this.tvRoomId = tvRoomId;
    this.viewBg = viewBg;
  }

  public abstract void setDataBean(@Nullable com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean dataBean);

  @Nullable
  public com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static DialogGiftAllServiceLevelTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogGiftAllServiceLevelTwoBinding>inflateInternal(inflater, R.layout.dialog_gift_all_service_level_two, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
