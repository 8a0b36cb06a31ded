/*
 * Holds typed references to the views of the item_micro_single_room_pk_boss layout, whose root is
 * a FrameLayout. The inflate overloads create the tree and pass its root to bind; bind looks up
 * sixteen child views by id in a fixed order and passes them to the private constructor, or throws
 * naming the first id it could not find. Fields are assigned once and never change after
 * construction.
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

public final class ItemMicroSingleRoomPkBossBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; its type means bind accepts only a
   * FrameLayout root.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView attentionImage;

  @NonNull
  public final CircleImageView bgLeaveModeImage;

  @NonNull
  public final ImageView faceImage;

  /**
   * Although its id starts with iv_, this field is an SVGAImageView, so the layout must use that
   * class for iv_halo.
   */
  @NonNull
  public final SVGAImageView haloSvga;

  @NonNull
  public final ImageView pkResultImage;

  @NonNull
  public final LinearLayout charmClickLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ConstraintLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final SVGAImageView headWearSvga;

  @NonNull
  public final TextView charmValue;

  @NonNull
  public final TextView leaveModeLabel;

  @NonNull
  public final ImageView upImage;

  /**
   * Only bind calls this, after checking that every argument is non-null; the parameter order must
   * match bind's argument list, because many parameters share the ImageView or TextView type and a
   * swap would still compile.
   */
  private ItemMicroSingleRoomPkBossBinding(@NonNull FrameLayout root,
      @NonNull CircleImageView avatar, @NonNull ImageView attentionImage,
      @NonNull CircleImageView bgLeaveModeImage, @NonNull ImageView faceImage,
      @NonNull SVGAImageView haloSvga, @NonNull ImageView pkResultImage,
      @NonNull LinearLayout charmClickLayout, @NonNull LinearLayout nickLayout,
      @NonNull ImageView lockImage, @NonNull ConstraintLayout microLayout,
      @NonNull ImageView muteImage, @NonNull TextView nick, @NonNull SVGAImageView headWearSvga,
      @NonNull TextView charmValue, @NonNull TextView leaveModeLabel, @NonNull ImageView upImage) {
    this.root = root;
    this.avatar = avatar;
    this.attentionImage = attentionImage;
    this.bgLeaveModeImage = bgLeaveModeImage;
    this.faceImage = faceImage;
    this.haloSvga = haloSvga;
    this.pkResultImage = pkResultImage;
    this.charmClickLayout = charmClickLayout;
    this.nickLayout = nickLayout;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.headWearSvga = headWearSvga;
    this.charmValue = charmValue;
    this.leaveModeLabel = leaveModeLabel;
    this.upImage = upImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMicroSingleRoomPkBossBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the
    // caller supplies them if they are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSingleRoomPkBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that the returned view is the inflated root and not the
    // parent; parent only lends its LayoutParams type.
    View root = inflater.inflate(R.layout.item_micro_single_room_pk_boss, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSingleRoomPkBossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a tree that lacks iv_pk_result passes the first five lookups, from avatar to
    // iv_halo, then breaks with id still holding R.id.iv_pk_result, and that id's name appears in
    // the exception.
    missingId: {
      id = R.id.avatar;
      // Each result is cast to the local's declared type on assignment, so a view with a matching
      // id but of another class throws ClassCastException instead of giving null.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView attentionImage = rootView.findViewById(id);
      if (attentionImage == null) {
        break missingId;
      }

      id = R.id.iv_bg_leave_mode;
      CircleImageView bgLeaveModeImage = rootView.findViewById(id);
      if (bgLeaveModeImage == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView faceImage = rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.iv_halo;
      SVGAImageView haloSvga = rootView.findViewById(id);
      if (haloSvga == null) {
        break missingId;
      }

      id = R.id.iv_pk_result;
      ImageView pkResultImage = rootView.findViewById(id);
      if (pkResultImage == null) {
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
      ConstraintLayout microLayout = rootView.findViewById(id);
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

      id = R.id.svga_head_wear;
      SVGAImageView headWearSvga = rootView.findViewById(id);
      if (headWearSvga == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView charmValue = rootView.findViewById(id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.tv_label_leave_mode;
      TextView leaveModeLabel = rootView.findViewById(id);
      if (leaveModeLabel == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails here with ClassCastException
      // even though every child lookup succeeded.
      return new ItemMicroSingleRoomPkBossBinding((FrameLayout) rootView, avatar, attentionImage,
          bgLeaveModeImage, faceImage, haloSvga, pkResultImage, charmClickLayout, nickLayout,
          lockImage, microLayout, muteImage, nick, headWearSvga, charmValue, leaveModeLabel,
          upImage);
    }
    // Converts the integer id left by the break into its package:type/entry name so that the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
