/*
 * Binds a family-group row: an arrow icon, a square cover image and three text views for the group
 * description, the group name and a join action, on a LinearLayout root. inflate builds the tree
 * and delegates to bind. bind looks up the five children in a fixed order and builds the binding
 * only after all five are found. Otherwise it throws a NullPointerException naming the first id
 * that is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.SquareImageView;

public final class ItemFamilyGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final SquareImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView joinGroup;

  private ItemFamilyGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull SquareImageView cover, @NonNull TextView desc, @NonNull TextView name,
      @NonNull TextView joinGroup) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.joinGroup = joinGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order arrow, cover, description, name, join. With several views
      // missing, the message names only the first one in this order.
      id = R.id.iv_arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      // ItemErbanGridEmptyBinding binds iv_cover as a RoundedImageView, but this layout must hold
      // a SquareImageView under that id, or the assignment throws ClassCastException.
      SquareImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      // desc is bound from tv_family_group_desc, and name from tv_family_group_name.
      id = R.id.tv_family_group_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_family_group_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_join_group;
      TextView joinGroup = rootView.findViewById(id);
      if (joinGroup == null) {
        break missingId;
      }

      // desc, name and joinGroup are all TextView, so a reordering here would compile but would
      // bind the wrong views.
      return new ItemFamilyGroupBinding((LinearLayout) rootView, arrowRight, cover, desc, name,
          joinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
