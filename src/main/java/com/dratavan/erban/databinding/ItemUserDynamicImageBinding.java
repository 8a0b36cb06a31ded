/*
 * View binding for the user dynamic image item: it inflates R.layout.item_user_dynamic_image and
 * wraps the root ConstraintLayout with the photo view and the GIF tag icon. Inflation always goes
 * through bind, which finds both views by id and throws a NullPointerException naming the first
 * one missing.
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

public final class ItemUserDynamicImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGifTag;

  @NonNull
  public final RoundedImageView rivPhoto;

  private ItemUserDynamicImageBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemUserDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned view is the layout root; when true is
    // requested, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that could not be
    // found.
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

      // The cast needs the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException instead of the missing-id error.
      return new ItemUserDynamicImageBinding((ConstraintLayout) rootView, ivGifTag, rivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_gif_tag is absent, riv_photo is never looked up and iv_gif_tag's name is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
