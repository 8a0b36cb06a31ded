/*
 * Binds the item_dynamic_image layout, a ConstraintLayout root that holds a RoundedImageView and
 * an ImageView. bind checks both by id and builds the instance only if both exist. inflate creates
 * the tree and defers to bind.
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

public final class ItemDynamicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivGifTag;

  /**
   * Comes from the roundedimageview library; the view under riv_photo must be that class or bind's
   * cast fails.
   */
  @NonNull
  public final RoundedImageView rivPhoto;

  private ItemDynamicImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivGifTag, @NonNull RoundedImageView rivPhoto) {
    this.rootLayout = rootLayout;
    this.ivGifTag = ivGifTag;
    this.rivPhoto = rivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent while bind still receives this
    // root.
    View root = inflater.inflate(R.layout.item_dynamic_image, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A missing iv_gif_tag is reported before riv_photo is looked up; if only riv_photo is absent,
    // id holds R.id.riv_photo at the break.
    missingId: {
      id = R.id.iv_gif_tag;
      ImageView ivGifTag = (ImageView) rootView.findViewById(id);
      if (ivGifTag == null) {
        break missingId;
      }

      id = R.id.riv_photo;
      RoundedImageView rivPhoto = (RoundedImageView) rootView.findViewById(id);
      if (rivPhoto == null) {
        break missingId;
      }

      return new ItemDynamicImageBinding((ConstraintLayout) rootView, ivGifTag, rivPhoto);
    }
    // Maps the int id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
