/*
 * Gives typed, non-null references to the icon, gold, name and selection views of the
 * list_item_magic layout. inflate creates the tree and passes it to bind. bind resolves each child
 * by id and builds the holder only when all four are found. The root must be a RelativeLayout.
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

public final class ListItemMagicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMagicIcon;

  @NonNull
  public final TextView tvMagicGold;

  @NonNull
  public final TextView tvMagicName;

  /**
   * Typed as a plain View, so the layout can use any widget under view_room_gift_select.
   */
  @NonNull
  public final View viewRoomGiftSelect;

  private ListItemMagicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMagicIcon,
      @NonNull TextView tvMagicGold, @NonNull TextView tvMagicName,
      @NonNull View viewRoomGiftSelect) {
    this.rootView = rootView;
    this.ivMagicIcon = ivMagicIcon;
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
  public static ListItemMagicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMagicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params, since attachToRoot is false.
    // Attaching happens once below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_magic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMagicBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it naming the view that was not found.
      // For example, a missing tv_magic_name is reported even though the icon and gold views
      // exist.
      id = R.id.iv_magic_icon;
      ImageView ivMagicIcon = rootView.findViewById(id);
      if (ivMagicIcon == null) {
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
      // Only a null result matters here, because a View lookup accepts whatever widget type has
      // this id.
      View viewRoomGiftSelect = rootView.findViewById(id);
      if (viewRoomGiftSelect == null) {
        break missingId;
      }

      return new ListItemMagicBinding((RelativeLayout) rootView, ivMagicIcon, tvMagicGold,
          tvMagicName, viewRoomGiftSelect);
    }
    // Only a break reaches this point. The failing id becomes its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
