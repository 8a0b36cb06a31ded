/*
 * Gives typed access to the item_wish_list_entrance layout: a CircleImageView for the gift, a
 * progress bar, and text views for gift name and progress under a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves four views by id in order and throws a
 * NullPointerException with the resource name of the first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemWishListEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This uses the same iv_gift id as the wish list item but is typed as CircleImageView. The view
   * with that id in this layout must be that widget, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivGift;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvProgress;

  private ItemWishListEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivGift, @NonNull ProgressBar progressBar,
      @NonNull TextView tvGiftName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.progressBar = progressBar;
    this.tvGiftName = tvGiftName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps attachment optional.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_wish_list_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListEntranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_gift;
      CircleImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      // The progress bar is checked after the image, so a missing iv_gift is reported even when
      // progress_bar is also missing.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new ItemWishListEntranceBinding((LinearLayout) rootView, ivGift, progressBar,
          tvGiftName, tvProgress);
    }
    // Reached only by a break, with id set to the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
