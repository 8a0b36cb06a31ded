/*
 * Holds a sliding tab strip and a view pager inside the FrameLayout root of the room-message
 * layout. inflate creates the tree, optionally adds it to parent, and passes it to bind. bind
 * looks the two views up by id and returns the holder only when both exist, otherwise it throws
 * naming the missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

/**
 * This class implements a {@link ViewBinding} class to reference the corresponding layout file.
 */
public final class ActivityRoomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final SlidingTabLayout indicator;

  @NonNull
  public final ViewPager pager;

  private ActivityRoomMessageBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootContainer, @NonNull SlidingTabLayout indicator,
      @NonNull ViewPager pager) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true the view is added below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_room_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rootContainer is the root itself, cast without an id lookup, so it equals getRoot(). A
      // non-FrameLayout root throws ClassCastException before either lookup.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // The indicator is checked first. If both views are absent, the message names
      // view_indicator, because the break happens before id moves on to viewpager.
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

      return new ActivityRoomMessageBinding((FrameLayout) rootView, rootContainer, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
