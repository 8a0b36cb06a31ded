/*
 * Holds the five duration text views of the layout_shutup_time layout under a FrameLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind, which finds each child by
 * id in a fixed order and builds the instance. bind can also be called directly on a view inflated
 * elsewhere. A missing child stops binding with an exception that names its id.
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

public final class LayoutShutupTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOneDay;

  @NonNull
  public final TextView tvOneHour;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOneYear;

  @NonNull
  public final TextView tvThreeHour;

  private LayoutShutupTimeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOneDay,
      @NonNull TextView tvOneHour, @NonNull TextView tvOneMonth, @NonNull TextView tvOneYear,
      @NonNull TextView tvThreeHour) {
    this.rootView = rootView;
    this.tvOneDay = tvOneDay;
    this.tvOneHour = tvOneHour;
    this.tvOneMonth = tvOneMonth;
    this.tvOneYear = tvOneYear;
    this.tvThreeHour = tvThreeHour;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShutupTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShutupTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // layout params and the inflated root is what bind receives. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_shutup_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShutupTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this block leaves id holding the id
    // that was not found. For example, if tv_one_hour is absent, the message names tv_one_hour and
    // the last three ids are never searched.
    missingId: {
      id = R.id.tv_one_day;
      TextView tvOneDay = rootView.findViewById(id);
      if (tvOneDay == null) {
        break missingId;
      }

      id = R.id.tv_one_hour;
      TextView tvOneHour = rootView.findViewById(id);
      if (tvOneHour == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = rootView.findViewById(id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_one_year;
      TextView tvOneYear = rootView.findViewById(id);
      if (tvOneYear == null) {
        break missingId;
      }

      id = R.id.tv_three_hour;
      TextView tvThreeHour = rootView.findViewById(id);
      if (tvThreeHour == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type throws ClassCastException at this
      // cast.
      return new LayoutShutupTimeBinding((FrameLayout) rootView, tvOneDay, tvOneHour, tvOneMonth,
          tvOneYear, tvThreeHour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
