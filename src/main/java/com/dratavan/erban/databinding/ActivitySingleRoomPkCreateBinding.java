/*
 * Gives typed access to the views of activity_single_room_pk_create: two edit fields, add and
 * delete images, an avatar, a container layout, a radio group with three radio buttons, and seven
 * text views. A subclass passes all seventeen views to the protected constructor, which stores
 * each in a final field. The class declares no data-binding variable, so the binding carries views
 * only. Code creates it through inflate, without a parent.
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

public abstract class ActivitySingleRoomPkCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editDesc;

  @NonNull
  public final android.widget.EditText editTime;

  @NonNull
  public final android.widget.ImageView ivAddPkRoom;

  @NonNull
  public final com.dratavan.erban.common.widget.CircleImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivDelPkRoom;

  @NonNull
  public final android.widget.LinearLayout llPkRoom;

  @NonNull
  public final android.widget.RadioButton rbMin10;

  @NonNull
  public final android.widget.RadioButton rbMin20;

  @NonNull
  public final android.widget.RadioButton rbMin30;

  @NonNull
  public final android.widget.RadioGroup rg;

  @NonNull
  public final android.widget.TextView tvOk;

  @NonNull
  public final android.widget.TextView tvPkDesc;

  @NonNull
  public final android.widget.TextView tvPkObject;

  @NonNull
  public final android.widget.TextView tvPkTime;

  @NonNull
  public final android.widget.TextView tvRoomId;

  @NonNull
  public final android.widget.TextView tvRoomTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The subclass supplies the seventeen views by position, so its argument order must follow this
   * parameter list. Each view is stored under the matching name with no null check.
   */
  protected ActivitySingleRoomPkCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editDesc,
      android.widget.EditText editTime,
      android.widget.ImageView ivAddPkRoom,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar,
      android.widget.ImageView ivDelPkRoom,
      android.widget.LinearLayout llPkRoom,
      android.widget.RadioButton rbMin10,
      android.widget.RadioButton rbMin20,
      android.widget.RadioButton rbMin30,
      android.widget.RadioGroup rg,
      android.widget.TextView tvOk,
      android.widget.TextView tvPkDesc,
      android.widget.TextView tvPkObject,
      android.widget.TextView tvPkTime,
      android.widget.TextView tvRoomId,
      android.widget.TextView tvRoomTitle,
      android.widget.TextView tvTitle) {
    // The super call comes first, as Java requires. It records the component, root and
    // observable-field count before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.editDesc = editDesc;
    this.editTime = editTime;
    this.ivAddPkRoom = ivAddPkRoom;
    this.ivAvatar = ivAvatar;
    this.ivDelPkRoom = ivDelPkRoom;
    this.llPkRoom = llPkRoom;
    this.rbMin10 = rbMin10;
    this.rbMin20 = rbMin20;
    this.rbMin30 = rbMin30;
    this.rg = rg;
    this.tvOk = tvOk;
    this.tvPkDesc = tvPkDesc;
    this.tvPkObject = tvPkObject;
    this.tvPkTime = tvPkTime;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates the layout with a null parent and attachToRoot false, using the default binding
   * component. The caller must add getRoot() to a window or parent itself.
   */
  @NonNull
  public static ActivitySingleRoomPkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySingleRoomPkCreateBinding>inflateInternal(inflater, R.layout.activity_single_room_pk_create, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
