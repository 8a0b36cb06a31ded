/*
 * Exposes the views of dialog_room_impose as public fields and holds one bindable click listener
 * that they share. Subclasses receive the views already found through the constructor and
 * implement setClick so that storing a listener also schedules a rebind. getClick only reads back
 * the listener stored last.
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
 * Binding for dialog_room_impose: the views its screen uses, each found by id.
 */
public abstract class DialogRoomImposeBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, like tvCancelLimit, so only View methods such as setOnClickListener
   * work on it without a cast.
   */
  @NonNull
  public final android.view.View btnCancel;

  @NonNull
  public final android.view.View tvCancelLimit;

  @NonNull
  public final android.widget.TextView tvFriend;

  @NonNull
  public final android.widget.TextView tvInvite;

  @NonNull
  public final android.widget.TextView tvPwd;

  /**
   * Listener last passed to setClick, null until then; the rebind reads it and attaches it to the
   * views.
   */
  @Bindable
  protected android.view.View.OnClickListener mClick;

  /**
   * Parameters arrive in the slot order 1 to 5 that the implementation casts, and each is stored
   * once in a final field.
   */
  protected DialogRoomImposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View btnCancel,
      android.view.View tvCancelLimit,
      android.widget.TextView tvFriend,
      android.widget.TextView tvInvite,
      android.widget.TextView tvPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.tvCancelLimit = tvCancelLimit;
    this.tvFriend = tvFriend;
    this.tvInvite = tvInvite;
    this.tvPwd = tvPwd;
  }

  /**
   * Implementations store the listener and schedule a rebind, so the views pick it up when that
   * rebind runs and not during this call.
   */
  public abstract void setClick(@Nullable android.view.View.OnClickListener click);

  @Nullable
  public android.view.View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static DialogRoomImposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the root view where it is needed.
    return ViewDataBinding.<DialogRoomImposeBinding>inflateInternal(inflater, R.layout.dialog_room_impose, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
