/*
 * View binding for the frg_gift_group layout: a ConstraintLayout root with a FrameLayout
 * container, an ImageView and a TextView. inflate always ends in bind, which checks the three
 * children in a fixed order. bind either returns a binding holding all three or throws a
 * NullPointerException naming the first one not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class FrgGiftGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGiftContainer;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvLabelChange;

  private FrgGiftGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGiftContainer, @NonNull ImageView ivLabel,
      @NonNull TextView tvLabelChange) {
    this.rootView = rootView;
    this.flGiftContainer = flGiftContainer;
    this.ivLabel = ivLabel;
    this.tvLabelChange = tvLabelChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgGiftGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgGiftGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_gift_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgGiftGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      // Lookups run container, label image, label text. id is updated before each one, so a failed
      // lookup leaves the missing view's id for the error message below.
      id = R.id.fl_gift_container;
      FrameLayout flGiftContainer = rootView.findViewById(R.id.fl_gift_container);
      if (flGiftContainer == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_change;
      TextView tvLabelChange = rootView.findViewById(R.id.tv_label_change);
      if (tvLabelChange == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FrgGiftGroupBinding((ConstraintLayout) rootView, flGiftContainer, ivLabel,
          tvLabelChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
