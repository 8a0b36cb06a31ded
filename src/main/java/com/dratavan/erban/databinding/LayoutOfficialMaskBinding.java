/*
 * Binds the official-mask nameplate layout, a ConstraintLayout root with an image child and a text
 * child. bind finds both children by id and stores the root twice, as the private root and as the
 * public container field. As a result, container and getRoot() return the same object.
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

public final class LayoutOfficialMaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivNameplate;

  @NonNull
  public final TextView tvNameplate;

  /**
   * The icon and text parameters are stored as ivNameplate and tvNameplate; the argument order in
   * bind's constructor call must match this parameter order.
   */
  private LayoutOfficialMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.ivNameplate = icon;
    this.tvNameplate = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfficialMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfficialMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_official_mask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfficialMaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container needs no lookup because it is the root; the cast throws ClassCastException
      // before any id check if the root is another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_official_mask;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_official_mask;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new LayoutOfficialMaskBinding((ConstraintLayout) rootView, container, icon, text);
    }
    // Reached only through a break, with id holding iv_official_mask or tv_official_mask,
    // whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
