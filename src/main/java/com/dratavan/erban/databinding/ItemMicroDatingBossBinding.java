/*
 * Gives typed access to the views of the item_micro_dating_boss layout without callers doing their
 * own lookups. Both inflate overloads build the view tree and pass it to bind. bind finds all 27
 * required child views by ID and only then calls the private constructor, so a returned binding
 * never holds a null field. bind can also wrap a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout. The binding keeps no state beyond these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

/**
 * Every public field is final and is set once in the constructor, from a lookup that bind has
 * already null-checked.
 */
public final class ItemMicroDatingBossBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout clParentGiftValue;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final CircleImageView ivBgLeaveMode;

  @NonNull
  public final ImageView ivHalo;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView ivRoomCanEdit;

  @NonNull
  public final ImageView ivTag;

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

  @NonNull
  public final LinearLayout rlNick;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvLabelLeaveMode;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRoomDesc;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Declared as an ImageView despite the tv prefix, so it takes drawables, and TextView methods on
   * it will not compile.
   */
  @NonNull
  public final ImageView tvState;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterOfCharm;

  /**
   * Private, and bind is its only caller here, so every argument has passed a null check before it
   * is stored.
   */
  private ItemMicroDatingBossBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout clParentGiftValue,
      @NonNull LinearLayout descLayout, @NonNull CircleImageView ivBgLeaveMode,
      @NonNull ImageView ivHalo, @NonNull ImageView ivHeadWear, @NonNull ImageView ivRoomCanEdit,
      @NonNull ImageView ivTag, @NonNull ImageView ivValueIcon, @NonNull ImageView ivVipWear,
      @NonNull LinearLayout llCharmClick, @NonNull LinearLayout llNick,
      @NonNull ImageView lockImage, @NonNull FrameLayout microLayout,
      @NonNull ImageView muteImage, @NonNull TextView nick, @NonNull LinearLayout rlNick,
      @NonNull RecyclerView rvVip, @NonNull TextView tvCharmValue,
      @NonNull TextView tvLabelLeaveMode, @NonNull TextView tvNumber,
      @NonNull TextView tvRoomDesc, @NonNull TextView tvRoomType, @NonNull ImageView tvState,
      @NonNull ImageView upImage, @NonNull View viewCenter, @NonNull View viewCenterOfCharm) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clParentGiftValue = clParentGiftValue;
    this.descLayout = descLayout;
    this.ivBgLeaveMode = ivBgLeaveMode;
    this.ivHalo = ivHalo;
    this.ivHeadWear = ivHeadWear;
    this.ivRoomCanEdit = ivRoomCanEdit;
    this.ivTag = ivTag;
    this.ivValueIcon = ivValueIcon;
    this.ivVipWear = ivVipWear;
    this.llCharmClick = llCharmClick;
    this.llNick = llNick;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.rlNick = rlNick;
    this.rvVip = rvVip;
    this.tvCharmValue = tvCharmValue;
    this.tvLabelLeaveMode = tvLabelLeaveMode;
    this.tvNumber = tvNumber;
    this.tvRoomDesc = tvRoomDesc;
    this.tvRoomType = tvRoomType;
    this.tvState = tvState;
    this.upImage = upImage;
    this.viewCenter = viewCenter;
    this.viewCenterOfCharm = viewCenterOfCharm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroDatingBossBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams; the
    // container that later adds the view supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroDatingBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent. A
    // non-null parent is still used to build matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_micro_dating_boss, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent throws
    // NullPointerException at addView, so a parent must be given whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroDatingBossBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block, so after any break it still holds the ID whose lookup
    // failed, for the message below.
    int id;
    // Any null lookup leaves this block through break; reaching the return inside means all 27
    // views were found.
    missingId: {
      id = R.id.avatar;
      // findViewById searches the root and its descendants. Its generic result is inferred as
      // CircleImageView, so a view of another type under this ID throws ClassCastException here
      // instead of returning null.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_parent_gift_value;
      ConstraintLayout clParentGiftValue = rootView.findViewById(id);
      if (clParentGiftValue == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_leave_mode;
      CircleImageView ivBgLeaveMode = rootView.findViewById(id);
      if (ivBgLeaveMode == null) {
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

      id = R.id.iv_room_can_edit;
      ImageView ivRoomCanEdit = rootView.findViewById(id);
      if (ivRoomCanEdit == null) {
        break missingId;
      }

      // Lookups stop at the first missing view. If only iv_tag were absent, the seven lookups
      // above would succeed, id would become R.id.iv_tag, and the break would fire; no later view
      // would be searched, and the message would name iv_tag.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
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

      id = R.id.rl_nick;
      LinearLayout rlNick = rootView.findViewById(id);
      if (rlNick == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_label_leave_mode;
      TextView tvLabelLeaveMode = rootView.findViewById(id);
      if (tvLabelLeaveMode == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_room_desc;
      TextView tvRoomDesc = rootView.findViewById(id);
      if (tvRoomDesc == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      id = R.id.tv_state;
      ImageView tvState = rootView.findViewById(id);
      if (tvState == null) {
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

      // The cast assumes the root is a ConstraintLayout. A tree with another root type passes
      // every lookup above and then throws ClassCastException here.
      return new ItemMicroDatingBossBinding((ConstraintLayout) rootView, avatar,
          clParentGiftValue, descLayout, ivBgLeaveMode, ivHalo, ivHeadWear, ivRoomCanEdit, ivTag,
          ivValueIcon, ivVipWear, llCharmClick, llNick, lockImage, microLayout, muteImage, nick,
          rlNick, rvVip, tvCharmValue, tvLabelLeaveMode, tvNumber, tvRoomDesc, tvRoomType, tvState,
          upImage, viewCenter, viewCenterOfCharm);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // the message pinpoints the ID. This local may share the label's name because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
