/*
 * Binds the two views of layout_progress_dialog, a loading icon and a tip text, to non-null fields
 * under a LinearLayout root. Both inflate methods end in bind, which looks up each id and throws,
 * naming the resource, on the first one that is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.dialog.LoadingImageView;

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingImageView ivLoadingIcon;

  @NonNull
  public final TextView tvTip;

  private LayoutProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingImageView ivLoadingIcon, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivLoadingIcon = ivLoadingIcon;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id on the lookup that failed, for example R.id.tv_tip when only the icon was
    // found.
    missingId: {
      id = R.id.iv_loading_icon;
      LoadingImageView ivLoadingIcon = rootView.findViewById(id);
      if (ivLoadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutProgressDialogBinding((LinearLayout) rootView, ivLoadingIcon, tvTip);
    }
    // Runs only after a break and resolves the failed id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
