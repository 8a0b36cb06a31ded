/*
 * Gives typed access to the views of the item_grid_image_widget layout: its ConstraintLayout root,
 * a rounded photo view and a GIF tag image. Both inflate overloads end in bind, and callers
 * holding an already inflated view can call bind directly. bind resolves each child by id and
 * builds the holder only when every lookup succeeds.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ItemGridImageWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGifTag;

  @NonNull
  public final RoundedImageView rivPhoto;

  private ItemGridImageWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGifTag, @NonNull RoundedImageView rivPhoto) {
    this.rootView = rootView;
    this.ivGifTag = ivGifTag;
    this.rivPhoto = rivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridImageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridImageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching happens
    // separately below, so attachToParent true needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.item_grid_image_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridImageWidgetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.iv_gif_tag;
      ImageView ivGifTag = rootView.findViewById(id);
      if (ivGifTag == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemGridImageWidgetBinding((ConstraintLayout) rootView, ivGifTag, rivPhoto);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name;
    // for example, a layout that has iv_gif_tag but lacks riv_photo reports riv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
