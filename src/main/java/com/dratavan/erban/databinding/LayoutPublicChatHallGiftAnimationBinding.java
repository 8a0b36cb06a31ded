/*
 * Binds layout_public_chat_hall_gift_animation, which holds two avatars, a gift image, two text
 * views and an SVGAImageView, all kept as non-null fields under a RelativeLayout root. Every
 * inflate call leads to bind, which finds each required child by id in a fixed order. The first
 * child that is missing ends binding with a NullPointerException naming its resource, and only a
 * complete set reaches the private constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutPublicChatHallGiftAnimationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView benefactorAvatar;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftNumber;

  @NonNull
  public final TextView giveText;

  @NonNull
  public final CircleImageView receiverAvatar;

  /**
   * Holds the root itself rather than a child found by id, so this field and getRoot() are the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlSvga;

  @NonNull
  public final SVGAImageView svgaGiftAnimationBackground;

  /**
   * Private, so only bind creates instances, and it does so after every argument has passed its
   * null check.
   */
  private LayoutPublicChatHallGiftAnimationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView benefactorAvatar, @NonNull ImageView giftImg,
      @NonNull TextView giftNumber, @NonNull TextView giveText,
      @NonNull CircleImageView receiverAvatar, @NonNull RelativeLayout rlSvga,
      @NonNull SVGAImageView svgaGiftAnimationBackground) {
    this.rootView = rootView;
    this.benefactorAvatar = benefactorAvatar;
    this.giftImg = giftImg;
    this.giftNumber = giftNumber;
    this.giveText = giveText;
    this.receiverAvatar = receiverAvatar;
    this.rlSvga = rlSvga;
    this.svgaGiftAnimationBackground = svgaGiftAnimationBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublicChatHallGiftAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublicChatHallGiftAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind runs on the bare root. Attaching is then done by hand
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_public_chat_hall_gift_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicChatHallGiftAnimationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break skips the return, with id still holding the lookup that failed.
    // For example, a missing gift_number leaves id at R.id.gift_number even though
    // benefactor_avatar and gift_img were found.
    missingId: {
      id = R.id.benefactor_avatar;
      CircleImageView benefactorAvatar = rootView.findViewById(id);
      if (benefactorAvatar == null) {
        break missingId;
      }

      id = R.id.gift_img;
      ImageView giftImg = rootView.findViewById(id);
      if (giftImg == null) {
        break missingId;
      }

      id = R.id.gift_number;
      TextView giftNumber = rootView.findViewById(id);
      if (giftNumber == null) {
        break missingId;
      }

      id = R.id.give_text;
      TextView giveText = rootView.findViewById(id);
      if (giveText == null) {
        break missingId;
      }

      id = R.id.receiver_avatar;
      CircleImageView receiverAvatar = rootView.findViewById(id);
      if (receiverAvatar == null) {
        break missingId;
      }

      // Not looked up and not null-checked: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rlSvga = (RelativeLayout) rootView;

      // Checked last, so a missing animation view is reported only after the five earlier children
      // were found.
      id = R.id.svga_gift_animation_background;
      SVGAImageView svgaGiftAnimationBackground = rootView.findViewById(id);
      if (svgaGiftAnimationBackground == null) {
        break missingId;
      }

      return new LayoutPublicChatHallGiftAnimationBinding((RelativeLayout) rootView,
          benefactorAvatar, giftImg, giftNumber, giveText, receiverAvatar, rlSvga,
          svgaGiftAnimationBackground);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
