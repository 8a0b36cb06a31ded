/*
 * Binds the room_msg_user_list_item row, a ConstraintLayout holding an avatar image and two text
 * views. inflate passes the new root to bind, which casts the root first and then looks up the
 * three children by id. The layout field and getRoot refer to the same root object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * Fields are final and set once, so an instance always refers to the view tree it was bound from.
 */
public final class RoomMsgUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout; bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView nobleAvatarView;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  private RoomMsgUserListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout layout, @NonNull ImageView nobleAvatarView,
      @NonNull TextView tvUserDesc, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.nobleAvatarView = nobleAvatarView;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoomMsgUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMsgUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root itself is returned; when attachToParent is true,
    // parent must be non-null before addView is called.
    View root = inflater.inflate(R.layout.room_msg_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMsgUserListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that isn't a ConstraintLayout fails with
      // ClassCastException, not with the missing-id message.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.noble_avatar_view;
      ImageView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = rootView.findViewById(id);
      if (tvUserDesc == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name, so if it is missing the message ends in
      // id/tv_userName.
      id = R.id.tv_userName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RoomMsgUserListItemBinding((ConstraintLayout) rootView, layout, nobleAvatarView,
          tvUserDesc, tvUserName);
    }
    // id holds whichever of the three lookups failed; for example, a missing description view is
    // reported as package:id/tv_user_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
