/*
 * Holds typed references to the views of the activity_home_more_room layout, which pairs a
 * ViewPager with a MagicIndicator and a RecyclerView under an AppBarLayout inside a
 * CoordinatorLayout. inflate turns the layout resource into a view tree and passes its root to
 * bind. bind resolves seven ids in order, casts the root to ConstraintLayout and stores everything
 * in final fields. A missing id ends the lookups at once with a NullPointerException naming that
 * id, so any binding returned has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityHomeMoreRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Declared as a plain View, so any view type under iv_bg_top is accepted and callers get only
   * View methods.
   */
  @NonNull
  public final View ivBgTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvFollowRoom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeMoreRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull View ivBgTop, @NonNull MagicIndicator magicIndicator,
      @NonNull RecyclerView rvFollowRoom, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBgTop = ivBgTop;
    this.magicIndicator = magicIndicator;
    this.rvFollowRoom = rvFollowRoom;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout at the top of the layout tree.
    return rootView;
  }

  @NonNull
  public static ActivityHomeMoreRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeMoreRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate return the layout's root; adding it afterwards with
    // addView gives the same tree while bind still receives the root, and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_home_more_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeMoreRoomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so the exception after the block names the first
    // absent view; e.g. a layout without rv_follow_room fails there even if title_bar and
    // view_pager are also absent.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      View ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rv_follow_room;
      RecyclerView rvFollowRoom = rootView.findViewById(id);
      if (rvFollowRoom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's top element is of
      // another type.
      return new ActivityHomeMoreRoomBinding((ConstraintLayout) rootView, appBarLayout,
          coordinatorLayout, ivBgTop, magicIndicator, rvFollowRoom, titleBar, viewPager);
    }
    // Converts the int id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
