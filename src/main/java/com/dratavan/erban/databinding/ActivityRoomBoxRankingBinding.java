/*
 * Holds the refresh icon, background view, sliding tab strip and view pager of the box-ranking
 * layout, along with its ConstraintLayout root. inflate builds the tree without attaching it, adds
 * it to parent only when asked, and passes it to bind. bind resolves each required view by id in
 * field order. It returns the holder only when all of them exist, and otherwise throws an
 * exception naming the first missing one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

/**
 * This class implements a {@link ViewBinding} class to reference the corresponding layout file.
 */
public final class ActivityRoomBoxRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final View viewBg;

  @NonNull
  public final SlidingTabLayout indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityRoomBoxRankingBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivRefresh, @NonNull ConstraintLayout rootContainer, @NonNull View viewBg,
      @NonNull SlidingTabLayout indicator, @NonNull ViewPager pager) {
    this.root = root;
    this.ivRefresh = ivRefresh;
    this.rootContainer = rootContainer;
    this.viewBg = viewBg;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomBoxRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomBoxRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_room_box_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomBoxRankingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. If viewpager is absent, the break leaves id equal
    // to R.id.viewpager and the message names it, even though the three earlier views were found.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      // rootContainer is not looked up by id. It is the root cast to ConstraintLayout, so it and
      // getRoot() return the same view, and a root of another type throws ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      SlidingTabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityRoomBoxRankingBinding((ConstraintLayout) rootView, ivRefresh,
          rootContainer, viewBg, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
