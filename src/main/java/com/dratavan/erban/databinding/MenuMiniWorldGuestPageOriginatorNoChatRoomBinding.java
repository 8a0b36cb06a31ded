/*
 * Wraps the inflated menu_mini_world_guest_page_originator_no_chat_room layout, which bind reads
 * exactly like the originator menu: a LinearLayout root with tvDissolve and tvEdit. Both inflate
 * overloads route through bind, so inflating a new view and binding an existing one go through the
 * same checks.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class MenuMiniWorldGuestPageOriginatorNoChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDissolve;

  @NonNull
  public final TextView tvEdit;

  private MenuMiniWorldGuestPageOriginatorNoChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDissolve, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.tvDissolve = tvDissolve;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMiniWorldGuestPageOriginatorNoChatRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMiniWorldGuestPageOriginatorNoChatRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the resource ID differs from the originator menu inflate; that layout and this one must
    // both declare the dissolve and edit IDs that bind looks up.
    View root = inflater.inflate(R.layout.menu_mini_world_guest_page_originator_no_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMiniWorldGuestPageOriginatorNoChatRoomBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // With both views present the block returns; if only tv_world_guest_page_edit is missing, id
    // holds that value when the break reaches the throw below.
    missingId: {
      id = R.id.tv_world_guest_page_dissolve;
      TextView tvDissolve = rootView.findViewById(id);
      if (tvDissolve == null) {
        break missingId;
      }

      id = R.id.tv_world_guest_page_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new MenuMiniWorldGuestPageOriginatorNoChatRoomBinding((LinearLayout) rootView,
          tvDissolve, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
