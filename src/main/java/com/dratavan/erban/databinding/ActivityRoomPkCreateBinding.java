package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class ActivityRoomPkCreateBinding extends ViewDataBinding {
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
  public final android.widget.ImageView ivHelp;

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

  /** Found by id (R.id.et_duration): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.EditText etDuration;

  /** Found by id (R.id.et_message): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.EditText etMessage;

  /** Found by id (R.id.iv_pk_room_avatar): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivPkRoomAvatar;

  /** Found by id (R.id.iv_remove_pk_room): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivRemovePkRoom;

  /** Found by id (R.id.rb10_minutes): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RadioButton rb10Minutes;

  /** Found by id (R.id.rb20_minutes): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RadioButton rb20Minutes;

  /** Found by id (R.id.rb30_minutes): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RadioButton rb30Minutes;

  /** Found by id (R.id.rg_pk_duration): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RadioGroup rgPkDuration;

  /** Found by id (R.id.tv_pk_room_id): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvPkRoomId;

  /** Found by id (R.id.tv_pk_room_title): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvPkRoomTitle;

  /** Found by id (R.id.tv_pk_rule): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvPkRule;

  /** Found by id (R.id.tv_send_invite): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvSendInvite;

  protected ActivityRoomPkCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editDesc,
      android.widget.EditText editTime,
      android.widget.ImageView ivAddPkRoom,
      com.dratavan.erban.common.widget.CircleImageView ivAvatar,
      android.widget.ImageView ivDelPkRoom,
      android.widget.ImageView ivHelp,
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
    super(_bindingComponent, _root, _localFieldCount);
    this.editDesc = editDesc;
    this.editTime = editTime;
    this.ivAddPkRoom = ivAddPkRoom;
    this.ivAvatar = ivAvatar;
    this.ivDelPkRoom = ivDelPkRoom;
    this.ivHelp = ivHelp;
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
    this.etDuration = _root.findViewById(R.id.et_duration);
    this.etMessage = _root.findViewById(R.id.et_message);
    this.ivPkRoomAvatar = _root.findViewById(R.id.iv_pk_room_avatar);
    this.ivRemovePkRoom = _root.findViewById(R.id.iv_remove_pk_room);
    this.rb10Minutes = _root.findViewById(R.id.rb10_minutes);
    this.rb20Minutes = _root.findViewById(R.id.rb20_minutes);
    this.rb30Minutes = _root.findViewById(R.id.rb30_minutes);
    this.rgPkDuration = _root.findViewById(R.id.rg_pk_duration);
    this.tvPkRoomId = _root.findViewById(R.id.tv_pk_room_id);
    this.tvPkRoomTitle = _root.findViewById(R.id.tv_pk_room_title);
    this.tvPkRule = _root.findViewById(R.id.tv_pk_rule);
    this.tvSendInvite = _root.findViewById(R.id.tv_send_invite);
  }

  @NonNull
  public static ActivityRoomPkCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityRoomPkCreateBinding>inflateInternal(inflater, R.layout.activity_room_pk_create, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
