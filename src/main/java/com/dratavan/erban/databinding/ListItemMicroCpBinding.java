/*
 * Gives typed, non-null references to the nine child views of the list_item_micro_cp layout, whose
 * root is a LinearLayout. inflate creates the tree and hands it to bind. bind looks up each child
 * by id in declaration order and builds the holder only when every lookup succeeds; otherwise it
 * throws and names the first missing view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemMicroCpBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivHalo;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView tvPkMark;

  @NonNull
  public final ImageView upImage;

  /**
   * Private, so the only way to get an instance is through bind, after all nine views are found.
   */
  private ListItemMicroCpBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView ivHalo, @NonNull ImageView ivHeadWear, @NonNull ImageView lockImage,
      @NonNull FrameLayout microLayout, @NonNull ImageView muteImage, @NonNull TextView nick,
      @NonNull TextView tvPkMark, @NonNull ImageView upImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivHalo = ivHalo;
    this.ivHeadWear = ivHeadWear;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.tvPkMark = tvPkMark;
    this.upImage = upImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMicroCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMicroCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params that suit it without adding
    // the view. The view is added at most once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_micro_cp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMicroCpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Lookups are limited to views under rootView, so the same id in another inflated layout
      // cannot be picked up by mistake.
      id = R.id.avatar;
      // id is reassigned before each lookup. If avatar is null, the break leaves id at R.id.avatar
      // and that name reaches the message.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_halo;
      ImageView ivHalo = rootView.findViewById(id);
      if (ivHalo == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView ivHeadWear = rootView.findViewById(id);
      if (ivHeadWear == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.micro_layout;
      FrameLayout microLayout = rootView.findViewById(id);
      if (microLayout == null) {
        break missingId;
      }

      id = R.id.mute_image;
      ImageView muteImage = rootView.findViewById(id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      // Only the first absent view is reported. If tv_pk_mark and up_image are both absent, the
      // message names tv_pk_mark.
      id = R.id.tv_pk_mark;
      TextView tvPkMark = rootView.findViewById(id);
      if (tvPkMark == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      // All nine references are non-null at this point, which matches the @NonNull fields.
      return new ListItemMicroCpBinding((LinearLayout) rootView, avatar, ivHalo, ivHeadWear,
          lockImage, microLayout, muteImage, nick, tvPkMark, upImage);
    }
    // Only a break reaches this point. The id left from the failed lookup becomes its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
