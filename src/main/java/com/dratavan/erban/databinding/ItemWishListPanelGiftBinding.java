/*
 * Binds the item_wish_list_panel_gift layout, a FrameLayout root holding two images, a progress
 * bar, three text views and a SuperTextView, to typed final fields. inflate builds the view tree
 * unattached, adds it to the parent on request, then defers to bind; bind also accepts a root
 * inflated elsewhere. bind resolves the seven children in a fixed order from iv_complete to
 * tv_send, so when several are absent the error names the earliest one in that order. The root is
 * not looked up by id; it is only cast.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class ItemWishListPanelGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  /**
   * The view under tv_send must be a SuperTextView, or the cast in bind fails.
   */
  @NonNull
  public final SuperTextView tvSend;

  private ItemWishListPanelGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivComplete,
      @NonNull ImageView ivGift, @NonNull ProgressBar progressBar, @NonNull TextView tvGiftName,
      @NonNull TextView tvPrice, @NonNull TextView tvProgress, @NonNull SuperTextView tvSend) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivGift = ivGift;
    this.progressBar = progressBar;
    this.tvGiftName = tvGiftName;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListPanelGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListPanelGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects, while parent
    // still provides layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wish_list_panel_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListPanelGiftBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_complete;
      ImageView ivComplete = (ImageView) rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = (TextView) rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_send;
      // The cast throws ClassCastException if the view with this id is not a SuperTextView, for
      // instance a plain TextView.
      SuperTextView tvSend = (SuperTextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups have succeeded, so a wrong root type
      // shows up only after the missing-view checks pass.
      return new ItemWishListPanelGiftBinding((FrameLayout) rootView, ivComplete, ivGift,
          progressBar, tvGiftName, tvPrice, tvProgress, tvSend);
    }
    // For example, if both tv_price and tv_send are absent, the message names tv_price, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
