/*
 * Declares the six typed views of the pub room shutup dialog layout for the data-binding library,
 * and a subclass passes them in through the protected constructor. inflate hands the layout ID and
 * a binding component to the library, which builds the detached view tree and its binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogPubRoomShutupBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView timeText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * straight to the library base class.
   */
  protected DialogPubRoomShutupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView okButton, EditText reasonEdit, TextView messageText,
      TextView nickText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.reasonEdit = reasonEdit;
    this.messageText = messageText;
    this.nickText = nickText;
    this.timeText = timeText;
  }

  @NonNull
  public static DialogPubRoomShutupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPubRoomShutupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached and without parent layout params.
    return ViewDataBinding.<DialogPubRoomShutupBinding>inflateInternal(inflater, R.layout.dialog_pub_room_shutup, null, false, component);
  }
}
