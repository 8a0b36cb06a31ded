/*
 * Gives typed, non-null references to the twelve child views of the list_item_micro layout. These
 * include the avatar, halo, headwear, lock, mute and raise-hand images, the nickname area, and the
 * number and pk labels. inflate builds the tree from that layout and passes it to bind. bind
 * resolves each child in declaration order and creates the holder only when every lookup succeeds,
 * so a caller never sees a partly filled binding. The root must be a RelativeLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ListItemMicroBinding implements ViewBinding {
  /**
   * getRoot returns this root. It is the view that goes into a list or parent container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView ivCharmLevelTag;

  @NonNull
  public final ImageView ivHalo;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final LinearLayout llNickBase;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPkMark;

  @NonNull
  public final ImageView upImage;

  /**
   * Private, so instances come only from bind, after all twelve views have been found.
   */
  private ListItemMicroBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull ImageView ivCharmLevelTag, @NonNull ImageView ivHalo, @NonNull ImageView ivHeadWear,
      @NonNull LinearLayout llNickBase, @NonNull ImageView lockImage,
      @NonNull FrameLayout microLayout, @NonNull ImageView muteImage, @NonNull TextView nick,
      @NonNull TextView tvNumber, @NonNull TextView tvPkMark, @NonNull ImageView upImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.ivCharmLevelTag = ivCharmLevelTag;
    this.ivHalo = ivHalo;
    this.ivHeadWear = ivHeadWear;
    this.llNickBase = llNickBase;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.tvNumber = tvNumber;
    this.tvPkMark = tvPkMark;
    this.upImage = upImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMicroBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMicroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The addView below
    // attaches the root when asked, which prevents a second attach.
    View root = inflater.inflate(R.layout.list_item_micro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMicroBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // Only the first missing view is reported. If nick and up_image are both absent, the message
      // names nick, because nick is checked earlier and breaks out before up_image is tried.
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_charm_level_tag;
      ImageView ivCharmLevelTag = rootView.findViewById(id);
      if (ivCharmLevelTag == null) {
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

      id = R.id.ll_nick_base;
      // The lookup returns the LinearLayout type that the field expects. A view with this id but a
      // different widget type fails the assignment with ClassCastException instead of returning
      // null.
      LinearLayout llNickBase = rootView.findViewById(id);
      if (llNickBase == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.micro_layout;
      // The micro_layout FrameLayout is found like any other child. It is not the root, which is a
      // RelativeLayout.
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

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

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

      // All twelve references are known to be non-null here, which matches the @NonNull fields.
      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ListItemMicroBinding((RelativeLayout) rootView, avatar, ivCharmLevelTag, ivHalo,
          ivHeadWear, llNickBase, lockImage, microLayout, muteImage, nick, tvNumber, tvPkMark,
          upImage);
    }
    // Reached only through a break, with id still holding the lookup that returned null. The id is
    // turned into its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
