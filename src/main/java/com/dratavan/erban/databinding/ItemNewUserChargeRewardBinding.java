/*
 * Binds the item_new_user_charge_reward layout to four child views under a ConstraintLayout root.
 * inflate creates the tree and bind resolves the children by id in a fixed order, throwing a
 * NullPointerException that names the first id it cannot find. Both inflate overloads end in bind,
 * so callers get the same checks whether they inflate here or bind an existing view.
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

public final class ItemNewUserChargeRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final View background;

  private ItemNewUserChargeRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pic, @NonNull TextView name, @NonNull TextView time,
      @NonNull View background) {
    this.rootView = rootView;
    this.pic = pic;
    this.name = name;
    this.time = time;
    this.background = background;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewUserChargeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewUserChargeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams during inflation; it is joined to the tree
    // solely through the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_user_charge_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewUserChargeRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView pic = (ImageView) rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // No cast is made here, so view_bg may be any View subclass in the layout.
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is a different
      // type.
      return new ItemNewUserChargeRewardBinding((ConstraintLayout) rootView, pic, name, time,
          background);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
