/*
 * Wraps the item_cp_boss_micro layout so callers reach its child views through fields instead of
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up nine
 * children by id and stores them in public final fields beside the LinearLayout root. The
 * constructor is private and bind calls it only after every lookup succeeds, so each field of a
 * live instance is non-null.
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

public final class ItemCpBossMicroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView haloImage;

  @NonNull
  public final ImageView headWear;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView pkMark;

  @NonNull
  public final ImageView upImage;

  /**
   * Private so that bind, which checks every view first, is the only way to build an instance. The
   * arguments are stored exactly as passed.
   */
  private ItemCpBossMicroBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView haloImage, @NonNull ImageView headWear, @NonNull ImageView lockImage,
      @NonNull FrameLayout microLayout, @NonNull ImageView muteImage, @NonNull TextView nick,
      @NonNull TextView pkMark, @NonNull ImageView upImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.haloImage = haloImage;
    this.headWear = headWear;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.pkMark = pkMark;
    this.upImage = upImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpBossMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpBossMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params, while inflate
    // returns the item root itself rather than the parent. Attaching is then done by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cp_boss_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpBossMicroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so when several views are missing the message names only
    // the first in this sequence. A view that exists under the id but has another type fails its
    // cast with ClassCastException, not this exception.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_halo;
      ImageView haloImage = (ImageView) rootView.findViewById(id);
      if (haloImage == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView headWear = (ImageView) rootView.findViewById(id);
      if (headWear == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = (ImageView) rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.micro_layout;
      FrameLayout microLayout = (FrameLayout) rootView.findViewById(id);
      if (microLayout == null) {
        break missingId;
      }

      id = R.id.mute_image;
      ImageView muteImage = (ImageView) rootView.findViewById(id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = (TextView) rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tv_pk_mark;
      TextView pkMark = (TextView) rootView.findViewById(id);
      if (pkMark == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = (ImageView) rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      // Casting the root means bind also fails with ClassCastException if the passed view is not a
      // LinearLayout, even when all nine children were found.
      return new ItemCpBossMicroBinding((LinearLayout) rootView, avatar, haloImage, headWear,
          lockImage, microLayout, muteImage, nick, pkMark, upImage);
    }
    // getResourceName turns the numeric id held in id into its full resource name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
