/*
 * Holds typed references to the views of the box_ranking_list_item row: a LinearLayout with a
 * position image, a circular avatar and three text views. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, then either builds the immutable holder or throws,
 * naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class BoxRankingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPosition;

  @NonNull
  public final CircleImageView nobleAvatarView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUserName;

  private BoxRankingListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPosition,
      @NonNull CircleImageView nobleAvatarView, @NonNull TextView tvAmount,
      @NonNull TextView tvPosition, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivPosition = ivPosition;
    this.nobleAvatarView = nobleAvatarView;
    this.tvAmount = tvAmount;
    this.tvPosition = tvPosition;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxRankingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToRoot false means a given parent only supplies layout params for the root.
   * Attaching is done by addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BoxRankingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.box_ranking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxRankingListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the one that came back
      // null. If tv_amount is absent, the message names tv_amount and the two later views are
      // never searched.
      id = R.id.iv_position;
      ImageView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      CircleImageView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BoxRankingListItemBinding((LinearLayout) rootView, ivPosition, nobleAvatarView,
          tvAmount, tvPosition, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
