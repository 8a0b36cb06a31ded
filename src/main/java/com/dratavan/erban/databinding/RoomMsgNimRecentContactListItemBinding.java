/*
 * Holds typed references to the fourteen child views of the room_msg_nim_recent_contact_list_item
 * row, so callers look each view up once instead of searching the tree repeatedly. Either inflate
 * overload builds the row from that layout and passes its root to bind. bind finds every required
 * child by id in a fixed order and passes them all to the private constructor. If any child is
 * absent, bind stops at that child and throws a NullPointerException naming its resource. The root
 * must be a RelativeLayout, and getRoot returns it.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the one view
 * tree it was bound to. Rebinding a different row view means calling bind again for a new
 * instance.
 */
public final class RoomMsgNimRecentContactListItemBinding implements ViewBinding {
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
  public final AppCompatImageView ivCharmLevel;

  @NonNull
  public final AppCompatImageView ivNobleLevel;

  @NonNull
  public final AppCompatImageView ivUserBadge;

  @NonNull
  public final AppCompatImageView ivUserGender;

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

  private RoomMsgNimRecentContactListItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull View centerView, @NonNull LinearLayout contentLayout, @NonNull HeadImageView imgHead,
      @NonNull ImageView imgMsgStatus, @NonNull AppCompatImageView ivCharmLevel,
      @NonNull AppCompatImageView ivNobleLevel, @NonNull AppCompatImageView ivUserBadge,
      @NonNull AppCompatImageView ivUserGender, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState,
      @NonNull ImageView unreadNumberExplosion, @NonNull DropFake unreadNumberTip) {
    this.rootLayout = rootLayout;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.ivCharmLevel = ivCharmLevel;
    this.ivNobleLevel = ivNobleLevel;
    this.ivUserBadge = ivUserBadge;
    this.ivUserGender = ivUserGender;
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
  public static RoomMsgNimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no ViewGroup to create LayoutParams from and the
    // root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMsgNimRecentContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the call returns the row root itself
    // rather than the parent, which bind needs; the parent, when given, still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.room_msg_nim_recent_contact_list_item, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMsgNimRecentContactListItemBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break the error message names exactly the
    // view that was not found.
    int id;
    // Any break jumps past the return to the throw below; reaching the return means all fourteen
    // lookups succeeded.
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

      id = R.id.iv_charm_level;
      AppCompatImageView ivCharmLevel = rootView.findViewById(id);
      if (ivCharmLevel == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView ivNobleLevel = rootView.findViewById(id);
      if (ivNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_badge;
      AppCompatImageView ivUserBadge = rootView.findViewById(id);
      if (ivUserBadge == null) {
        break missingId;
      }

      id = R.id.iv_user_gender;
      AppCompatImageView ivUserGender = rootView.findViewById(id);
      if (ivUserGender == null) {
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

      // The cast throws ClassCastException if the root isn't a RelativeLayout; that can only
      // happen after every child lookup has passed.
      return new RoomMsgNimRecentContactListItemBinding((RelativeLayout) rootView, centerView,
          contentLayout, imgHead, imgMsgStatus, ivCharmLevel, ivNobleLevel, ivUserBadge,
          ivUserGender, tvDateTime, tvMessage, tvNickname, tvOnlineState, unreadNumberExplosion,
          unreadNumberTip);
    }
    // getResourceName gives the full form, so a missing center_view is reported as
    // package:id/center_view rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
