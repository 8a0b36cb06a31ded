/*
 * Holds typed references to the contact list fragment layout, whose root is a ConstraintLayout.
 * The layout contains a MagicIndicator, a ViewPager, two image views, an indicator container and a
 * plain view. Both inflate methods lead to bind, which finds the six child views by id and passes
 * them with the root to the private constructor. If any of the six is missing, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivContactService;

  @NonNull
  public final ImageView ivContactTrash;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final View viewRedDot;

  @NonNull
  public final ViewPager viewpager;

  private FragmentContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivContactService,
      @NonNull ImageView ivContactTrash, @NonNull LinearLayout llIndicator,
      @NonNull View viewRedDot, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivContactService = ivContactService;
    this.ivContactTrash = ivContactTrash;
    this.llIndicator = llIndicator;
    this.viewRedDot = viewRedDot;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; getRoot() must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching
    // happens on the next line. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id behind. Example:
    // with view_red_dot missing, the first four lookups succeed, id is R.id.view_red_dot, and the
    // code after the block reports it.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = (MagicIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_contact_service;
      ImageView ivContactService = (ImageView) rootView.findViewById(id);
      if (ivContactService == null) {
        break missingId;
      }

      id = R.id.iv_contact_trash;
      ImageView ivContactTrash = (ImageView) rootView.findViewById(id);
      if (ivContactTrash == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = (LinearLayout) rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = rootView.findViewById(id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The root must itself be a ConstraintLayout, or
      // the cast throws.
      return new FragmentContactListBinding((ConstraintLayout) rootView, indicator, ivContactService,
          ivContactTrash, llIndicator, viewRedDot, viewpager);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
