/*
 * Wraps one inflated list-item layout in a holder of typed references to its icon, its name,
 * damage and gold text views, an inner RelativeLayout and a selection overlay view, so callers use
 * fields instead of repeating lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up every child by id once and either returns a complete holder or
 * throws an error that names the missing view. The fields are final, so a holder stays tied to the
 * one tree it was bound to.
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

import com.dratavan.erban.R;

public final class ListItemMonsterMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMagicIcon;

  @NonNull
  public final RelativeLayout rlMagicLayout;

  @NonNull
  public final TextView tvMagicDamage;

  @NonNull
  public final TextView tvMagicGold;

  @NonNull
  public final TextView tvMagicName;

  @NonNull
  public final View viewRoomGiftSelect;

  private ListItemMonsterMagicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMagicIcon, @NonNull RelativeLayout rlMagicLayout,
      @NonNull TextView tvMagicDamage, @NonNull TextView tvMagicGold,
      @NonNull TextView tvMagicName, @NonNull View viewRoomGiftSelect) {
    this.rootView = rootView;
    this.ivMagicIcon = ivMagicIcon;
    this.rlMagicLayout = rlMagicLayout;
    this.tvMagicDamage = tvMagicDamage;
    this.tvMagicGold = tvMagicGold;
    this.tvMagicName = tvMagicName;
    this.viewRoomGiftSelect = viewRoomGiftSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMonsterMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMonsterMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is left to the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_monster_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMonsterMagicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if only tv_magic_gold is absent, the first
    // three lookups pass, the message names that id, and the later ids are never checked.
    missingId: {
      id = R.id.iv_magic_icon;
      ImageView ivMagicIcon = rootView.findViewById(id);
      if (ivMagicIcon == null) {
        break missingId;
      }

      id = R.id.rl_magic_layout;
      RelativeLayout rlMagicLayout = rootView.findViewById(id);
      if (rlMagicLayout == null) {
        break missingId;
      }

      id = R.id.tv_magic_damage;
      TextView tvMagicDamage = rootView.findViewById(id);
      if (tvMagicDamage == null) {
        break missingId;
      }

      id = R.id.tv_magic_gold;
      TextView tvMagicGold = rootView.findViewById(id);
      if (tvMagicGold == null) {
        break missingId;
      }

      id = R.id.tv_magic_name;
      TextView tvMagicName = rootView.findViewById(id);
      if (tvMagicName == null) {
        break missingId;
      }

      id = R.id.view_room_gift_select;
      View viewRoomGiftSelect = rootView.findViewById(id);
      if (viewRoomGiftSelect == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ListItemMonsterMagicBinding((RelativeLayout) rootView, ivMagicIcon, rlMagicLayout,
          tvMagicDamage, tvMagicGold, tvMagicName, viewRoomGiftSelect);
    }
    // Turns the integer id into its full resource name, so the exception names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
