/*
 * Holds typed references to the twenty child views of one micro dating item, rooted at a
 * ConstraintLayout. Both inflate methods build the item from its layout and hand the root to bind.
 * bind looks up each id in a fixed order, returns a holder built by the private constructor once
 * all twenty are found, and otherwise throws with the name of the first id missing. Views of
 * several types are held, including three typed only as View.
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

public final class ItemMicroDatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout giftValueLayout;

  @NonNull
  public final ImageView cap;

  @NonNull
  public final ImageView halo;

  @NonNull
  public final ImageView headWear;

  @NonNull
  public final ImageView vipWear;

  @NonNull
  public final LinearLayout charmClickLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final FrameLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final SuperTextView clockText;

  @NonNull
  public final TextView charmValue;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView selectedStatus;

  @NonNull
  public final ImageView upImage;

  /**
   * Typed as plain View, so any view class under view_center satisfies the lookup; only its
   * presence is checked, and callers get no subclass methods without casting.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final View charmCenterView;

  @NonNull
  public final View genderBgView;

  /**
   * Private; bind is the only caller and supplies no null argument.
   */
  private ItemMicroDatingBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
      @NonNull ConstraintLayout giftValueLayout, @NonNull ImageView cap, @NonNull ImageView halo,
      @NonNull ImageView headWear, @NonNull ImageView vipWear,
      @NonNull LinearLayout charmClickLayout, @NonNull LinearLayout nickLayout,
      @NonNull ImageView lockImage, @NonNull FrameLayout microLayout, @NonNull ImageView muteImage,
      @NonNull TextView nick, @NonNull SuperTextView clockText, @NonNull TextView charmValue,
      @NonNull TextView numberText, @NonNull TextView selectedStatus, @NonNull ImageView upImage,
      @NonNull View centerView, @NonNull View charmCenterView, @NonNull View genderBgView) {
    this.root = root;
    this.avatar = avatar;
    this.giftValueLayout = giftValueLayout;
    this.cap = cap;
    this.halo = halo;
    this.headWear = headWear;
    this.vipWear = vipWear;
    this.charmClickLayout = charmClickLayout;
    this.nickLayout = nickLayout;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.clockText = clockText;
    this.charmValue = charmValue;
    this.numberText = numberText;
    this.selectedStatus = selectedStatus;
    this.upImage = upImage;
    this.centerView = centerView;
    this.charmCenterView = charmCenterView;
    this.genderBgView = genderBgView;
  }

  /**
   * Narrows the return type so callers get the ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The root comes back detached and without parent LayoutParams, so the caller adds it to a
   * container.
   */
  @NonNull
  public static ItemMicroDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is added by an
   * explicit addView call rather than by the inflater.
   */
  @NonNull
  public static ItemMicroDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root rather than the parent, while a non-null
    // parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_micro_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroDatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break carries id out of the block, so the throw below reports exactly the lookup that
    // failed. Order matters: if both avatar and view_gender_bg are absent, avatar is checked first
    // and is the one reported, and the later lookups never run.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_parent_gift_value;
      ConstraintLayout giftValueLayout = rootView.findViewById(id);
      if (giftValueLayout == null) {
        break missingId;
      }

      id = R.id.iv_cap;
      ImageView cap = rootView.findViewById(id);
      if (cap == null) {
        break missingId;
      }

      id = R.id.iv_halo;
      ImageView halo = rootView.findViewById(id);
      if (halo == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView headWear = rootView.findViewById(id);
      if (headWear == null) {
        break missingId;
      }

      id = R.id.iv_vip_wear;
      ImageView vipWear = rootView.findViewById(id);
      if (vipWear == null) {
        break missingId;
      }

      id = R.id.ll_charm_click;
      LinearLayout charmClickLayout = rootView.findViewById(id);
      if (charmClickLayout == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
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
      // If the view under stv_clock is some other class, this assignment throws ClassCastException
      // instead of breaking to the missing-id report.
      SuperTextView clockText = rootView.findViewById(id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView charmValue = rootView.findViewById(id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_selected_status;
      TextView selectedStatus = rootView.findViewById(id);
      if (selectedStatus == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.view_center_of_charm;
      View charmCenterView = rootView.findViewById(id);
      if (charmCenterView == null) {
        break missingId;
      }

      id = R.id.view_gender_bg;
      View genderBgView = rootView.findViewById(id);
      if (genderBgView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast requires the root view itself to
      // be a ConstraintLayout.
      return new ItemMicroDatingBinding((ConstraintLayout) rootView, avatar, giftValueLayout, cap,
          halo, headWear, vipWear, charmClickLayout, nickLayout, lockImage, microLayout, muteImage,
          nick, clockText, charmValue, numberText, selectedStatus, upImage, centerView,
          charmCenterView, genderBgView);
    }
    // getResourceName yields the full package:type/entry name for the failed id, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries that name after the fixed prefix, so logs show which
    // id was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
