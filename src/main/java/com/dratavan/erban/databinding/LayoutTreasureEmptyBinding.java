/*
 * Wraps the layout_treasure_empty view tree, whose ConstraintLayout root holds one required
 * ImageView. The inflate overloads build the tree and hand it to bind; bind finds the image by id
 * and either builds the binding or throws an exception naming the missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutTreasureEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusImage;

  private LayoutTreasureEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTreasureEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTreasureEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the parent only supplies layout params, and
    // attachment happens below when asked.
    View root = inflater.inflate(R.layout.layout_treasure_empty, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTreasureEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one required child; if it is absent, id still holds iv_status when the block is left.
      id = R.id.iv_status;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutTreasureEmptyBinding((ConstraintLayout) rootView, statusImage);
    }
    // Resolves the numeric id to its resource name so the message reads like "Missing required
    // view with ID: com.dratavan.erban:id/iv_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
