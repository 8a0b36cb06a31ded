/*
 * Exposes seven TextViews of dialog_room_pk_received as public fields, including accept and
 * reject, a countdown, the pk duration and the room title. The protected constructor receives them
 * from the implementation in slot order and stores each in a final field. Nothing is bound
 * automatically, so screens set the text and click handling on these fields directly.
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
 * Binding for dialog_room_pk_received: the views its screen uses, each found by id.
 */
public abstract class DialogRoomPkReceivedBinding extends ViewDataBinding {
  /**
   * Typed TextView, so text and click setters need no cast.
   */
  @NonNull
  public final android.widget.TextView tvAccept;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvDescTitle;

  @NonNull
  public final android.widget.TextView tvPkDuration;

  @NonNull
  public final android.widget.TextView tvReject;

  @NonNull
  public final android.widget.TextView tvRoomTitle;

  /**
   * Parameters follow slots 1 to 7 of the implementation, all of them TextViews, so a swap would
   * bind the wrong view without any cast error.
   */
  protected DialogRoomPkReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvAccept,
      android.widget.TextView tvCountdown,
      android.widget.TextView tvDesc,
      android.widget.TextView tvDescTitle,
      android.widget.TextView tvPkDuration,
      android.widget.TextView tvReject,
      android.widget.TextView tvRoomTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccept = tvAccept;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvDescTitle = tvDescTitle;
    this.tvPkDuration = tvPkDuration;
    this.tvReject = tvReject;
    this.tvRoomTitle = tvRoomTitle;
  }

  @NonNull
  public static DialogRoomPkReceivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<DialogRoomPkReceivedBinding>inflateInternal(inflater, R.layout.dialog_room_pk_received, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomPkReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds the returned root itself.
    return ViewDataBinding.<DialogRoomPkReceivedBinding>inflateInternal(inflater, R.layout.dialog_room_pk_received, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
