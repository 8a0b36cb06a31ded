/*
 * Gives typed access to the views of the layout_anchor_card_view layout: a ConstraintLayout root
 * with two ImageViews and four TextViews. Both inflate overloads build the tree and pass its root
 * to bind. bind finds the six children in a fixed order and stops at the first absent one by
 * throwing a NullPointerException with that id's resource name. getRoot hands back the same
 * ConstraintLayout that bind received.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 主播名片view
 */
public final class LayoutAnchorCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvGoRoom;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTime;

  private LayoutAnchorCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivGender, @NonNull TextView tvGoRoom,
      @NonNull TextView tvNick, @NonNull TextView tvSignature, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.tvGoRoom = tvGoRoom;
    this.tvNick = tvNick;
    this.tvSignature = tvSignature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnchorCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnchorCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns this layout's root; parent, when given, only supplies
    // layout params until addView runs. Passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_anchor_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnchorCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run avatar, gender, go-room, nick, signature, time; id is overwritten before each,
    // so when two views are missing only the first in this order is reported.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_go_room;
      TextView tvGoRoom = rootView.findViewById(id);
      if (tvGoRoom == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast requires the root passed to bind
      // to be a ConstraintLayout.
      return new LayoutAnchorCardViewBinding((ConstraintLayout) rootView, ivAvatar, ivGender,
          tvGoRoom, tvNick, tvSignature, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
