/*
 * Wraps the dy_footer_loadmore layout, whose root LinearLayout is the only view exposed, so bind
 * needs no child lookups and inflate just inflates and then binds.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

import java.util.Objects;

public final class DyFooterLoadmoreBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private DyFooterLoadmoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyFooterLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyFooterLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields parent-derived layout params without
    // adding the view; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dy_footer_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyFooterLoadmoreBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a LinearLayout throws ClassCastException here instead of a missing-ID
    // error.
    return new DyFooterLoadmoreBinding((LinearLayout) rootView);
  }
}
