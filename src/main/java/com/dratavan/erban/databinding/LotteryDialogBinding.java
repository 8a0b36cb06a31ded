/*
 * Wraps the inflated lottery_dialog layout, a ConstraintLayout root holding three image views and
 * a plain View named viewBackgroundDim. Either inflate overload ends in bind, which finds all four
 * children by ID and fails fast, naming the first absent one, before any instance exists; a
 * binding that is returned therefore never holds null references.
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

public final class LotteryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView goRightNow;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBackgroundDim;

  private LotteryDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ImageView goRightNow, @NonNull ImageView imgClose,
      @NonNull View viewBackgroundDim) {
    this.rootView = rootView;
    this.background = background;
    this.goRightNow = goRightNow;
    this.imgClose = imgClose;
    this.viewBackgroundDim = viewBackgroundDim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LotteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it below only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.lottery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LotteryDialogBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // Checked in the order background, goRightNow, imgClose, viewBackgroundDim; if both img_close
    // and view_background_dim were absent, only img_close would be reported.
    missingId: {
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.go_right_now;
      ImageView goRightNow = rootView.findViewById(id);
      if (goRightNow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.view_background_dim;
      View viewBackgroundDim = rootView.findViewById(id);
      if (viewBackgroundDim == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root is a ConstraintLayout.
      return new LotteryDialogBinding((ConstraintLayout) rootView, background, goRightNow,
          imgClose, viewBackgroundDim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
