/*
 * Wraps the inflated menu_mini_world_guest_page_stranger layout, a LinearLayout root with one text
 * view bound as tvReport. The inflate overloads pass their view to bind, which looks up that
 * single ID and either builds the binding or throws, naming it.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class MenuMiniWorldGuestPageStrangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReport;

  private MenuMiniWorldGuestPageStrangerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuMiniWorldGuestPageStrangerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMiniWorldGuestPageStrangerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout params but is added to it only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_mini_world_guest_page_stranger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMiniWorldGuestPageStrangerBinding bind(@NonNull View rootView) {
    // Keeps the ID of each lookup so a missing required view can be named in the exception.
    int id;
    // With a single lookup, any failure here always reports tv_world_guest_page_report.
    missingId: {
      id = R.id.tv_world_guest_page_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new MenuMiniWorldGuestPageStrangerBinding((LinearLayout) rootView, tvReport);
    }
    // At this point id can only hold the report ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
