/*
 * Binds the phone country chooser row, a RelativeLayout root with a right-arrow ImageView and a
 * country TextView. bind exposes the root itself as container as well as through getRoot(), so
 * both refer to one object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutPhoneCountryChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView country;

  private LayoutPhoneCountryChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRight, @NonNull RelativeLayout container, @NonNull TextView country) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.container = container;
    this.country = country;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneCountryChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneCountryChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_phone_country_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneCountryChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run iv_arrow_right, then the root cast, then tv_country. A root that is not a
    // RelativeLayout raises ClassCastException after the arrow check passes but before the country
    // lookup, so a missing arrow is reported first.
    missingId: {
      id = R.id.iv_arrow_right;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      // No id lookup happens here, so this step never breaks out; id still holds iv_arrow_right,
      // which was already found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      return new LayoutPhoneCountryChooseBinding((RelativeLayout) rootView, arrowRight, container,
          country);
    }
    // Here id is iv_arrow_right or tv_country, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
