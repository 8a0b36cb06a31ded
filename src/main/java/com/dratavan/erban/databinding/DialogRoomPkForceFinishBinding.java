/*
 * Exposes seven views of dialog_room_pk_force_finish as typed public fields: avatars, amounts and
 * titles for the blue and red sides, plus ivClose. The protected constructor sets them once and
 * nothing here binds data to them, so screens fill them directly after inflating. The two inflate
 * overloads differ only in whether a parent and an attach flag are passed.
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
 * Binding for dialog_room_pk_force_finish: the views its screen uses, each found by id.
 */
public abstract class DialogRoomPkForceFinishBinding extends ViewDataBinding {
  /**
   * Final and never reassigned, so it refers to the same view for the whole life of the binding.
   */
  @NonNull
  public final android.widget.ImageView ivBlueAvatar;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivRedAvatar;

  @NonNull
  public final android.widget.TextView tvBlueAmount;

  @NonNull
  public final android.widget.TextView tvBlueTitle;

  @NonNull
  public final android.widget.TextView tvRedAmount;

  @NonNull
  public final android.widget.TextView tvRedTitle;

  /**
   * Parameter order matches slots 1 to 7 cast by the implementation: three ImageViews, then four
   * TextViews.
   */
  protected DialogRoomPkForceFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBlueAvatar,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivRedAvatar,
      android.widget.TextView tvBlueAmount,
      android.widget.TextView tvBlueTitle,
      android.widget.TextView tvRedAmount,
      android.widget.TextView tvRedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBlueAvatar = ivBlueAvatar;
    this.ivClose = ivClose;
    this.ivRedAvatar = ivRedAvatar;
    this.tvBlueAmount = tvBlueAmount;
    this.tvBlueTitle = tvBlueTitle;
    this.tvRedAmount = tvRedAmount;
    this.tvRedTitle = tvRedTitle;
  }

  @NonNull
  public static DialogRoomPkForceFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies the layout params, and attachToRoot true also adds the inflated
    // view to that parent.
    return ViewDataBinding.<DialogRoomPkForceFinishBinding>inflateInternal(inflater, R.layout.dialog_room_pk_force_finish, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoomPkForceFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller places the view, for example as dialog content.
    return ViewDataBinding.<DialogRoomPkForceFinishBinding>inflateInternal(inflater, R.layout.dialog_room_pk_force_finish, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
