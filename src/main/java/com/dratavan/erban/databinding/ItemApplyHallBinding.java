/*
 * Holds typed references to the ConstraintLayout root of item_apply_hall and four children: an
 * avatar image and three text views. The inflate overloads create the view and pass it to bind.
 * bind finds each child by id and throws on the first one missing. The fields are final and set
 * once by the private constructor.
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

public final class ItemApplyHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHallAvatar;

  @NonNull
  public final TextView tvApplyHall;

  @NonNull
  public final TextView tvHallId;

  @NonNull
  public final TextView tvHallName;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ItemApplyHallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHallAvatar,
      @NonNull TextView tvApplyHall, @NonNull TextView tvHallId, @NonNull TextView tvHallName) {
    this.rootView = rootView;
    this.ivHallAvatar = ivHallAvatar;
    this.tvApplyHall = tvApplyHall;
    this.tvHallId = tvHallId;
    this.tvHallName = tvHallName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds only on request. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_apply_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyHallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_hall_avatar, tv_apply_hall, tv_hall_id, tv_hall_name; a break leaves id
    // on the first one not found.
    missingId: {
      id = R.id.iv_hall_avatar;
      ImageView ivHallAvatar = rootView.findViewById(id);
      if (ivHallAvatar == null) {
        break missingId;
      }

      id = R.id.tv_apply_hall;
      TextView tvApplyHall = rootView.findViewById(id);
      if (tvApplyHall == null) {
        break missingId;
      }

      id = R.id.tv_hall_id;
      TextView tvHallId = rootView.findViewById(id);
      if (tvHallId == null) {
        break missingId;
      }

      id = R.id.tv_hall_name;
      TextView tvHallName = rootView.findViewById(id);
      if (tvHallName == null) {
        break missingId;
      }

      // The cast on the root requires a ConstraintLayout; another root type throws a
      // ClassCastException.
      return new ItemApplyHallBinding((ConstraintLayout) rootView, ivHallAvatar, tvApplyHall,
          tvHallId, tvHallName);
    }
    // Converts the missing numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
