/*
 * Gives typed access to the views of the item_hall layout: an avatar ImageView and a name TextView
 * inside a ConstraintLayout root. Both inflate overloads end in bind, which finds both children by
 * id and throws with the missing one's resource name if either is absent.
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

public final class ItemHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHallAvatar;

  @NonNull
  public final TextView tvHallName;

  private ItemHallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHallAvatar,
      @NonNull TextView tvHallName) {
    this.rootView = rootView;
    this.ivHallAvatar = ivHallAvatar;
    this.tvHallName = tvHallName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater size the root from the parent's
    // layout params without adding it yet.
    View root = inflater.inflate(R.layout.item_hall, parent, false);
    if (attachToParent) {
      // addView is called only on request, so a null parent is fine unless attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.iv_hall_avatar;
      ImageView ivHallAvatar = rootView.findViewById(id);
      if (ivHallAvatar == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView tvHallName = rootView.findViewById(id);
      if (tvHallName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // children were found.
      return new ItemHallBinding((ConstraintLayout) rootView, ivHallAvatar, tvHallName);
    }
    // For example, if iv_hall_avatar is found but tv_hall_name is not, id holds the tv_hall_name
    // value and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
