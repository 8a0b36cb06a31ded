/*
 * Gives typed access to the 20 required views of the item_micro_dating_vip layout. The inflate
 * overloads build the tree from that layout and pass it to bind. bind looks up each view by ID in
 * a fixed order and only calls the private constructor once all are found, so none of the stored
 * references is null. If any view is absent, bind throws with that view's resource name, and the
 * root must be a ConstraintLayout for the final cast to succeed.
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

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemMicroDatingVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout clParentGiftValue;

  @NonNull
  public final ImageView ivCap;

  @NonNull
  public final ImageView ivHalo;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView ivValueIcon;

  @NonNull
  public final ImageView ivVipWear;

  @NonNull
  public final LinearLayout llCharmClick;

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

  /**
   * Typed as the library's SuperTextView, and the matching local in bind has the same type, so a
   * plain TextView under stv_clock fails with ClassCastException during binding.
   */
  @NonNull
  public final SuperTextView stvClock;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvSelectedStatus;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterOfCharm;

  @NonNull
  public final View viewGenderBg;

  /**
   * Private, so instances come only from bind, after every argument has been null-checked.
   */
  private ItemMicroDatingVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout clParentGiftValue,
      @NonNull ImageView ivCap, @NonNull ImageView ivHalo, @NonNull ImageView ivHeadWear,
      @NonNull ImageView ivValueIcon, @NonNull ImageView ivVipWear,
      @NonNull LinearLayout llCharmClick, @NonNull LinearLayout llNick,
      @NonNull ImageView lockImage, @NonNull FrameLayout microLayout,
      @NonNull ImageView muteImage, @NonNull TextView nick, @NonNull SuperTextView stvClock,
      @NonNull TextView tvCharmValue, @NonNull TextView tvSelectedStatus,
      @NonNull ImageView upImage, @NonNull View viewCenter, @NonNull View viewCenterOfCharm,
      @NonNull View viewGenderBg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clParentGiftValue = clParentGiftValue;
    this.ivCap = ivCap;
    this.ivHalo = ivHalo;
    this.ivHeadWear = ivHeadWear;
    this.ivValueIcon = ivValueIcon;
    this.ivVipWear = ivVipWear;
    this.llCharmClick = llCharmClick;
    this.llNick = llNick;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.stvClock = stvClock;
    this.tvCharmValue = tvCharmValue;
    this.tvSelectedStatus = tvSelectedStatus;
    this.upImage = upImage;
    this.viewCenter = viewCenter;
    this.viewCenterOfCharm = viewCenterOfCharm;
    this.viewGenderBg = viewGenderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroDatingVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroDatingVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root, because attachToRoot is
    // false and the returned view is always the new root.
    View root = inflater.inflate(R.layout.item_micro_dating_vip, parent, false);
    // Attaching happens here instead, so true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroDatingVipBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the ID of the failed lookup survives the break.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_parent_gift_value;
      ConstraintLayout clParentGiftValue = rootView.findViewById(id);
      if (clParentGiftValue == null) {
        break missingId;
      }

      // Third lookup in the chain. If iv_cap were the only missing view, avatar and
      // cl_parent_gift_value would be found, id would hold R.id.iv_cap at the break, and the
      // thrown message would name iv_cap.
      id = R.id.iv_cap;
      ImageView ivCap = rootView.findViewById(id);
      if (ivCap == null) {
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

      id = R.id.iv_value_icon;
      ImageView ivValueIcon = rootView.findViewById(id);
      if (ivValueIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_wear;
      ImageView ivVipWear = rootView.findViewById(id);
      if (ivVipWear == null) {
        break missingId;
      }

      id = R.id.ll_charm_click;
      LinearLayout llCharmClick = rootView.findViewById(id);
      if (llCharmClick == null) {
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

      id = R.id.stv_clock;
      SuperTextView stvClock = rootView.findViewById(id);
      if (stvClock == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_selected_status;
      TextView tvSelectedStatus = rootView.findViewById(id);
      if (tvSelectedStatus == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_of_charm;
      View viewCenterOfCharm = rootView.findViewById(id);
      if (viewCenterOfCharm == null) {
        break missingId;
      }

      // Last of the 20 checks; the constructor runs only after this one passes.
      id = R.id.view_gender_bg;
      View viewGenderBg = rootView.findViewById(id);
      if (viewGenderBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child lookup succeeded.
      return new ItemMicroDatingVipBinding((ConstraintLayout) rootView, avatar, clParentGiftValue,
          ivCap, ivHalo, ivHeadWear, ivValueIcon, ivVipWear, llCharmClick, llNick, lockImage,
          microLayout, muteImage, nick, stvClock, tvCharmValue, tvSelectedStatus, upImage,
          viewCenter, viewCenterOfCharm, viewGenderBg);
    }
    // Reached only through a break; the message uses the full package:type/entry name of the first
    // missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
