/*
 * Binds the item_home_single_anchor_more layout, a ConstraintLayout root, to nine fields. These
 * are three image views, an online-count row, three text views, a plain background view, and
 * container, which is the root itself. inflate creates the tree and calls bind. bind looks up each
 * child id in a fixed order and throws with the name of the first id it cannot find, so a returned
 * binding has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemHomeSingleAnchorMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivRoomAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llOnline;

  /**
   * Holds the same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Typed as plain View, so any view type under view_bg_bottom passes the lookup; this field is
   * the one that cannot fail with ClassCastException.
   */
  @NonNull
  public final View viewBgBottom;

  private ItemHomeSingleAnchorMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGender, @NonNull ImageView ivRoomAvatar, @NonNull ImageView ivTag,
      @NonNull LinearLayout llOnline, @NonNull ConstraintLayout container,
      @NonNull TextView tvNickname, @NonNull TextView tvOnlineNum, @NonNull TextView tvRoomName,
      @NonNull View viewBgBottom) {
    this.rootView = rootView;
    this.ivGender = ivGender;
    this.ivRoomAvatar = ivRoomAvatar;
    this.ivTag = ivTag;
    this.llOnline = llOnline;
    this.container = container;
    this.tvNickname = tvNickname;
    this.tvOnlineNum = tvOnlineNum;
    this.tvRoomName = tvRoomName;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSingleAnchorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSingleAnchorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the root joins the parent
    // through addView when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_single_anchor_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSingleAnchorMoreBinding bind(@NonNull View rootView) {
    int id;
    // The lookups before and after container share the same break rule. If ll_online is missing,
    // id is R.id.ll_online and the container cast is never reached.
    missingId: {
      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_room_avatar;
      ImageView ivRoomAvatar = rootView.findViewById(id);
      if (ivRoomAvatar == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = rootView.findViewById(id);
      if (llOnline == null) {
        break missingId;
      }

      // The cast sits between lookups but does not update id. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all eight child lookups found a view.
      id = R.id.view_bg_bottom;
      View viewBgBottom = rootView.findViewById(id);
      if (viewBgBottom == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and container.
      return new ItemHomeSingleAnchorMoreBinding((ConstraintLayout) rootView, ivGender,
          ivRoomAvatar, ivTag, llOnline, container, tvNickname, tvOnlineNum, tvRoomName,
          viewBgBottom);
    }
    // Only a break reaches here, so id names the first view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
