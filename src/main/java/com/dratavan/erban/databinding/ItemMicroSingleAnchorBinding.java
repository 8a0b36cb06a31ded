/*
 * Gives typed access to the eight required views of the item_micro_single_anchor layout. The
 * inflate overloads build the tree and pass it to bind. bind finds each view by ID, stops at the
 * first missing one, and throws with its resource name. Only when all are present does it build
 * the binding around a ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemMicroSingleAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Typed as SVGAImageView rather than the plain ImageView used for the halo in the dating item
   * bindings, so animation calls from that library can be made on it directly.
   */
  @NonNull
  public final SVGAImageView ivHalo;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final ImageView upImage;

  private ItemMicroSingleAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull SVGAImageView ivHalo,
      @NonNull LinearLayout llNick, @NonNull ImageView lockImage,
      @NonNull FrameLayout microLayout, @NonNull ImageView muteImage, @NonNull TextView nick,
      @NonNull ImageView upImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivHalo = ivHalo;
    this.llNick = llNick;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.upImage = upImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroSingleAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSingleAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the new root is returned. A non-null parent only shapes
    // the root's LayoutParams, and attaching is done by the addView below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.item_micro_single_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSingleAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out with id still set to the failed lookup. For example, if
    // mute_image were missing, the first five lookups would pass and the message would name
    // mute_image.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_halo;
      SVGAImageView ivHalo = rootView.findViewById(id);
      if (ivHalo == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = rootView.findViewById(id);
      if (llNick == null) {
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

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so wrapping a tree with another root type throws
      // ClassCastException here.
      return new ItemMicroSingleAnchorBinding((ConstraintLayout) rootView, avatar, ivHalo, llNick,
          lockImage, microLayout, muteImage, nick, upImage);
    }
    // Reached only via break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
