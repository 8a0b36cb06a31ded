/*
 * Binds the item_preview_photo layout: a zoomable image and a delete text view under a FrameLayout
 * root. inflate builds the tree and bind looks up both children by id. A missing id stops binding
 * with a NullPointerException that names it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.community.widget.ZoomImageView;

public final class ItemPreviewPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZoomImageView photo;

  @NonNull
  public final TextView deleteButton;

  private ItemPreviewPhotoBinding(@NonNull FrameLayout rootView, @NonNull ZoomImageView photo,
      @NonNull TextView deleteButton) {
    this.rootView = rootView;
    this.photo = photo;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens only through addView below, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_preview_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_photo;
      // ZoomImageView comes from the community widget package; the cast requires the layout to
      // declare that class for iv_photo.
      ZoomImageView photo = (ZoomImageView) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteButton = (TextView) rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's top element is a FrameLayout.
      return new ItemPreviewPhotoBinding((FrameLayout) rootView, photo, deleteButton);
    }
    // id still holds the last id tried, which is the missing one, since every successful lookup
    // moves on to the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
