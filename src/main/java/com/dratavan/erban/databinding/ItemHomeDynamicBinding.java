/*
 * Wraps the item_home_dynamic layout so callers reach its nine child views through typed fields
 * instead of repeated lookups. Callers use inflate, which builds the tree and hands it to bind, or
 * they call bind on a tree they already hold. Both paths end in the private constructor. bind
 * throws on the first id it cannot find, so a returned instance has every field set.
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

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;

public final class ItemHomeDynamicBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type keeps the root typed as LinearLayout for
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final NimEmojiTextView expandableText;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView ivInRoom;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final DynamicNickDetailWidget widgetNickDetail;

  private ItemHomeDynamicBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clUserInfo,
      @NonNull NimEmojiTextView expandableText, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivHeadWear, @NonNull ImageView ivInRoom, @NonNull ImageView ivLikePic,
      @NonNull LinearLayout llLike, @NonNull TextView tvLike,
      @NonNull DynamicNickDetailWidget widgetNickDetail) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.expandableText = expandableText;
    this.ivAvatar = ivAvatar;
    this.ivHeadWear = ivHeadWear;
    this.ivInRoom = ivInRoom;
    this.ivLikePic = ivLikePic;
    this.llLike = llLike;
    this.tvLike = tvLike;
    this.widgetNickDetail = widgetNickDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can derive the root's layout
    // params from it without adding the root; any attaching is done by the explicit addView below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDynamicBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. For example, if tv_like is
    // absent, the seven earlier lookups succeed, id is left at R.id.tv_like, and the message names
    // that resource. A view of the wrong type under a matching id is not caught here; it shows up
    // as a ClassCastException at its assignment.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      NimEmojiTextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView ivHeadWear = rootView.findViewById(id);
      if (ivHeadWear == null) {
        break missingId;
      }

      id = R.id.iv_in_room;
      ImageView ivInRoom = rootView.findViewById(id);
      if (ivInRoom == null) {
        break missingId;
      }

      id = R.id.iv_like_pic;
      ImageView ivLikePic = rootView.findViewById(id);
      if (ivLikePic == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.widget_nick_detail;
      DynamicNickDetailWidget widgetNickDetail = rootView.findViewById(id);
      if (widgetNickDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // LinearLayout.
      return new ItemHomeDynamicBinding((LinearLayout) rootView, clUserInfo, expandableText,
          ivAvatar, ivHeadWear, ivInRoom, ivLikePic, llLike, tvLike, widgetNickDetail);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
