/*
 * Connects the item_room_history layout to typed fields. inflate builds the tree from a
 * ConstraintLayout root and calls bind, which finds four children by id and treats the root as
 * container. A missing child causes an exception that names its id, and a root of another type
 * causes a ClassCastException.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemRoomHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civRoomAvatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flRoomHistoryAvatarContainer;

  @NonNull
  public final TextView ivLiving;

  @NonNull
  public final TextView tvRoomName;

  private ItemRoomHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civRoomAvatar, @NonNull ConstraintLayout container,
      @NonNull FrameLayout flRoomHistoryAvatarContainer, @NonNull TextView ivLiving,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.civRoomAvatar = civRoomAvatar;
    this.container = container;
    this.flRoomHistoryAvatarContainer = flRoomHistoryAvatarContainer;
    this.ivLiving = ivLiving;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is left to addView, so
    // attachToParent true with a null parent would throw there.
    View root = inflater.inflate(R.layout.item_room_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomHistoryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.civ_room_avatar;
      CircleImageView civRoomAvatar = rootView.findViewById(id);
      if (civRoomAvatar == null) {
        break missingId;
      }

      // container is the root itself, so it needs no null check, and getRoot() returns this same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_room_history_avatar_container;
      FrameLayout flRoomHistoryAvatarContainer = rootView.findViewById(id);
      if (flRoomHistoryAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_living;
      // The field is declared as TextView, so the view carrying iv_living must be a TextView or
      // the assignment fails with ClassCastException.
      TextView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      return new ItemRoomHistoryBinding((ConstraintLayout) rootView, civRoomAvatar, container,
          flRoomHistoryAvatarContainer, ivLiving, tvRoomName);
    }
    // Reached only through a break; id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
