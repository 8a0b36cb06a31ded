/*
 * Wraps an inflated car-detail layout so callers get typed references to its animation view and
 * five text views without repeated lookups. Either inflate overload creates the view tree and
 * hands it to bind. bind looks up the six children by id and builds the instance, and it can also
 * be called directly on a tree inflated elsewhere. Lookups happen once, at bind time, and the
 * stored references stay fixed afterwards.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public final class LayoutCarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SVGAImageView svgaCarPlay;

  @NonNull
  public final TextView tvBuyCancel;

  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvTitle;

  private LayoutCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SVGAImageView svgaCarPlay, @NonNull TextView tvBuyCancel,
      @NonNull TextView tvBuyNow, @NonNull TextView tvCarName, @NonNull TextView tvCarPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.svgaCarPlay = svgaCarPlay;
    this.tvBuyCancel = tvBuyCancel;
    this.tvBuyNow = tvBuyNow;
    this.tvCarName = tvCarName;
    this.tvCarPrice = tvCarPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root unattached and without layout parameters taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent while
    // leaving attachment to the next step; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // failed lookup; a missing tv_buy_now leaves id at R.id.tv_buy_now, and the message names that
    // resource.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // the message names only the earliest one.
      id = R.id.svga_car_play;
      SVGAImageView svgaCarPlay = rootView.findViewById(id);
      if (svgaCarPlay == null) {
        break missingId;
      }

      id = R.id.tv_buy_cancel;
      TextView tvBuyCancel = rootView.findViewById(id);
      if (tvBuyCancel == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView tvBuyNow = rootView.findViewById(id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = rootView.findViewById(id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_price;
      TextView tvCarPrice = rootView.findViewById(id);
      if (tvCarPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCarDetailBinding((RelativeLayout) rootView, svgaCarPlay, tvBuyCancel,
          tvBuyNow, tvCarName, tvCarPrice, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
