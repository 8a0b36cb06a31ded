/*
 * Holds the four step images and the skip text view of the layout_start_mw_team_message layout
 * under a RelativeLayout root. Inflation passes the new root to bind, which finds the five
 * children by id in a fixed order and throws on the first one that is absent. Calling bind on a
 * view inflated elsewhere works the same way.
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

public final class LayoutStartMwTeamMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStartFirst;

  @NonNull
  public final ImageView ivStartFourth;

  /**
   * Typed as a plain View, so any kind of view with this id satisfies the binding, unlike the
   * three ImageView fields.
   */
  @NonNull
  public final View ivStartSecond;

  @NonNull
  public final ImageView ivStartThird;

  @NonNull
  public final TextView tvSkipGuide;

  private LayoutStartMwTeamMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStartFirst, @NonNull ImageView ivStartFourth, @NonNull View ivStartSecond,
      @NonNull ImageView ivStartThird, @NonNull TextView tvSkipGuide) {
    this.rootView = rootView;
    this.ivStartFirst = ivStartFirst;
    this.ivStartFourth = ivStartFourth;
    this.ivStartSecond = ivStartSecond;
    this.ivStartThird = ivStartThird;
    this.tvSkipGuide = tvSkipGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartMwTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartMwTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only when attachToParent is true; in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_start_mw_team_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartMwTeamMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the constructor call with id set to the id that failed. For example, it
    // names iv_start_second if that view is absent, after iv_start_first and iv_start_fourth were
    // found.
    missingId: {
      id = R.id.iv_start_first;
      ImageView ivStartFirst = rootView.findViewById(id);
      if (ivStartFirst == null) {
        break missingId;
      }

      id = R.id.iv_start_fourth;
      ImageView ivStartFourth = rootView.findViewById(id);
      if (ivStartFourth == null) {
        break missingId;
      }

      id = R.id.iv_start_second;
      View ivStartSecond = rootView.findViewById(id);
      if (ivStartSecond == null) {
        break missingId;
      }

      id = R.id.iv_start_third;
      // Assigning to ImageView means a view with this id that is not an ImageView throws
      // ClassCastException rather than reaching the null check.
      ImageView ivStartThird = rootView.findViewById(id);
      if (ivStartThird == null) {
        break missingId;
      }

      id = R.id.tv_skip_guide;
      TextView tvSkipGuide = rootView.findViewById(id);
      if (tvSkipGuide == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutStartMwTeamMessageBinding((RelativeLayout) rootView, ivStartFirst,
          ivStartFourth, ivStartSecond, ivStartThird, tvSkipGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
