/*
 * Binds the item_home_live_top layout, whose root must be a ConstraintLayout, to one rounded image
 * view and two text views. inflate builds the tree and passes it to bind. bind checks each
 * required id in turn and throws an exception that names the first one it cannot find.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ItemHomeLiveTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivRoomImage;

  /**
   * Typed as TextView, so the iv_room_tag view in this layout must be text-based or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView ivRoomTag;

  @NonNull
  public final TextView tvRoomTitle;

  private ItemHomeLiveTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivRoomImage, @NonNull TextView ivRoomTag,
      @NonNull TextView tvRoomTitle) {
    this.rootView = rootView;
    this.ivRoomImage = ivRoomImage;
    this.ivRoomTag = ivRoomTag;
    this.tvRoomTitle = tvRoomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build layout params for the root, so
    // the root's layout attributes are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_live_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveTopBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order: image, tag, then title. If only tv_room_title is missing, id ends
    // as R.id.tv_room_title and that is the name reported.
    missingId: {
      id = R.id.iv_room_image;
      RoundedImageView ivRoomImage = rootView.findViewById(id);
      if (ivRoomImage == null) {
        break missingId;
      }

      id = R.id.iv_room_tag;
      TextView ivRoomTag = rootView.findViewById(id);
      if (ivRoomTag == null) {
        break missingId;
      }

      id = R.id.tv_room_title;
      TextView tvRoomTitle = rootView.findViewById(id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      return new ItemHomeLiveTopBinding((ConstraintLayout) rootView, ivRoomImage, ivRoomTag,
          tvRoomTitle);
    }
    // Runs only when a lookup returned null, which turns a broken layout into an immediate, named
    // failure instead of a later null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
