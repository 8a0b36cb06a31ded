/*
 * Binds R.layout.number_calculator_layout, whose RelativeLayout root holds a LinearLayout numberLl
 * and an ImageView xIv. inflate creates the tree and calls bind, which finds both children by id
 * and either returns a binding with both set or throws naming the first absent view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class NumberCalculatorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout numberLl;

  @NonNull
  public final ImageView xIv;

  private NumberCalculatorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout numberLl, @NonNull ImageView xIv) {
    this.rootView = rootView;
    this.numberLl = numberLl;
    this.xIv = xIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.number_calculator_layout, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberCalculatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // numberLl is checked before xIv, so when both are missing the message names numberLl.
    missingId: {
      id = R.id.numberLl;
      LinearLayout numberLl = (LinearLayout) rootView.findViewById(id);
      if (numberLl == null) {
        break missingId;
      }

      id = R.id.xIv;
      // A view with id xIv that is not an ImageView throws ClassCastException here instead of the
      // missing-view exception.
      ImageView xIv = (ImageView) rootView.findViewById(id);
      if (xIv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new NumberCalculatorLayoutBinding((RelativeLayout) rootView, numberLl, xIv);
    }
    // Converts the id kept at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
