package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogExitRoomRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbHint;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivAvatar;

  @NonNull
  public final com.makeramen.roundedimageview.RoundedImageView ivAvatarBg;

  @NonNull
  public final com.dratavan.erban.ui.widget.LivingIconView livLivingIcon;

  @NonNull
  public final android.widget.TextView tvExit;

  @NonNull
  public final android.widget.TextView tvGo;

  @NonNull
  public final android.widget.TextView tvOnlineNum;

  @NonNull
  public final android.widget.TextView tvRoomTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /** Found by id (R.id.anim_view): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View animView;

  /** Found by id (R.id.avatar_view): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView avatarView;

  /** Found by id (R.id.banner_view): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View bannerView;

  /** Found by id (R.id.close_button): a view its screen uses beside the bound ones. */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout closeButton;

  /** Found by id (R.id.enter_button): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView enterButton;

  /** Found by id (R.id.not_show_again_check): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.CheckBox notShowAgainCheck;

  /** Found by id (R.id.online_text): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView onlineText;

  /** Found by id (R.id.title_text): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView titleText;

  protected DialogExitRoomRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbHint,
      com.makeramen.roundedimageview.RoundedImageView ivAvatar,
      com.makeramen.roundedimageview.RoundedImageView ivAvatarBg,
      com.dratavan.erban.ui.widget.LivingIconView livLivingIcon,
      android.widget.TextView tvExit,
      android.widget.TextView tvGo,
      android.widget.TextView tvOnlineNum,
      android.widget.TextView tvRoomTitle,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbHint = cbHint;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.livLivingIcon = livLivingIcon;
    this.tvExit = tvExit;
    this.tvGo = tvGo;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTitle = tvTitle;
    this.animView = _root.findViewById(R.id.anim_view);
    this.avatarView = _root.findViewById(R.id.avatar_view);
    this.bannerView = _root.findViewById(R.id.banner_view);
    this.closeButton = _root.findViewById(R.id.close_button);
    this.enterButton = _root.findViewById(R.id.enter_button);
    this.notShowAgainCheck = _root.findViewById(R.id.not_show_again_check);
    this.onlineText = _root.findViewById(R.id.online_text);
    this.titleText = _root.findViewById(R.id.title_text);
  }

  @NonNull
  public static DialogExitRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogExitRoomRecommendBinding>inflateInternal(inflater, R.layout.dialog_exit_room_recommend, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
