/*
 * Binds the team variant of the recent-contact row from room_msg_nim_recent_contact_team_list_item
 * and holds its twelve child views. It uses the same ids as the contact row binding for the head
 * image, message status, text fields and unread views. In place of the charm, noble, badge and
 * gender images it holds ivMiniWorldImg and ivMuteNotification. inflate hands the new root to
 * bind, which checks each id in order and builds the instance. A missing child raises a
 * NullPointerException naming its id, and the root must be a RelativeLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

/**
 * All fields are final and assigned only by the private constructor, so each instance matches
 * exactly one inflated or supplied row view.
 */
public final class RoomMsgNimRecentContactTeamListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final View centerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HeadImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final ImageView ivMiniWorldImg;

  @NonNull
  public final ImageView ivMuteNotification;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  @NonNull
  public final DropFake unreadNumberTip;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private RoomMsgNimRecentContactTeamListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View centerView, @NonNull LinearLayout contentLayout, @NonNull HeadImageView imgHead,
      @NonNull ImageView imgMsgStatus, @NonNull ImageView ivMiniWorldImg,
      @NonNull ImageView ivMuteNotification, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState,
      @NonNull ImageView unreadNumberExplosion, @NonNull DropFake unreadNumberTip) {
    this.rootLayout = rootLayout;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.ivMiniWorldImg = ivMiniWorldImg;
    this.ivMuteNotification = ivMuteNotification;
    this.tvDateTime = tvDateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.unreadNumberExplosion = unreadNumberExplosion;
    this.unreadNumberTip = unreadNumberTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoomMsgNimRecentContactTeamListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Having no parent means no LayoutParams are created, so the root's layout_ attributes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMsgNimRecentContactTeamListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row root that bind expects; the
    // parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.room_msg_nim_recent_contact_team_list_item, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMsgNimRecentContactTeamListItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the throw after the block can report which view was
    // missing.
    int id;
    // A break from anywhere inside skips the return and reaches the throw; lookups after the
    // failing one are not attempted.
    missingId: {
      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      HeadImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = rootView.findViewById(id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      // If both the mini-world and mute images are missing, only iv_mini_world_img is reported,
      // because it is checked first.
      id = R.id.iv_mini_world_img;
      ImageView ivMiniWorldImg = rootView.findViewById(id);
      if (ivMiniWorldImg == null) {
        break missingId;
      }

      id = R.id.iv_mute_notification;
      ImageView ivMuteNotification = rootView.findViewById(id);
      if (ivMuteNotification == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadNumberExplosion = rootView.findViewById(id);
      if (unreadNumberExplosion == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      DropFake unreadNumberTip = rootView.findViewById(id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this check runs only after
      // all child lookups succeed.
      return new RoomMsgNimRecentContactTeamListItemBinding((RelativeLayout) rootView, centerView,
          contentLayout, imgHead, imgMsgStatus, ivMiniWorldImg, ivMuteNotification, tvDateTime,
          tvMessage, tvNickname, tvOnlineState, unreadNumberExplosion, unreadNumberTip);
    }
    // Converts the numeric id into its package:id/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
