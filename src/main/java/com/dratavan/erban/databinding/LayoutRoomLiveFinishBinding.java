/*
 * Binds the room live-finish layout: a RelativeLayout root holding a CircleImageView avatar, two
 * ImageViews, a FrameLayout, three TextViews and two SuperTextView buttons. inflate builds the
 * hierarchy unattached, adds it to the parent on request, and calls bind. bind resolves all nine
 * child views by ID and throws if any is absent. Each final field keeps the view found at bind
 * time.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutRoomLiveFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final SuperTextView backBtn;

  @NonNull
  public final SuperTextView homePageBtn;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView tvAvatarOffline;

  @NonNull
  public final TextView tvRoomOfflineNotice;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private LayoutRoomLiveFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ImageView avatarBg, @NonNull SuperTextView backBtn,
      @NonNull SuperTextView homePageBtn, @NonNull ImageView ivHeadWear,
      @NonNull FrameLayout layoutAvatar, @NonNull TextView nick, @NonNull TextView tvAvatarOffline,
      @NonNull TextView tvRoomOfflineNotice) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.backBtn = backBtn;
    this.homePageBtn = homePageBtn;
    this.ivHeadWear = ivHeadWear;
    this.layoutAvatar = layoutAvatar;
    this.nick = nick;
    this.tvAvatarOffline = tvAvatarOffline;
    this.tvRoomOfflineNotice = tvRoomOfflineNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomLiveFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomLiveFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated RelativeLayout as the returned view, and parent
    // contributes layout params only. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_room_live_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomLiveFinishBinding bind(@NonNull View rootView) {
    // Breaks out on the first view that is missing from the layout.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. id is set before
    // each findViewById, so after a break it names the first missing view in this order; a layout
    // without back_btn and nick reports back_btn.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      ImageView avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.back_btn;
      SuperTextView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.home_page_btn;
      SuperTextView homePageBtn = rootView.findViewById(id);
      if (homePageBtn == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView ivHeadWear = rootView.findViewById(id);
      if (ivHeadWear == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      FrameLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tv_avatar_offline;
      TextView tvAvatarOffline = rootView.findViewById(id);
      if (tvAvatarOffline == null) {
        break missingId;
      }

      id = R.id.tv_room_offline_notice;
      TextView tvRoomOfflineNotice = rootView.findViewById(id);
      if (tvRoomOfflineNotice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast needs the inflated root to be a
      // RelativeLayout, and a ClassCastException is thrown otherwise.
      return new LayoutRoomLiveFinishBinding((RelativeLayout) rootView, avatar, avatarBg, backBtn,
          homePageBtn, ivHeadWear, layoutAvatar, nick, tvAvatarOffline, tvRoomOfflineNotice);
    }
    // getResourceName gives the ID's full package:type/entry name for the message. The
    // NullPointerException signals that the layout lacks a view this binding requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
