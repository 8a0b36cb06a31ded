/*
 * Inflates the dialog_single_room_pk_received layout and exposes its seven TextViews as final
 * fields, including btnAccept and btnReject. The concrete subclass passes each view in by position
 * after mapBindings finds it, so the constructor's parameter order must match the slot order in
 * the subclass's id table. Both inflate overloads build it with the default binding component.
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
 * Binding for dialog_single_room_pk_received: the views its screen uses, each found by id.
 */
public abstract class DialogSingleRoomPkReceivedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnAccept;

  @NonNull
  public final android.widget.TextView btnReject;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvDescTitle;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView tvInviteTitle;

  /**
   * Parameters are stored in order. All seven are TextView, so swapping two would still compile
   * but attach a field to the wrong view.
   */
  protected DialogSingleRoomPkReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnAccept,
      android.widget.TextView btnReject,
      android.widget.TextView tvCountdown,
      android.widget.TextView tvDesc,
      android.widget.TextView tvDescTitle,
      android.widget.TextView tvDuration,
      android.widget.TextView tvInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvDuration = tvDuration;
    this.tvInviteTitle = tvInviteTitle;
  }

  @NonNull
  public static DialogSingleRoomPkReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates using root's layout params and attaches to root only when attachToRoot is true.
    return ViewDataBinding.<DialogSingleRoomPkReceivedBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_received, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSingleRoomPkReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout with no parent: the result is detached and has no parent layout params.
    return ViewDataBinding.<DialogSingleRoomPkReceivedBinding>inflateInternal(inflater, R.layout.dialog_single_room_pk_received, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
