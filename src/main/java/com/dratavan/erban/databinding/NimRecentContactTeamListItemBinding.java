/*
 * Wraps the recent-contact team list item layout so callers reach its fourteen child views through
 * final fields instead of repeated lookups. The inflate overloads build the view tree from
 * R.layout.nim_recent_contact_team_list_item and hand the root to bind. bind looks up each child
 * by id, casts it to its declared type and passes all of them to the private constructor.
 * Instances come only from bind, so every public field holds a non-null view once construction
 * returns; a missing child ends in an exception rather than a half-filled binding.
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

import com.netease.nim.uikit.common.ui.draggablebubbles.BubbleView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

public final class NimRecentContactTeamListItemBinding implements ViewBinding {
  /**
   * Root of the inflated item; typed as RelativeLayout because bind casts the root view to that
   * class before constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final AppCompatImageView nobleHeadWear;

  @NonNull
  public final RelativeLayout rlUserAvatar;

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
  public final BubbleView unreadNumberTip;

  private NimRecentContactTeamListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull LinearLayout contentLayout, @NonNull HeadImageView imgHead,
      @NonNull ImageView imgMsgStatus, @NonNull ImageView ivMiniWorldImg,
      @NonNull ImageView ivMuteNotification, @NonNull AppCompatImageView nobleHeadWear,
      @NonNull RelativeLayout rlUserAvatar, @NonNull TextView tvDateTime,
      @NonNull TextView tvMessage, @NonNull TextView tvNickname, @NonNull TextView tvOnlineState,
      @NonNull ImageView unreadNumberExplosion, @NonNull BubbleView unreadNumberTip) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.ivMiniWorldImg = ivMiniWorldImg;
    this.ivMuteNotification = ivMuteNotification;
    this.nobleHeadWear = nobleHeadWear;
    this.rlUserAvatar = rlUserAvatar;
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
    return rootView;
  }

  /**
   * No parent is supplied, so the root's layout_ attributes from the XML are not turned into
   * layout params; the caller sets them when adding the view.
   */
  @NonNull
  public static NimRecentContactTeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimRecentContactTeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so LayoutInflater can build
    // matching layout params; attaching is done separately below, because inflating with attach
    // true would return the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.nim_recent_contact_team_list_item, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains the listed ids, not only one from inflate, but the root
   * itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static NimRecentContactTeamListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a null result breaks out with id naming exactly
    // that view. Lookups run in field order, so if both center_view and tv_message are absent only
    // center_view is reported.
    missingId: {
      id = R.id.center_view;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // A view that has this id but another class makes the cast throw ClassCastException rather
      // than the missing-view exception.
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      HeadImageView imgHead = (HeadImageView) rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = (ImageView) rootView.findViewById(id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.iv_mini_world_img;
      ImageView ivMiniWorldImg = (ImageView) rootView.findViewById(id);
      if (ivMiniWorldImg == null) {
        break missingId;
      }

      id = R.id.iv_mute_notification;
      ImageView ivMuteNotification = (ImageView) rootView.findViewById(id);
      if (ivMuteNotification == null) {
        break missingId;
      }

      id = R.id.noble_head_wear;
      AppCompatImageView nobleHeadWear = (AppCompatImageView) rootView.findViewById(id);
      if (nobleHeadWear == null) {
        break missingId;
      }

      id = R.id.rl_user_avatar;
      RelativeLayout rlUserAvatar = (RelativeLayout) rootView.findViewById(id);
      if (rlUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = (TextView) rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = (TextView) rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadNumberExplosion = (ImageView) rootView.findViewById(id);
      if (unreadNumberExplosion == null) {
        break missingId;
      }

      id = R.id.unread_number_tip;
      BubbleView unreadNumberTip = (BubbleView) rootView.findViewById(id);
      if (unreadNumberTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast only now, after the
      // child checks.
      return new NimRecentContactTeamListItemBinding((RelativeLayout) rootView, centerView,
          contentLayout, imgHead, imgMsgStatus, ivMiniWorldImg, ivMuteNotification, nobleHeadWear,
          rlUserAvatar, tvDateTime, tvMessage, tvNickname, tvOnlineState, unreadNumberExplosion,
          unreadNumberTip);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout without
    // tv_online_state gives a message ending in id/tv_online_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
