/*
 * Binds the vs_gift_value_first_show_layout layout: three image views (bottom, status bar, top)
 * and a skip text view under a FrameLayout root. inflate creates the views and calls bind. bind
 * checks each child by ID and throws a NullPointerException naming the first one absent. rootView1
 * is the root itself, not a separate child, so it is never looked up and cannot be reported
 * missing.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class VsGiftValueFirstShowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGvBottom;

  @NonNull
  public final ImageView ivGvStatusBar;

  @NonNull
  public final ImageView ivGvTop;

  /**
   * Refers to the same FrameLayout as the private rootView, exposed publicly under its own name.
   */
  @NonNull
  public final FrameLayout rootView1;

  @NonNull
  public final TextView tvSkipGuide;

  private VsGiftValueFirstShowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGvBottom, @NonNull ImageView ivGvStatusBar,
      @NonNull ImageView ivGvTop, @NonNull FrameLayout rootView1,
      @NonNull TextView tvSkipGuide) {
    this.rootView = rootView;
    this.ivGvBottom = ivGvBottom;
    this.ivGvStatusBar = ivGvStatusBar;
    this.ivGvTop = ivGvTop;
    this.rootView1 = rootView1;
    this.tvSkipGuide = tvSkipGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsGiftValueFirstShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, yielding a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsGiftValueFirstShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams. Attachment happens through addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vs_gift_value_first_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VsGiftValueFirstShowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Order is iv_gv_bottom, iv_gv_status_bar, iv_gv_top, then tv_skip_guide. For example, a
    // missing iv_gv_top breaks at the third check, so tv_skip_guide is never examined.
    missingId: {
      id = R.id.iv_gv_bottom;
      ImageView ivGvBottom = rootView.findViewById(id);
      if (ivGvBottom == null) {
        break missingId;
      }

      id = R.id.iv_gv_status_bar;
      ImageView ivGvStatusBar = rootView.findViewById(id);
      if (ivGvStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_gv_top;
      ImageView ivGvTop = rootView.findViewById(id);
      if (ivGvTop == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID. A non-FrameLayout root throws
      // ClassCastException here, before tv_skip_guide is checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tv_skip_guide;
      TextView tvSkipGuide = rootView.findViewById(id);
      if (tvSkipGuide == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rootView1.
      return new VsGiftValueFirstShowLayoutBinding((FrameLayout) rootView, ivGvBottom,
          ivGvStatusBar, ivGvTop, rootView1, tvSkipGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
