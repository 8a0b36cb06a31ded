/*
 * Holds typed references to the activity_hall_name layout: a ConstraintLayout root with a
 * LimitEditText, a clear-button ImageView, the RelativeLayout around them and a TitleBar. inflate
 * builds the tree and forwards its root to bind. bind checks the four children in declaration
 * order and passes them to the private constructor only when all exist. Otherwise it throws,
 * naming the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.LimitEditText;

public final class ActivityHallNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LimitEditText etHallName;

  @NonNull
  public final ImageView ivEditClear;

  @NonNull
  public final RelativeLayout rlEditGroup;

  @NonNull
  public final TitleBar titleBar;

  private ActivityHallNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitEditText etHallName, @NonNull ImageView ivEditClear,
      @NonNull RelativeLayout rlEditGroup, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.etHallName = etHallName;
    this.ivEditClear = ivEditClear;
    this.rlEditGroup = rlEditGroup;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHallNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHallNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. The separate addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hall_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHallNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // All four ids here come from com.dratavan.erban.R, the only R class this file imports.
      id = R.id.et_hall_name;
      LimitEditText etHallName = rootView.findViewById(id);
      if (etHallName == null) {
        break missingId;
      }

      id = R.id.iv_edit_clear;
      ImageView ivEditClear = rootView.findViewById(id);
      if (ivEditClear == null) {
        break missingId;
      }

      id = R.id.rl_edit_group;
      RelativeLayout rlEditGroup = rootView.findViewById(id);
      if (rlEditGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new ActivityHallNameBinding((ConstraintLayout) rootView, etHallName, ivEditClear,
          rlEditGroup, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
